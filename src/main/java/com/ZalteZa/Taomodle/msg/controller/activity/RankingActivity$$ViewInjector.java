/*
 * ButterKnife injector for RankingActivity: inject looks up the back and share image views in the
 * source, stores them in the activity's fields, and routes both views' clicks to the activity's
 * single onClick. reset nulls the same two fields so the views can be released.
 */
package com.ZalteZa.Taomodle.msg.controller.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;

public class RankingActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.msg.controller.activity.RankingActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the id is missing, so the layout must contain both
    // ids.
    view = finder.findRequiredView(source, R.id.topview_back_img, "field 'topviewBackImg' and method 'onClick'");
    target.topviewBackImg = finder.castView(view, R.id.topview_back_img, "field 'topviewBackImg'");
    // The debouncing listener drops rapid repeated taps before handing the view to onClick, which
    // then switches on the view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The share view is wired the same way, so onClick receives both views and must tell them
    // apart by id.
    view = finder.findRequiredView(source, R.id.topview_share_img, "field 'topviewShareImg' and method 'onClick'");
    target.topviewShareImg = finder.castView(view, R.id.topview_share_img, "field 'topviewShareImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.topviewBackImg = null;
    target.topviewShareImg = null;
  }
}
