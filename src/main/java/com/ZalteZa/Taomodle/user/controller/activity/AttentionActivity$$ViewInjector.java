/*
 * Connects an AttentionActivity to the views of its layout. inject looks up six required views by
 * id in source, casts each to the type of its field and stores it on target. No listeners are
 * installed. reset sets those six fields back to null, so the activity keeps no references to old
 * views.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class AttentionActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.user.controller.activity.AttentionActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when the id is missing, and the description string names the field in
   * that error.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topview_back, "field 'topviewBack'");
    target.topviewBack = finder.castView(view, R.id.topview_back, "field 'topviewBack'");
    view = finder.findRequiredView(source, R.id.topview_title, "field 'topviewTitle'");
    target.topviewTitle = finder.castView(view, R.id.topview_title, "field 'topviewTitle'");
    view = finder.findRequiredView(source, R.id.top_tool, "field 'topTool'");
    target.topTool = finder.castView(view, R.id.top_tool, "field 'topTool'");
    view = finder.findRequiredView(source, R.id.setting, "field 'setting'");
    target.setting = finder.castView(view, R.id.setting, "field 'setting'");
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.rl_fragment_container, "field 'rlFragmentContainer'");
    target.rlFragmentContainer = finder.castView(view, R.id.rl_fragment_container, "field 'rlFragmentContainer'");
  }

  @Override public void reset(T target) {
    target.topviewBack = null;
    target.topviewTitle = null;
    target.topTool = null;
    target.setting = null;
    target.nav = null;
    target.rlFragmentContainer = null;
  }
}
