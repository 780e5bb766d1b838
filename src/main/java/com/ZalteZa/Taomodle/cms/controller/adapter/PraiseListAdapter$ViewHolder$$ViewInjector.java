/*
 * Fills the four views of a PraiseListAdapter row holder: avatar, name, grade image and count.
 * inject looks up each required id in the source in field order, casts it to the field's type and
 * assigns it to the target. reset nulls all four fields. If an id is missing or a view has the
 * wrong type, the finder fails with a message naming the field.
 */
package com.ZalteZa.Taomodle.cms.controller.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PraiseListAdapter$ViewHolder$$ViewInjector<T extends PraiseListAdapter.ViewHolder> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.profile_head, "field 'profileHead'");
    target.profileHead = (SimpleDraweeView) finder.castView(view, R.id.profile_head, "field 'profileHead'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.iv_model_type, "field 'ivModelType'");
    target.ivModelType = (ImageView) finder.castView(view, R.id.iv_model_type, "field 'ivModelType'");
    view = (View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'tvCount'");
  }

  @Override
  public void reset(T target) {
    target.profileHead = null;
    target.tvName = null;
    target.ivModelType = null;
    target.tvCount = null;
  }
}
