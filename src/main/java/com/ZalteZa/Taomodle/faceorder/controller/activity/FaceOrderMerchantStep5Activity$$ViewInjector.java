/*
 * Binds the view fields of FaceOrderMerchantStep5Activity to views in its layout, and clears them
 * again. inject looks up each of the nine views by resource id in source through the finder, casts
 * it to the field's declared type and stores it on target. reset sets the same nine fields back to
 * null. ButterKnife.inject(this) in the activity's onCreate is what runs inject.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class FaceOrderMerchantStep5Activity$$ViewInjector<T extends com.ZalteZa.Taomodle.faceorder.controller.activity.FaceOrderMerchantStep5Activity>
        implements ButterKnife.Injector<T> {
    /**
     * Each field takes two calls with the same id and label. findRequiredView fails when the id is
     * absent from source, and castView converts the view to the field's type, so an error message
     * names the field that could not be bound.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
        target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
        view = finder.findRequiredView(source, R.id.viewpage_bg, "field 'viewpageBg'");
        target.viewpageBg = finder.castView(view, R.id.viewpage_bg, "field 'viewpageBg'");
        view = finder.findRequiredView(source, R.id.viewpage_picture, "field 'viewpagePicture'");
        target.viewpagePicture = finder.castView(view, R.id.viewpage_picture, "field 'viewpagePicture'");
        view = finder.findRequiredView(source, R.id.viewpage_order, "field 'viewpageOrder'");
        target.viewpageOrder = finder.castView(view, R.id.viewpage_order, "field 'viewpageOrder'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view = finder.findRequiredView(source, R.id.message_toast_ll, "field 'messageToastLl'");
        target.messageToastLl = finder.castView(view, R.id.message_toast_ll, "field 'messageToastLl'");
        view = finder.findRequiredView(source, R.id.tv_empty_view, "field 'tvEmptyView'");
        target.tvEmptyView = finder.castView(view, R.id.tv_empty_view, "field 'tvEmptyView'");
        view = finder.findRequiredView(source, R.id.head_ll, "field 'headLl'");
        target.headLl = finder.castView(view, R.id.head_ll, "field 'headLl'");
    }

    /**
     * Nulls exactly the fields that inject assigned, so the target no longer holds its views.
     */
    @Override public void reset(T target) {
        target.commonTitle = null;
        target.viewpageBg = null;
        target.viewpagePicture = null;
        target.viewpageOrder = null;
        target.viewPager = null;
        target.btnSubmit = null;
        target.messageToastLl = null;
        target.tvEmptyView = null;
        target.headLl = null;
    }
}
