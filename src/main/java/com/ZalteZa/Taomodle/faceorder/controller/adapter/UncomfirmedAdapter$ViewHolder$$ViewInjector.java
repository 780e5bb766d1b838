/*
 * Binds each view field of an UncomfirmedAdapter.ViewHolder to the row-layout child with the
 * matching resource id, and clears them again. It runs when the holder's constructor calls
 * ButterKnife.inject. inject looks up every id through the finder, which fails with the quoted
 * field description if a view is missing. castView then converts each view to the field's declared
 * type, such as CircleImageView, LinearLayout or TextView. reset nulls the same fourteen fields.
 */
package com.ZalteZa.Taomodle.faceorder.controller.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class UncomfirmedAdapter$ViewHolder$$ViewInjector<T extends UncomfirmedAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Every view is required. A layout missing any of these ids fails injection instead of leaving a
   * null field for onBindViewHolder to hit.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.title_View, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_View, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.type_view, "field 'typeView'");
    target.typeView = finder.castView(view, R.id.type_view, "field 'typeView'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.content_view, "field 'contentView'");
    // ll1 and ll2 are cast to LinearLayout to match the holder's field types. The adapter uses
    // them to show the first-row header and the two-button action bar.
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
    target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
    view = finder.findRequiredView(source, R.id.ll2, "field 'll2'");
    target.ll2 = finder.castView(view, R.id.ll2, "field 'll2'");
    view = finder.findRequiredView(source, R.id.button1, "field 'button1'");
    target.button1 = finder.castView(view, R.id.button1, "field 'button1'");
    view = finder.findRequiredView(source, R.id.button2, "field 'button2'");
    target.button2 = finder.castView(view, R.id.button2, "field 'button2'");
    view = finder.findRequiredView(source, R.id.button3, "field 'button3'");
    target.button3 = finder.castView(view, R.id.button3, "field 'button3'");
    view = finder.findRequiredView(source, R.id.button4, "field 'button4'");
    target.button4 = finder.castView(view, R.id.button4, "field 'button4'");
    view = finder.findRequiredView(source, R.id.type_image, "field 'typeImage'");
    target.typeImage = finder.castView(view, R.id.type_image, "field 'typeImage'");
    // The more_ll footer container is stored as a plain View, because only its visibility changes.
    view = finder.findRequiredView(source, R.id.more_ll, "field 'more'");
    target.more = (View) view;
    view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.more_tv, "field 'moreTv'");
    target.moreTv = finder.castView(view, R.id.more_tv, "field 'moreTv'");
  }

  /**
   * Clears exactly the fields inject assigned, in the same order.
   */
  @Override public void reset(T target) {
    target.imageView = null;
    target.titleView = null;
    target.typeView = null;
    target.contentView = null;
    target.ll1 = null;
    target.ll2 = null;
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
    target.button4 = null;
    target.typeImage = null;
    target.more = null;
    target.progressBar = null;
    target.moreTv = null;
  }
}
