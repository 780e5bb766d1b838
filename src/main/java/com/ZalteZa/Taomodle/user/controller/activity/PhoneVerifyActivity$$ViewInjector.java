/*
 * Binds the phone verification screen's views into PhoneVerifyActivity's fields for ButterKnife.
 * inject looks up each id in the source and casts it to the field's type, and reset nulls the same
 * eight fields again. findRequiredView fails when an id is absent, and the quoted field name
 * identifies the field in that error.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class PhoneVerifyActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.user.controller.activity.PhoneVerifyActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_verify_title, "field 'phoneVerifyTitle'");
    target.phoneVerifyTitle = (CommonTitle) finder.castView(view, R.id.phone_verify_title, "field 'phoneVerifyTitle'");
    view = finder.findRequiredView(source, R.id.v_verify_line, "field 'vVerifyLine'");
    // No cast is needed here because vVerifyLine is declared as a plain View.
    target.vVerifyLine = view;
    view = finder.findRequiredView(source, R.id.tv_phone_verify_title, "field 'tvPhoneVerifyTitle'");
    target.tvPhoneVerifyTitle = (TextView) finder.castView(view, R.id.tv_phone_verify_title, "field 'tvPhoneVerifyTitle'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = (TextView) finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.rl_phone_verify_layout, "field 'rlPhoneVerifyLayout'");
    target.rlPhoneVerifyLayout = (RelativeLayout) finder.castView(view, R.id.rl_phone_verify_layout, "field 'rlPhoneVerifyLayout'");
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
    target.etVerifyCode = (EditText) finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
    view = finder.findRequiredView(source, R.id.tv_code_reget, "field 'tvCodeReget'");
    target.tvCodeReget = (Button) finder.castView(view, R.id.tv_code_reget, "field 'tvCodeReget'");
    view = finder.findRequiredView(source, R.id.rl_verity_code, "field 'rlVerityCode'");
    target.rlVerityCode = (RelativeLayout) finder.castView(view, R.id.rl_verity_code, "field 'rlVerityCode'");
  }

  @Override
  public void reset(T target) {
    target.phoneVerifyTitle = null;
    target.vVerifyLine = null;
    target.tvPhoneVerifyTitle = null;
    target.tvPhoneNumber = null;
    target.rlPhoneVerifyLayout = null;
    target.etVerifyCode = null;
    target.tvCodeReget = null;
    target.rlVerityCode = null;
  }
}
