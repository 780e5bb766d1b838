/*
 * Binds the header holder's three views, the top image, the main title and the tag-name text, by
 * id into ShoppingCreateAdapter's header view holder. inject finds each id with findRequiredView,
 * which fails on a missing id naming the field, and casts it to the field's type; reset sets all
 * three back to null.
 */
package com.ZalteZa.Taomodle.user.controller.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShoppingCreateAdapter$GuideCreateHeadViewHolder$$ViewInjector<T extends ShoppingCreateAdapter.GuideCreateHeadViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.topView = finder.castView(view, R.id.top_view, "field 'topView'");
        view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
        target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
        view = finder.findRequiredView(source, R.id.tv_tag_name, "field 'tvTagName'");
        target.tvTagName = finder.castView(view, R.id.tv_tag_name, "field 'tvTagName'");
    }

    @Override public void reset(T target) {
        target.topView = null;
        target.mainTitle = null;
        target.tvTagName = null;
    }
}
