/*
 * Binds the views of a BindPhoneActivity layout to that activity's fields and sends clicks to its
 * onClick. inject looks up each required view by resource id in the source, casts it to the
 * field's type and stores it on the target. Three of these views (back, register and countdown)
 * also get a click listener that passes the clicked view to target.onClick, so the activity tells
 * them apart by id. reset clears all eight fields so the target stops holding views after
 * unbinding.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;

public class BindPhoneActivity$$ViewInjector<T extends BindPhoneActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error if the id is not in the source's hierarchy; the
    // description string names the field and method in that error, so an id missing from the
    // layout is reported by field name.
    view = finder.findRequiredView(source, R.id.topview_back, "field 'topviewBack' and method 'onClick'");
    target.topviewBack = finder.castView(view, R.id.topview_back, "field 'topviewBack'");
    // DebouncingOnClickListener suppresses rapid repeat taps before calling doClick. The same view
    // object is both stored in the field and given the listener, so the listener must be set
    // before view is reassigned.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.topview_title, "field 'topviewTitle'");
    target.topviewTitle = finder.castView(view, R.id.topview_title, "field 'topviewTitle'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone'");
    target.ivClearPhone = finder.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.iv_clear_code, "field 'ivClearCode'");
    target.ivClearCode = finder.castView(view, R.id.iv_clear_code, "field 'ivClearCode'");
    // Despite the et prefix, this is cast to the target's Button field; castView fails if the
    // layout's view is not of that type.
    view = finder.findRequiredView(source, R.id.et_countDown, "field 'etCountDown' and method 'onClick'");
    target.etCountDown = finder.castView(view, R.id.et_countDown, "field 'etCountDown'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls exactly the fields set in inject; onClick must not run after this, or the activity's
   * field reads hit null.
   */
  @Override public void reset(T target) {
    target.topviewBack = null;
    target.topviewTitle = null;
    target.btnRegister = null;
    target.etPhone = null;
    target.ivClearPhone = null;
    target.etCode = null;
    target.ivClearCode = null;
    target.etCountDown = null;
  }
}
