/*
 * Binds the views of the publish screen's layout to PublishActivity's fields and wires its two
 * click targets. inject looks up each required view by id through the Finder, casts it to the
 * field's type and stores it on the target. The delete-tag and publish views also get a debouncing
 * listener that forwards to target.onClick, where the view id picks the action. reset sets the
 * same twelve fields back to null, so the activity no longer holds the views after unbinding.
 */
package com.ZalteZa.Taomodle.cms.controller.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.centerItemScrollView.CenterItemHorizontalScrollview;
import com.ZalteZa.Taomodle.extend.thirdpart.draggrid.DragGrid;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The type parameter bounded by PublishActivity lets these bindings apply to any PublishActivity
 * subtype.
 */
public class PublishActivity$$ViewInjector<T extends PublishActivity> implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView call throws when its id is absent from source, and the quoted
     * description names the field in that error. Every binding is independent, so their order does
     * not matter.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; only the cast result is stored on the target.
        View view;
        view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
        target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
        view = finder.findRequiredView(source, R.id.images_container, "field 'imagesContainer'");
        target.imagesContainer = finder.castView(view, R.id.images_container, "field 'imagesContainer'");
        view = finder.findRequiredView(source, R.id.horizontal_scroll_view, "field 'horizontalScrollView'");
        target.horizontalScrollView = finder.castView(view, R.id.horizontal_scroll_view, "field 'horizontalScrollView'");
        view = finder.findRequiredView(source, R.id.imageview_top_bg, "field 'imageviewTopBg'");
        target.imageviewTopBg = finder.castView(view, R.id.imageview_top_bg, "field 'imageviewTopBg'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.tv_edittext_count, "field 'tvEdittextCount'");
        target.tvEdittextCount = finder.castView(view, R.id.tv_edittext_count, "field 'tvEdittextCount'");
        view = finder.findRequiredView(source, R.id.select_grid_view, "field 'selectGridView'");
        target.selectGridView = finder.castView(view, R.id.select_grid_view, "field 'selectGridView'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.et_tag, "field 'etTag'");
        target.etTag = finder.castView(view, R.id.et_tag, "field 'etTag'");
        // The description names both the field and the onClick method because this one view serves
        // both bindings.
        view = finder.findRequiredView(source, R.id.btn_delete_tag, "field 'btnDeleteTag' and method 'onClick'");
        target.btnDeleteTag = finder.castView(view, R.id.btn_delete_tag, "field 'btnDeleteTag'");
        // The debouncing listener suppresses rapid repeat clicks before calling target.onClick
        // with the clicked view.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
        target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
        // The publish button is wired the same way; onClick tells it apart from the delete button
        // by id.
        view = finder.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onClick'");
        target.btnPublish = finder.castView(view, R.id.btn_publish, "field 'btnPublish'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears every field that inject set, so references to the views do not outlive the layout.
     */
    @Override
    public void reset(T target) {
        target.commonTitle = null;
        target.imagesContainer = null;
        target.horizontalScrollView = null;
        target.imageviewTopBg = null;
        target.etContent = null;
        target.tvEdittextCount = null;
        target.selectGridView = null;
        target.recyclerView = null;
        target.etTag = null;
        target.btnDeleteTag = null;
        target.errorLayout = null;
        target.btnPublish = null;
    }
}
