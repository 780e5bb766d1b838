/*
 * Binds each view field of a SelectModelFragmentAdapter.ViewHolder to the child view with the
 * matching resource id in the row layout, and clears those fields again. inject looks up every id
 * on the source through the ButterKnife finder. The finder fails with the quoted field description
 * when a required view is absent, and castView converts the view to the field's declared type.
 * reset nulls the same eleven fields, so the holder stops referencing its views.
 */
package com.ZalteZa.Taomodle.faceorder.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class SelectModelFragmentAdapter$ViewHolder$$ViewInjector<T extends SelectModelFragmentAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a row layout that lacks any of these eleven ids makes injection
   * fail rather than leaving a field null.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = (View) view;
    view = finder.findRequiredView(source, R.id.head_img_iv, "field 'headImgIv'");
    target.headImgIv = finder.castView(view, R.id.head_img_iv, "field 'headImgIv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.type_img_iv, "field 'typeImgIv'");
    target.typeImgIv = finder.castView(view, R.id.type_img_iv, "field 'typeImgIv'");
    view = finder.findRequiredView(source, R.id.type_img_tv, "field 'typeImgTv'");
    target.typeImgTv = finder.castView(view, R.id.type_img_tv, "field 'typeImgTv'");
    view = finder.findRequiredView(source, R.id.info_tv, "field 'infoTv'");
    target.infoTv = finder.castView(view, R.id.info_tv, "field 'infoTv'");
    view = finder.findRequiredView(source, R.id.order_total_tv, "field 'orderTotalTv'");
    target.orderTotalTv = finder.castView(view, R.id.order_total_tv, "field 'orderTotalTv'");
    view = finder.findRequiredView(source, R.id.check_iv, "field 'checkIv'");
    target.checkIv = finder.castView(view, R.id.check_iv, "field 'checkIv'");
    // The more_ll container is kept as a plain View because the adapter only toggles its
    // visibility to show or hide the list footer.
    view = finder.findRequiredView(source, R.id.more_ll, "field 'loadView'");
    target.loadView = (View) view;
    view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.more_tv, "field 'moreTv'");
    target.moreTv = finder.castView(view, R.id.more_tv, "field 'moreTv'");
  }

  /**
   * Clears exactly the fields that inject set, in the same order.
   */
  @Override public void reset(T target) {
    target.line = null;
    target.headImgIv = null;
    target.nameTv = null;
    target.typeImgIv = null;
    target.typeImgTv = null;
    target.infoTv = null;
    target.orderTotalTv = null;
    target.checkIv = null;
    target.loadView = null;
    target.progressBar = null;
    target.moreTv = null;
  }
}
