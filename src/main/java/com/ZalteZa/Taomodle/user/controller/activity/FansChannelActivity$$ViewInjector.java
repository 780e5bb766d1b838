/*
 * Binds the three views of the fans channel screen into the activity's fields by resource id, and
 * clears them again on reset. Each lookup is required, so a layout that lacks common_title,
 * view_line or lv_fans fails during inject instead of leaving a null field.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class FansChannelActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.user.controller.activity.FansChannelActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.lv_fans, "field 'lvFans'");
    target.lvFans = finder.castView(view, R.id.lv_fans, "field 'lvFans'");
  }

  @Override public void reset(T target) {
    target.commonTitle = null;
    target.viewLine = null;
    target.lvFans = null;
  }
}
