/*
 * Binds the four views of ThirdOrderIDProvider.ViewHolder from an inflated item view through
 * ButterKnife's Finder, and clears them again in reset. inject runs once from the ViewHolder
 * constructor.
 */
package com.ZalteZa.Taomodle.msg.model;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class ThirdOrderIDProvider$ViewHolder$$ViewInjector<T extends com.ZalteZa.Taomodle.msg.model.ThirdOrderIDProvider.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws when the layout lacks the id; the field description names the
        // holder field in that error.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
        target.tvOrderNumber = (TextView) finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
        view = finder.findRequiredView(source, R.id.tv_copy, "field 'tvCopy'");
        target.tvCopy = (TextView) finder.castView(view, R.id.tv_copy, "field 'tvCopy'");
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = (LinearLayout) finder.castView(view, R.id.container, "field 'container'");
    }

    @Override
    public void reset(T target) {
        target.tvTitle = null;
        target.tvOrderNumber = null;
        target.tvCopy = null;
        target.container = null;
    }
}
