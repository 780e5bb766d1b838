/*
 * Binds the user-type fragment's views and click handlers to its fields and methods. inject looks
 * up each required view by id in the source. It stores the view on the target's field, casting it
 * to the field's type, and attaches a debouncing click listener. Background and submit clicks call
 * the no-argument onClick, while the three text views call onClick(View) with the tapped view.
 * reset nulls the same five fields.
 */
package com.ZalteZa.Taomodle.faceorder.controller.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;

public class FaceOrderUserTypeFragment$$ViewInjector<T extends FaceOrderUserTypeFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what the finder reports if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.fragment_bg, "field 'fragmentBg' and method 'onClick'");
    // fragmentBg is declared as a plain View, so no cast is needed here, unlike the other fields.
    target.fragmentBg = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    // castView turns the found view into the CommonBottomBar type of the btnSubmit field.
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Passing p0 lets the target tell which of tv1, tv2 or tv3 was tapped and toggle only
          // that one.
          target.onClick(
              p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
              p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onClick'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
              p0
          );
        }
      });
  }

  /**
   * Only the field references are cleared; the listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.fragmentBg = null;
    target.btnSubmit = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
  }
}
