/*
 * Binds the heading and photo views of a ProductShowCheckAdapter row to its ViewHolder by resource
 * id. It fails if either view is missing or of the wrong type, and reset clears both references.
 */
package com.ZalteZa.Taomodle.order.controller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class ProductShowCheckAdapter$ViewHolder$$ViewInjector<T extends ProductShowCheckAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_item_head, "field 'tvItemHead'");
        target.tvItemHead = (TextView) finder.castView(view, R.id.tv_item_head, "field 'tvItemHead'");
        view = finder.findRequiredView(source, R.id.iv_prodcut_photo, "field 'ivProdcutPhoto'");
        target.ivProdcutPhoto = (ImageView) finder.castView(view, R.id.iv_prodcut_photo, "field 'ivProdcutPhoto'");
    }

    /**
     * Nulls both fields set in inject so the holder drops its view references.
     */
    @Override public void reset(T target) {
        target.tvItemHead = null;
        target.ivProdcutPhoto = null;
    }
}
