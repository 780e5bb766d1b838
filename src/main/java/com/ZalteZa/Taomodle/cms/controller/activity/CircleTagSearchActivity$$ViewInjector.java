/*
 * Binds CircleTagSearchActivity's title bar and fragment container. inject finds each view by id
 * in source, requiring it to exist, casts it to the field's type and assigns it. reset sets both
 * fields back to null.
 */
package com.ZalteZa.Taomodle.cms.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class CircleTagSearchActivity$$ViewInjector<T extends CircleTagSearchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.rl_fragment_container, "field 'rlFragmentContainer'");
    target.rlFragmentContainer = finder.castView(view, R.id.rl_fragment_container, "field 'rlFragmentContainer'");
  }

  @Override public void reset(T target) {
    target.commonTitle = null;
    target.rlFragmentContainer = null;
  }
}
