/*
 * Binds three views of the fan-count screen into ModeFansActivity and wires clicks on two rows to
 * its onClick. inject finds each required id through the finder, casts the title and the two count
 * views into fields, and wraps each row's click in a DebouncingOnClickListener that forwards the
 * view to target.onClick. reset nulls only the three fields; the row listeners remain on their
 * views.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class ModeFansActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.faceorder.controller.activity.ModeFansActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.weibo_tv, "field 'weiboTv'");
    target.weiboTv = finder.castView(view, R.id.weibo_tv, "field 'weiboTv'");
    view = finder.findRequiredView(source, R.id.model_tv, "field 'modelTv'");
    target.modelTv = finder.castView(view, R.id.model_tv, "field 'modelTv'");
    // The row views are looked up only to attach listeners and are not stored; the description
    // names the handler method in any lookup error.
    view = finder.findRequiredView(source, R.id.weibo_fans, "method 'onClick'");
    // The debouncing listener drops clicks arriving too close after one already handled, so one
    // quick double tap opens a single dialog.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.model_fans, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears only the fields; there is no listener state on the target to reset.
   */
  @Override public void reset(T target) {
    target.commonTitle = null;
    target.weiboTv = null;
    target.modelTv = null;
  }
}
