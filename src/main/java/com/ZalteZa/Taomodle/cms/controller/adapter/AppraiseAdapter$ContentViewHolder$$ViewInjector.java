/*
 * Binds the four views of one comment row into a ContentViewHolder: inject looks up each id in the
 * source view, fails if any is absent, and casts it into the matching field. reset nulls those
 * same fields so the holder stops referencing the views.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AppraiseAdapter$ContentViewHolder$$ViewInjector<T extends AppraiseAdapter.ContentViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted field description only appears in the error raised when the id is missing from
    // the row layout.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.image_head, "field 'imageHead'");
    target.imageHead = finder.castView(view, R.id.image_head, "field 'imageHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_add_time, "field 'tvAddTime'");
    target.tvAddTime = finder.castView(view, R.id.tv_add_time, "field 'tvAddTime'");
  }

  @Override public void reset(T target) {
    target.tvContent = null;
    target.imageHead = null;
    target.tvName = null;
    target.tvAddTime = null;
  }
}
