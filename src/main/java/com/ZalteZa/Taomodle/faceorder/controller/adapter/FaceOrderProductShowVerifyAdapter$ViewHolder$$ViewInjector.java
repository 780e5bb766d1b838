/*
 * Binds the six view fields of the verify-list row holder from the row layout and clears them
 * again. inject looks up each id under source with findRequiredView, which fails with the given
 * field description if that id is not in the layout, then casts the view into the matching holder
 * field; reset sets the same six fields back to null.
 */
package com.ZalteZa.Taomodle.faceorder.controller.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class FaceOrderProductShowVerifyAdapter$ViewHolder$$ViewInjector<T extends com.ZalteZa.Taomodle.faceorder.controller.adapter.FaceOrderProductShowVerifyAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Called from the holder's constructor through ButterKnife.inject with the row view as source.
     * In each pair of calls the id and the field description must match, so a failure names the
     * right field.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_item_head, "field 'tvItemHead'");
        target.tvItemHead = finder.castView(view, R.id.tv_item_head, "field 'tvItemHead'");
        view = finder.findRequiredView(source, R.id.iv_prodcut_photo, "field 'ivProdcutPhoto'");
        target.ivProdcutPhoto = finder.castView(view, R.id.iv_prodcut_photo, "field 'ivProdcutPhoto'");
        view = finder.findRequiredView(source, R.id.tv_btn_cancel, "field 'tvBtnCancel'");
        target.tvBtnCancel = finder.castView(view, R.id.tv_btn_cancel, "field 'tvBtnCancel'");
        view = finder.findRequiredView(source, R.id.tv_btn_ok, "field 'tvBtnOk'");
        target.tvBtnOk = finder.castView(view, R.id.tv_btn_ok, "field 'tvBtnOk'");
        view = finder.findRequiredView(source, R.id.ll_btn_choice, "field 'llBtnChoice'");
        target.llBtnChoice = finder.castView(view, R.id.ll_btn_choice, "field 'llBtnChoice'");
        view = finder.findRequiredView(source, R.id.et_fail_reason, "field 'etFailReason'");
        target.etFailReason = finder.castView(view, R.id.et_fail_reason, "field 'etFailReason'");
    }

    /**
     * Drops every view reference that inject filled, covering the same six fields.
     */
    @Override public void reset(T target) {
        target.tvItemHead = null;
        target.ivProdcutPhoto = null;
        target.tvBtnCancel = null;
        target.tvBtnOk = null;
        target.llBtnChoice = null;
        target.etFailReason = null;
    }
}
