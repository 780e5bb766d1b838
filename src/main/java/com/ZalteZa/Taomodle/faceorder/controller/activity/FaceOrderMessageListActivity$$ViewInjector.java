/*
 * Binds the activity's nine annotated view fields to views found by id in a source, and clears
 * them again. inject looks each id up through the ButterKnife finder, then casts the found view to
 * the field's type before assigning it to the target. reset sets the same nine fields back to
 * null. The quoted field names are what the finder reports when a lookup or cast fails, so they
 * should match the target's real field names.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class FaceOrderMessageListActivity$$ViewInjector<T extends FaceOrderMessageListActivity> implements ButterKnife.Injector<T> {
  /**
   * Each pair of calls reuses the local view. The first call requires a view with that id to exist
   * in source, and the second checks its type and assigns it. A layout missing one of these ids,
   * or using another widget type for one, therefore fails here rather than leaving a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
    target.commonTitle = (CommonTitle) finder.castView(view, R.id.common_title, "field 'commonTitle'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.buyers, "field 'buyers'");
    target.buyers = (LinearLayout) finder.castView(view, R.id.buyers, "field 'buyers'");
    view = (View) finder.findRequiredView(source, R.id.seller, "field 'seller'");
    target.seller = (LinearLayout) finder.castView(view, R.id.seller, "field 'seller'");
    view = (View) finder.findRequiredView(source, R.id.buyers_image, "field 'buyersImage'");
    target.buyersImage = (ImageView) finder.castView(view, R.id.buyers_image, "field 'buyersImage'");
    view = (View) finder.findRequiredView(source, R.id.buyers_text, "field 'buyersText'");
    target.buyersText = (TextView) finder.castView(view, R.id.buyers_text, "field 'buyersText'");
    view = (View) finder.findRequiredView(source, R.id.seller_image, "field 'sellerImage'");
    target.sellerImage = (ImageView) finder.castView(view, R.id.seller_image, "field 'sellerImage'");
    view = (View) finder.findRequiredView(source, R.id.seller_text, "field 'sellerText'");
    target.sellerText = (TextView) finder.castView(view, R.id.seller_text, "field 'sellerText'");
    view = (View) finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = (SwipeRefreshLayout) finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
  }

  /**
   * Nulls exactly the fields that inject set, so the target holds no view references afterwards.
   * Any field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.commonTitle = null;
    target.recyclerView = null;
    target.buyers = null;
    target.seller = null;
    target.buyersImage = null;
    target.buyersText = null;
    target.sellerImage = null;
    target.sellerText = null;
    target.swiperefreshlayout = null;
  }
}
