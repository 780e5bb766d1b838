/*
 * Binds the LoginActivity view fields to the views in its layout, and later clears them.
 * ButterKnife calls inject with a Finder and a source. For each field, inject looks up the view by
 * resource id, casts it to the field's declared type and stores it on the target. reset later
 * drops every one of those references. The two methods must stay in step: each field assigned in
 * inject is set back to null in reset, and the ids here must match those in the activity's
 * @InjectView annotations.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.FullScreenVideoView;

/**
 * The type bound lets one injector serve LoginActivity or any subclass of it, because it writes
 * the package-visible fields declared there.
 */
public class LoginActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.user.controller.activity.LoginActivity>
    implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws an exception naming the field when the id is missing from source, and
   * castView does the same when the view's class does not match the field type. A missing or
   * mistyped view therefore stops injection with a readable message instead of leaving a null
   * field to fail somewhere else.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    // One local variable is reused for every lookup; each pair of lines below finds one view, then
    // casts it and assigns it.
    View view;
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.topview_back, "field 'topviewBack'");
    target.topviewBack = finder.castView(view, R.id.topview_back, "field 'topviewBack'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view = finder.findRequiredView(source, R.id.tv_third_login, "field 'tvThirdLogin'");
    target.tvThirdLogin = finder.castView(view, R.id.tv_third_login, "field 'tvThirdLogin'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.iv_clear_username, "field 'ivClearUsername'");
    target.ivClearUsername =
        finder.castView(view, R.id.iv_clear_username, "field 'ivClearUsername'");
    view = finder.findRequiredView(source, R.id.ll_username, "field 'llUsername'");
    target.llUsername = finder.castView(view, R.id.ll_username, "field 'llUsername'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.iv_clear_password, "field 'ivClearPassword'");
    target.ivClearPassword =
        finder.castView(view, R.id.iv_clear_password, "field 'ivClearPassword'");
    view = finder.findRequiredView(source, R.id.iv_forget_password, "field 'ivForgetPassword'");
    target.ivForgetPassword =
        finder.castView(view, R.id.iv_forget_password, "field 'ivForgetPassword'");
    view = finder.findRequiredView(source, R.id.ll_password, "field 'llPassword'");
    target.llPassword = finder.castView(view, R.id.ll_password, "field 'llPassword'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.rl_login, "field 'rlLogin'");
    target.rlLogin = finder.castView(view, R.id.rl_login, "field 'rlLogin'");
    view = finder.findRequiredView(source, R.id.ll_laoa, "field 'llLaoa'");
    target.llLaoa = finder.castView(view, R.id.ll_laoa, "field 'llLaoa'");
    view = finder.findRequiredView(source, R.id.ll_qq, "field 'llQq'");
    target.llQq = finder.castView(view, R.id.ll_qq, "field 'llQq'");
    view = finder.findRequiredView(source, R.id.ll_weichat, "field 'llWeichat'");
    target.llWeichat = finder.castView(view, R.id.ll_weichat, "field 'llWeichat'");
    view = finder.findRequiredView(source, R.id.ll_sina, "field 'llSina'");
    target.llSina = finder.castView(view, R.id.ll_sina, "field 'llSina'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.rl_third_login, "field 'rlThirdLogin'");
    target.rlThirdLogin = finder.castView(view, R.id.rl_third_login, "field 'rlThirdLogin'");
  }

  /**
   * Nulls all twenty fields set in inject, so the activity no longer holds references to its views
   * after unbinding; a field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.videoView = null;
    target.topviewBack = null;
    target.tvRegister = null;
    target.tvThirdLogin = null;
    target.layoutBottom = null;
    target.etUsername = null;
    target.ivClearUsername = null;
    target.llUsername = null;
    target.etPassword = null;
    target.ivClearPassword = null;
    target.ivForgetPassword = null;
    target.llPassword = null;
    target.btnLogin = null;
    target.rlLogin = null;
    target.llLaoa = null;
    target.llQq = null;
    target.llWeichat = null;
    target.llSina = null;
    target.ivClose = null;
    target.rlThirdLogin = null;
  }
}
