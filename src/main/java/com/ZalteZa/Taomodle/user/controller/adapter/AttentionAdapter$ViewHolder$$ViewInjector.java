/*
 * Binds the single profileHead field of AttentionAdapter.ViewHolder to the view with id
 * profile_head and clears it in reset; the lookup fails when that id is absent.
 */
package com.ZalteZa.Taomodle.user.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AttentionAdapter$ViewHolder$$ViewInjector<T extends AttentionAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profile_head, "field 'profileHead'");
    target.profileHead = finder.castView(view, R.id.profile_head, "field 'profileHead'");
  }

  @Override public void reset(T target) {
    target.profileHead = null;
  }
}
