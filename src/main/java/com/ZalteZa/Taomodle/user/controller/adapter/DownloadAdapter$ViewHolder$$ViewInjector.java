/*
 * Binds ivPhoto and tvSelected of DownloadAdapter.ViewHolder to the views with ids iv_photo and
 * tv_selected, and reset clears both. Each lookup must find its id, and each view must cast to the
 * field's declared type.
 */
package com.ZalteZa.Taomodle.user.controller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class DownloadAdapter$ViewHolder$$ViewInjector<T extends DownloadAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.tv_selected, "field 'tvSelected'");
    target.tvSelected = finder.castView(view, R.id.tv_selected, "field 'tvSelected'");
  }

  @Override public void reset(T target) {
    target.ivPhoto = null;
    target.tvSelected = null;
  }
}
