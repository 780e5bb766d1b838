/*
 * Binds the six child views of a ProductShowAdapter row to its ViewHolder fields by resource id,
 * and clears them again. inject must run on a row view that holds every one of these ids, because
 * each lookup is required. reset drops all six references.
 */
package com.ZalteZa.Taomodle.order.controller.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class ProductShowAdapter$ViewHolder$$ViewInjector<T extends ProductShowAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Each required lookup fails when the id is absent from source, and castView then checks the
     * found view against the field's type. The quoted field name only labels those failures.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_item_head, "field 'tvItemHead'");
        target.tvItemHead = (TextView) finder.castView(view, R.id.tv_item_head, "field 'tvItemHead'");
        view = finder.findRequiredView(source, R.id.iv_prodcut_photo, "field 'ivProdcutPhoto'");
        target.ivProdcutPhoto = (ImageView) finder.castView(view, R.id.iv_prodcut_photo, "field 'ivProdcutPhoto'");
        view = finder.findRequiredView(source, R.id.tv_replace_status, "field 'tvReplaceStatus'");
        target.tvReplaceStatus = (TextView) finder.castView(view, R.id.tv_replace_status, "field 'tvReplaceStatus'");
        view = finder.findRequiredView(source, R.id.rl_img_layout, "field 'rlImgLayout'");
        target.rlImgLayout = (FrameLayout) finder.castView(view, R.id.rl_img_layout, "field 'rlImgLayout'");
        view = finder.findRequiredView(source, R.id.tv_prodcut_photo_des, "field 'tvProdcutPhotoDes'");
        target.tvProdcutPhotoDes = (TextView) finder.castView(view, R.id.tv_prodcut_photo_des, "field 'tvProdcutPhotoDes'");
        view = finder.findRequiredView(source, R.id.tv_btn_replace, "field 'tvBtnReplace'");
        target.tvBtnReplace = (TextView) finder.castView(view, R.id.tv_btn_replace, "field 'tvBtnReplace'");
    }

    /**
     * Sets every field bound in inject back to null so the holder keeps no reference to the row's
     * views.
     */
    @Override public void reset(T target) {
        target.tvItemHead = null;
        target.ivProdcutPhoto = null;
        target.tvReplaceStatus = null;
        target.rlImgLayout = null;
        target.tvProdcutPhotoDes = null;
        target.tvBtnReplace = null;
    }
}
