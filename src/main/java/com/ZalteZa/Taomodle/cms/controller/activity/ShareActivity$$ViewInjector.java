/*
 * Binds the share screen's six view fields by looking each id up in a source through ButterKnife's
 * Finder and casting the found view to the field's type, and clears them again in reset. The views
 * must already exist in the source when inject runs, because every lookup is required. Once reset
 * has run, the target holds none of these views.
 */
package com.ZalteZa.Taomodle.cms.controller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShareActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.cms.controller.activity.ShareActivity> implements ButterKnife.Injector<T> {
    /**
     * Each field is bound in two steps: findRequiredView fetches the view by id, then castView
     * converts it to the field's declared type. The quoted field name is passed so that a missing
     * id or a wrong type can be reported against the field it was meant for.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wallet_settings_title, "field 'walletSettingsTitle'");
        target.walletSettingsTitle = (CommonTitle) finder.castView(view, R.id.wallet_settings_title, "field 'walletSettingsTitle'");
        view = finder.findRequiredView(source, R.id.iv_qr, "field 'ivQr'");
        target.ivQr = (ImageView) finder.castView(view, R.id.iv_qr, "field 'ivQr'");
        view = finder.findRequiredView(source, R.id.avatar_img, "field 'avatarImg'");
        target.avatarImg = (SimpleDraweeView) finder.castView(view, R.id.avatar_img, "field 'avatarImg'");
        view = finder.findRequiredView(source, R.id.tv_model_name, "field 'tvModelName'");
        target.tvModelName = (TextView) finder.castView(view, R.id.tv_model_name, "field 'tvModelName'");
        view = finder.findRequiredView(source, R.id.tv_where, "field 'tvWhere'");
        target.tvWhere = (TextView) finder.castView(view, R.id.tv_where, "field 'tvWhere'");
        view = finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground'");
        target.ivBackground = (SimpleDraweeView) finder.castView(view, R.id.iv_background, "field 'ivBackground'");
    }

    /**
     * Nulls exactly the six fields that inject assigned, so the activity stops referencing views
     * it no longer owns.
     */
    @Override public void reset(T target) {
        target.walletSettingsTitle = null;
        target.ivQr = null;
        target.avatarImg = null;
        target.tvModelName = null;
        target.tvWhere = null;
        target.ivBackground = null;
    }
}
