/*
 * Binds the views of NewTagActivity's layout to its fields and routes clicks on the back image to
 * the activity's onClick. inject must run after the layout is set and before any field is read,
 * and reset clears the same eleven fields afterwards. Each lookup pairs findRequiredView with
 * castView, which converts the found View to the field's declared type.
 */
package com.ZalteZa.Taomodle.cms.controller.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;

public class NewTagActivity$$ViewInjector<T extends NewTagActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method because this one view feeds the
        // field and the click binding. The string appears in the error raised when the id is
        // missing from source.
        view = finder.findRequiredView(source, R.id.topview_back_img, "field 'topviewBackImg' and method 'onClick'");
        target.topviewBackImg = finder.castView(view, R.id.topview_back_img, "field 'topviewBackImg'");
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on
        // the UI thread, so a rapid double tap on back reaches onClick once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.topview_back, "field 'topviewBack'");
        target.topviewBack = finder.castView(view, R.id.topview_back, "field 'topviewBack'");
        view = finder.findRequiredView(source, R.id.topview_title, "field 'topviewTitle'");
        target.topviewTitle = finder.castView(view, R.id.topview_title, "field 'topviewTitle'");
        view = finder.findRequiredView(source, R.id.top_tool, "field 'topTool'");
        target.topTool = finder.castView(view, R.id.top_tool, "field 'topTool'");
        view = finder.findRequiredView(source, R.id.setting, "field 'setting'");
        target.setting = finder.castView(view, R.id.setting, "field 'setting'");
        view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
        target.nav = finder.castView(view, R.id.nav, "field 'nav'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
        target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
        view = finder.findRequiredView(source, R.id.common_bottom_bar, "field 'commonBottomBar'");
        target.commonBottomBar = finder.castView(view, R.id.common_bottom_bar, "field 'commonBottomBar'");
        view = finder.findRequiredView(source, R.id.tag_other_et, "field 'tagOtherEt'");
        target.tagOtherEt = finder.castView(view, R.id.tag_other_et, "field 'tagOtherEt'");
        // There is no castView here because the field is declared as a plain View, so the found
        // view is assigned as is.
        view = finder.findRequiredView(source, R.id.tag_ll, "field 'tagLL'");
        target.tagLL = view;
    }

    /**
     * Nulls exactly the set of fields that inject fills, so the activity stops holding references
     * to views once its layout is torn down.
     */
    @Override public void reset(T target) {
        target.topviewBackImg = null;
        target.topviewBack = null;
        target.topviewTitle = null;
        target.topTool = null;
        target.setting = null;
        target.nav = null;
        target.recyclerView = null;
        target.errorLayout = null;
        target.commonBottomBar = null;
        target.tagOtherEt = null;
        target.tagLL = null;
    }
}
