/*
 * Binds the eleven views of the phone verification screen to PhoneVerifyFragment's fields, and
 * clears them again. PhoneVerifyFragment calls ButterKnife.inject from onViewCreated, which runs
 * inject with the fragment's root view as source. Every lookup is required and then cast to the
 * field's widget type. reset sets the same eleven fields back to null.
 */
package com.ZalteZa.Taomodle.user.controller.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class PhoneVerifyFragment$$ViewInjector<T extends PhoneVerifyFragment> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView fails with the quoted field name when the id is missing from the
        // inflated layout, so removing any of these views from the layout breaks injection of the
        // whole screen.
        view = (View) finder.findRequiredView(source, R.id.topview_back, "field 'topviewBack'");
        target.topviewBack = (LinearLayout) finder.castView(view, R.id.topview_back, "field 'topviewBack'");
        view = (View) finder.findRequiredView(source, R.id.topview_title, "field 'topviewTitle'");
        target.topviewTitle = (TextView) finder.castView(view, R.id.topview_title, "field 'topviewTitle'");
        view = (View) finder.findRequiredView(source, R.id.top_tool, "field 'topTool'");
        target.topTool = (TextView) finder.castView(view, R.id.top_tool, "field 'topTool'");
        view = (View) finder.findRequiredView(source, R.id.setting, "field 'setting'");
        target.setting = (ImageView) finder.castView(view, R.id.setting, "field 'setting'");
        view = (View) finder.findRequiredView(source, R.id.v_verify_line, "field 'vVerifyLine'");
        // vVerifyLine is declared as a plain View, so the found view is assigned without a
        // castView check.
        target.vVerifyLine = view;
        view = (View) finder.findRequiredView(source, R.id.tv_phone_verify_title, "field 'tvPhoneVerifyTitle'");
        target.tvPhoneVerifyTitle = (TextView) finder.castView(view, R.id.tv_phone_verify_title, "field 'tvPhoneVerifyTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
        target.tvPhoneNumber = (TextView) finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
        view = (View) finder.findRequiredView(source, R.id.rl_phone_verify_layout, "field 'rlPhoneVerifyLayout'");
        target.rlPhoneVerifyLayout = (RelativeLayout) finder.castView(view, R.id.rl_phone_verify_layout, "field 'rlPhoneVerifyLayout'");
        view = (View) finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
        target.etVerifyCode = (EditText) finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
        view = (View) finder.findRequiredView(source, R.id.tv_code_reget, "field 'tvCodeReget'");
        // The layout must keep tv_code_reget a Button, or castView fails here.
        target.tvCodeReget = (Button) finder.castView(view, R.id.tv_code_reget, "field 'tvCodeReget'");
        view = (View) finder.findRequiredView(source, R.id.rl_verity_code, "field 'rlVerityCode'");
        target.rlVerityCode = (RelativeLayout) finder.castView(view, R.id.rl_verity_code, "field 'rlVerityCode'");
    }

    /**
     * After reset every bound field is null, so fragment code that touches these views is only
     * usable between inject and reset.
     */
    public void reset(T target) {
        target.topviewBack = null;
        target.topviewTitle = null;
        target.topTool = null;
        target.setting = null;
        target.vVerifyLine = null;
        target.tvPhoneVerifyTitle = null;
        target.tvPhoneNumber = null;
        target.rlPhoneVerifyLayout = null;
        target.etVerifyCode = null;
        target.tvCodeReget = null;
        target.rlVerityCode = null;
    }
}
