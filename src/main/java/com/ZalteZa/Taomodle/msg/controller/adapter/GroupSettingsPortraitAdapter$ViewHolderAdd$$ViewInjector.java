/*
 * Binds the add button of a GroupSettingsPortraitAdapter.ViewHolderAdd through ButterKnife's
 * Injector interface. inject requires the add_portrait view and casts it to the field's type.
 * reset clears that field.
 */
package com.ZalteZa.Taomodle.msg.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class GroupSettingsPortraitAdapter$ViewHolderAdd$$ViewInjector<T extends GroupSettingsPortraitAdapter.ViewHolderAdd> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.add_portrait, "field 'addPortrait'");
        target.addPortrait = finder.castView(view, R.id.add_portrait, "field 'addPortrait'");
    }

    @Override public void reset(T target) {
        target.addPortrait = null;
    }
}
