/*
 * Binds the settings screen's views into a SettingActivity and routes taps on its five action
 * entries to the activity's single onClick method. inject looks up each view by resource id in the
 * given source, casts it to the field's type and stores it in the target's package-visible field.
 * The title bar and cache-size label get no listener, while clear cache, feedback, about, change
 * password and log out each get a debouncing listener. reset nulls every field that inject set, so
 * the activity no longer holds those views.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

/**
 * Generic over T so that subclasses of SettingActivity can reuse the same bindings; every field it
 * writes must stay non-private in SettingActivity.
 */
public class SettingActivity$$ViewInjector<T extends SettingActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails if an id is absent from the layout, and the quoted text names the
     * field in that failure message. castView fails if the view has a different type, so each
     * field type must match its layout element.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.wallet_settings_title, "field 'walletSettingsTitle'");
        target.walletSettingsTitle = (CommonTitle) finder.castView(view, R.id.wallet_settings_title, "field 'walletSettingsTitle'");
        view = (View) finder.findRequiredView(source, R.id.cache_size, "field 'cacheSize'");
        target.cacheSize = (TextView) finder.castView(view, R.id.cache_size, "field 'cacheSize'");
        view = (View) finder.findRequiredView(source, R.id.btn_clearCache, "field 'btnClearCache' and method 'onClick'");
        target.btnClearCache = (LinearLayout) finder.castView(view, R.id.btn_clearCache, "field 'btnClearCache'");
        // DebouncingOnClickListener filters out taps that arrive in quick succession, so a double
        // tap does not, for example, open two copies of a screen. Every listener hands the tapped
        // view to target.onClick, which switches on its id.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = (View) finder.findRequiredView(source, R.id.btn_feedback, "field 'btnFeedback' and method 'onClick'");
        target.btnFeedback = (LinearLayout) finder.castView(view, R.id.btn_feedback, "field 'btnFeedback'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = (View) finder.findRequiredView(source, R.id.btn_about, "field 'btnAbout' and method 'onClick'");
        target.btnAbout = (LinearLayout) finder.castView(view, R.id.btn_about, "field 'btnAbout'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = (View) finder.findRequiredView(source, R.id.btn_alter_password, "field 'btnAlterPassword' and method 'onClick'");
        target.btnAlterPassword = (LinearLayout) finder.castView(view, R.id.btn_alter_password, "field 'btnAlterPassword'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = (View) finder.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'onClick'");
        target.btnLoginOut = (Button) finder.castView(view, R.id.btn_login_out, "field 'btnLoginOut'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
      }

    /**
     * Clears exactly the seven fields that inject assigned; no listeners are removed here.
     */
    @Override public void reset(T target) {
      target.walletSettingsTitle = null;
      target.cacheSize = null;
      target.btnClearCache = null;
      target.btnFeedback = null;
      target.btnAbout = null;
      target.btnAlterPassword = null;
      target.btnLoginOut = null;
    }
  }
