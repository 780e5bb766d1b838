/*
 * Connects IMLoginActivity's name field, password field and login button to the views with the
 * matching ids. inject finds each required view in the source, casts it to its field's type and
 * stores it. reset sets the same three fields back to null, and they stay null until inject runs
 * again.
 */
package com.ZalteZa.Taomodle.imdemo;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class IMLoginActivity$$ViewInjector<T extends IMLoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_psw, "field 'etPsw'");
    target.etPsw = finder.castView(view, R.id.et_psw, "field 'etPsw'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
  }

  @Override public void reset(T target) {
    target.etName = null;
    target.etPsw = null;
    target.btnLogin = null;
  }
}
