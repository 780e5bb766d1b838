/*
 * Binds the eleven view fields of ForgetPasswordActivity for ButterKnife: inject finds each view
 * by id in the source and casts it to the field's type, and reset sets all eleven back to null.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class ForgetPasswordActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.user.controller.activity.ForgetPasswordActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, and the views are looked up in field order, so the first missing id
   * stops inject before the remaining fields are set.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topview_back, "field 'topviewBack'");
    target.topviewBack = finder.castView(view, R.id.topview_back, "field 'topviewBack'");
    view = finder.findRequiredView(source, R.id.top_tool, "field 'topTool'");
    target.topTool = finder.castView(view, R.id.top_tool, "field 'topTool'");
    view = finder.findRequiredView(source, R.id.setting, "field 'setting'");
    target.setting = finder.castView(view, R.id.setting, "field 'setting'");
    view = finder.findRequiredView(source, R.id.et_gphone, "field 'etGphone'");
    target.etGphone = finder.castView(view, R.id.et_gphone, "field 'etGphone'");
    view = finder.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone'");
    target.ivClearPhone = finder.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'");
    view = finder.findRequiredView(source, R.id.ll_first, "field 'llFirst'");
    target.llFirst = finder.castView(view, R.id.ll_first, "field 'llFirst'");
    view = finder.findRequiredView(source, R.id.et_verify, "field 'etVerify'");
    target.etVerify = finder.castView(view, R.id.et_verify, "field 'etVerify'");
    // et_countDown is declared as a Button in the activity, so castView must yield a Button even
    // though the name suggests a text field.
    view = finder.findRequiredView(source, R.id.et_countDown, "field 'etCountDown'");
    target.etCountDown = finder.castView(view, R.id.et_countDown, "field 'etCountDown'");
    view = finder.findRequiredView(source, R.id.et_repassword, "field 'etRepassword'");
    target.etRepassword = finder.castView(view, R.id.et_repassword, "field 'etRepassword'");
    view = finder.findRequiredView(source, R.id.ll_second, "field 'llSecond'");
    target.llSecond = finder.castView(view, R.id.ll_second, "field 'llSecond'");
    view = finder.findRequiredView(source, R.id.topview_title, "field 'topviewTitle'");
    target.topviewTitle = finder.castView(view, R.id.topview_title, "field 'topviewTitle'");
  }

  /**
   * Clears every reference set by inject so the activity keeps no views after reset.
   */
  @Override public void reset(T target) {
    target.topviewBack = null;
    target.topTool = null;
    target.setting = null;
    target.etGphone = null;
    target.ivClearPhone = null;
    target.llFirst = null;
    target.etVerify = null;
    target.etCountDown = null;
    target.etRepassword = null;
    target.llSecond = null;
    target.topviewTitle = null;
  }
}
