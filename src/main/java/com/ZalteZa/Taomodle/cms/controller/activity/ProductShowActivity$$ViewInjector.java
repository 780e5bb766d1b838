/*
 * Binds five views of the product screen into the activity's fields and wires two of them, the
 * contact button and the share row, to the activity's onClick through debouncing listeners. Every
 * lookup is required, so injection fails if the layout lacks any of the ids. reset drops all five
 * references.
 */
package com.ZalteZa.Taomodle.cms.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class ProductShowActivity$$ViewInjector<T extends ProductShowActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_contact, "field 'btnContact' and method 'onClick'");
    target.btnContact = finder.castView(view, R.id.btn_contact, "field 'btnContact'");
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.rl_fragment_container, "field 'rlFragmentContainer'");
    target.rlFragmentContainer = finder.castView(view, R.id.rl_fragment_container, "field 'rlFragmentContainer'");
    view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
    // The share row and the contact button use the same onClick, which tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.btnContact = null;
    target.llBottom = null;
    target.rlFragmentContainer = null;
    target.commonTitle = null;
    target.llShare = null;
  }
}
