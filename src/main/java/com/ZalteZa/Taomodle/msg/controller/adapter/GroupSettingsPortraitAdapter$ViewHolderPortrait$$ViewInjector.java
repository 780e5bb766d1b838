/*
 * Binds the portrait image and name label of a GroupSettingsPortraitAdapter.ViewHolderPortrait
 * through ButterKnife's Injector interface. inject requires both views by id and casts each to its
 * field's type, failing with the quoted field name if one is missing or mistyped. reset nulls both
 * fields.
 */
package com.ZalteZa.Taomodle.msg.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class GroupSettingsPortraitAdapter$ViewHolderPortrait$$ViewInjector<T extends GroupSettingsPortraitAdapter.ViewHolderPortrait> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.portrait, "field 'portrait'");
        target.portrait = finder.castView(view, R.id.portrait, "field 'portrait'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
    }

    @Override public void reset(T target) {
        target.portrait = null;
        target.name = null;
    }
}
