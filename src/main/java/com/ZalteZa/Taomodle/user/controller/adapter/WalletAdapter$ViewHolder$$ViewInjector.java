/*
 * Binds each of the six views of a wallet list row to the matching WalletAdapter.ViewHolder field,
 * and clears them again. ButterKnife calls inject when a holder is built from a row view. It looks
 * up each id in source and casts it to the field's widget type. reset nulls the same six fields so
 * the holder no longer references the row's views.
 */
package com.ZalteZa.Taomodle.user.controller.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class WalletAdapter$ViewHolder$$ViewInjector<T extends WalletAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // inflated row layout, so every id bound here must stay in that layout; castView then
        // checks that the found view matches the field's type.
        view = (View) finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
        target.tvProductName = (TextView) finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
        view = (View) finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
        target.tvOrderTime = (TextView) finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_order_time_value, "field 'tvOrderTimeValue'");
        target.tvOrderTimeValue = (TextView) finder.castView(view, R.id.tv_order_time_value, "field 'tvOrderTimeValue'");
        view = (View) finder.findRequiredView(source, R.id.tv_price_value, "field 'tvPriceValue'");
        target.tvPriceValue = (TextView) finder.castView(view, R.id.tv_price_value, "field 'tvPriceValue'");
        view = (View) finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
        target.tvRemark = (TextView) finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
        view = (View) finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
        target.rlRoot = (RelativeLayout) finder.castView(view, R.id.rl_root, "field 'rlRoot'");
    }

    public void reset(T target) {
        target.tvProductName = null;
        target.tvOrderTime = null;
        target.tvOrderTimeValue = null;
        target.tvPriceValue = null;
        target.tvRemark = null;
        target.rlRoot = null;
    }
}
