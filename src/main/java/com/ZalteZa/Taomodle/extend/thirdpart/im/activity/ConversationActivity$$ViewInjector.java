/*
 * Binds each view that ConversationActivity needs, by layout id, into that activity's fields, and
 * routes taps on its two header strips to its single onClick. inject must run before the activity
 * touches any of these fields. reset afterwards sets the fields back to null.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.im.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * ButterKnife.inject(this) in the activity's onCreate runs inject on this injector for
 * ConversationActivity or any subclass.
 */
public class ConversationActivity$$ViewInjector<T extends ConversationActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup: each binding first finds the view, then casts it into the typed
        // field.
        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
        // castView casts to the field's declared type and fails with the same description if the
        // view is of another class.
        target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
        target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
        // The description names both the field and the click method, because this view feeds both
        // of them.
        view = finder.findRequiredView(source, R.id.ll_model, "field 'llModel' and method 'onClick'");
        target.llModel = finder.castView(view, R.id.ll_model, "field 'llModel'");
        // DebouncingOnClickListener ignores taps that arrive before the re-enable step it posts
        // after a handled tap, so a quick double tap starts only one screen.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // Passes the tapped view to the activity's onClick, which switches on the
                        // view's id.
                        target.onClick(p0);
                    }
                });
        // Same binding and click wiring as ll_model; both strips end up in the one onClick.
        view = finder.findRequiredView(source, R.id.ll_business, "field 'llBusiness' and method 'onClick'");
        target.llBusiness = finder.castView(view, R.id.ll_business, "field 'llBusiness'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // The remaining views have no click handling and are only looked up and assigned.
        view = finder.findRequiredView(source, R.id.imageview_model, "field 'imageviewModel'");
        target.imageviewModel = finder.castView(view, R.id.imageview_model, "field 'imageviewModel'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.btn_order, "field 'btnOrder'");
        target.btnOrder = finder.castView(view, R.id.btn_order, "field 'btnOrder'");
        view = finder.findRequiredView(source, R.id.imageview_buz, "field 'imageviewBuz'");
        target.imageviewBuz = finder.castView(view, R.id.imageview_buz, "field 'imageviewBuz'");
        view = finder.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice'");
        target.tvProductPrice = finder.castView(view, R.id.tv_product_price, "field 'tvProductPrice'");
        view = finder.findRequiredView(source, R.id.tv_video_price, "field 'tvVideoPrice'");
        target.tvVideoPrice = finder.castView(view, R.id.tv_video_price, "field 'tvVideoPrice'");
        view = finder.findRequiredView(source, R.id.btn_photo, "field 'btnPhoto'");
        target.btnPhoto = finder.castView(view, R.id.btn_photo, "field 'btnPhoto'");
        view = finder.findRequiredView(source, R.id.ll_top_tip, "field 'llTopTip'");
        target.llTopTip = finder.castView(view, R.id.ll_top_tip, "field 'llTopTip'");
        view = finder.findRequiredView(source, R.id.tv_product_title, "field 'tvProductTitle'");
        target.tvProductTitle = finder.castView(view, R.id.tv_product_title, "field 'tvProductTitle'");
        view = finder.findRequiredView(source, R.id.ll_product_show, "field 'llProductShow'");
        target.llProductShow = finder.castView(view, R.id.ll_product_show, "field 'llProductShow'");
        view = finder.findRequiredView(source, R.id.ll_video_show, "field 'llVideoShow'");
        target.llVideoShow = finder.castView(view, R.id.ll_video_show, "field 'llVideoShow'");
    }

    @Override
    public void reset(T target) {
        target.commonTitle = null;
        target.errorLayout = null;
        target.llModel = null;
        target.llBusiness = null;
        target.imageviewModel = null;
        target.tvPrice = null;
        target.btnOrder = null;
        target.imageviewBuz = null;
        target.tvProductPrice = null;
        target.tvVideoPrice = null;
        target.btnPhoto = null;
        target.llTopTip = null;
        target.tvProductTitle = null;
        target.llProductShow = null;
        target.llVideoShow = null;
    }
}
