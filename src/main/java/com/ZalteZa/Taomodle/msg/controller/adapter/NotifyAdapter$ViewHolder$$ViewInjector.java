/*
 * Binds the profile head view of NotifyAdapter.ViewHolder through ButterKnife. inject requires
 * R.id.profile_head in the source view and casts it to SimpleDraweeView, and reset sets the field
 * back to null.
 */
package com.ZalteZa.Taomodle.msg.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class NotifyAdapter$ViewHolder$$ViewInjector<T extends com.ZalteZa.Taomodle.msg.controller.adapter.NotifyAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.profile_head, "field 'profileHead'");
        target.profileHead = (SimpleDraweeView) finder.castView(view, R.id.profile_head, "field 'profileHead'");
    }

    @Override
    public void reset(T target) {
        target.profileHead = null;
    }
}
