/*
 * Connects each view field of a GoodListViewHolder to the child view with the matching id in the
 * row layout, and clears those fields again. inject runs once per holder: it looks up every id
 * under source through the finder and, for typed fields, casts the found view to the field's type.
 * reset drops the same seventeen references.
 */
package com.ZalteZa.Taomodle.faceorder.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

/**
 * Implements ButterKnife's Injector for GoodListViewHolder and its subtypes, which is how
 * ButterKnife.inject on a holder reaches the lookups below.
 */
public class MerchantGoodListAdapter$GoodListViewHolder$$ViewInjector<T extends MerchantGoodListAdapter.GoodListViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each lookup is followed by the assignment for
        // the field it belongs to.
        View view;
        // findRequiredView fails with an error when the id is absent from source. The quoted field
        // name is used only in that error's message, so a layout missing any of these ids stops
        // binding at that line.
        view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.price_view, "field 'priceView'");
        target.priceView = finder.castView(view, R.id.price_view, "field 'priceView'");
        view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.remaining_time_view, "field 'remainingTimeView'");
        target.remainingTimeView = finder.castView(view, R.id.remaining_time_view, "field 'remainingTimeView'");
        view = finder.findRequiredView(source, R.id.user_type_view, "field 'userTypeView'");
        target.userTypeView = finder.castView(view, R.id.user_type_view, "field 'userTypeView'");
        view = finder.findRequiredView(source, R.id.quota_view, "field 'quotaView'");
        target.quotaView = finder.castView(view, R.id.quota_view, "field 'quotaView'");
        view = finder.findRequiredView(source, R.id.commit_time_view, "field 'commitTimeView'");
        target.commitTimeView = finder.castView(view, R.id.commit_time_view, "field 'commitTimeView'");
        // headView, moreLl and decoration2 are declared as plain View, so the found view is stored
        // without a cast.
        view = finder.findRequiredView(source, R.id.haed_view, "field 'headView'");
        target.headView = view;
        view = finder.findRequiredView(source, R.id.decoration, "field 'decoration'");
        target.decoration = finder.castView(view, R.id.decoration, "field 'decoration'");
        view = finder.findRequiredView(source, R.id.price_type_view, "field 'priceTypeView'");
        target.priceTypeView = finder.castView(view, R.id.price_type_view, "field 'priceTypeView'");
        view = finder.findRequiredView(source, R.id.portrait_civ, "field 'portaitCiv'");
        target.portaitCiv = finder.castView(view, R.id.portrait_civ, "field 'portaitCiv'");
        view = finder.findRequiredView(source, R.id.nickname_tv, "field 'nicknameTv'");
        target.nicknameTv = finder.castView(view, R.id.nickname_tv, "field 'nicknameTv'");
        view = finder.findRequiredView(source, R.id.more_ll, "field 'moreLl'");
        target.moreLl = view;
        view = finder.findRequiredView(source, R.id.more_tv, "field 'moreTv'");
        target.moreTv = finder.castView(view, R.id.more_tv, "field 'moreTv'");
        view = finder.findRequiredView(source, R.id.decoration2, "field 'decoration2'");
        target.decoration2 = view;
        view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
        target.progress = finder.castView(view, R.id.progress, "field 'progress'");
        view = finder.findRequiredView(source, R.id.quota_title, "field 'quotaTitle'");
        target.quotaTitle = finder.castView(view, R.id.quota_title, "field 'quotaTitle'");
    }

    @Override
    public void reset(T target) {
        target.imageView = null;
        target.priceView = null;
        target.titleView = null;
        target.remainingTimeView = null;
        target.userTypeView = null;
        target.quotaView = null;
        target.commitTimeView = null;
        target.headView = null;
        target.decoration = null;
        target.priceTypeView = null;
        target.portaitCiv = null;
        target.nicknameTv = null;
        target.moreLl = null;
        target.moreTv = null;
        target.decoration2 = null;
        target.progress = null;
        target.quotaTitle = null;
    }
}
