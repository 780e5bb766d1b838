/*
 * Fills a list row holder's logo, name, control label and root container from the inflated item
 * view, and nulls them again on reset. Every lookup is required, so a row layout missing any of
 * the four ids fails at once, and castView converts each found view to the declared type of its
 * field.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class FansChannelActivity$FansChannelAdapter$ViewHolder$$ViewInjector<T extends com.ZalteZa.Taomodle.user.controller.activity.FansChannelActivity.FansChannelAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_control, "field 'tvControl'");
    target.tvControl = finder.castView(view, R.id.tv_control, "field 'tvControl'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
  }

  /**
   * Drops the row view references so the holder no longer points at the item views.
   */
  @Override public void reset(T target) {
    target.ivLogo = null;
    target.tvName = null;
    target.tvControl = null;
    target.llRoot = null;
  }
}
