/*
 * Looks up every view of the order details row for FaceOrderModelStep1Adapter.ViewHolder3 by id
 * and stores it in the matching holder field, and reset nulls those same fields. Each id goes
 * through findRequiredView, so the row layout must contain all of them. Typed fields also go
 * through castView, so each view must be the widget class its field declares. bindViewHolder3 in
 * the adapter then reads these fields without null checks.
 */
package com.ZalteZa.Taomodle.faceorder.controller.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class FaceOrderModelStep1Adapter$ViewHolder3$$ViewInjector<T extends FaceOrderModelStep1Adapter.ViewHolder3> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.good_get_button, "field 'goodGetButton'");
    target.goodGetButton = (TextView) finder.castView(view, R.id.good_get_button, "field 'goodGetButton'");
    // goodPictureRequireView must be a LinearLayout, since the adapter clears it and adds one
    // TextView per photo requirement string.
    view = (View) finder.findRequiredView(source, R.id.good_picture_require_view, "field 'goodPictureRequireView'");
    target.goodPictureRequireView = (LinearLayout) finder.castView(view, R.id.good_picture_require_view, "field 'goodPictureRequireView'");
    // recyclerView must be a support RecyclerView because the adapter hands it to
    // FaceOrderConsultAdapter.setRecyclerView when photo detail images exist.
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.good_order_id_view, "field 'goodOrderIdView'");
    target.goodOrderIdView = (TextView) finder.castView(view, R.id.good_order_id_view, "field 'goodOrderIdView'");
    view = (View) finder.findRequiredView(source, R.id.good_order_time, "field 'goodOrderTime'");
    target.goodOrderTime = (TextView) finder.castView(view, R.id.good_order_time, "field 'goodOrderTime'");
    view = (View) finder.findRequiredView(source, R.id.username_view, "field 'usernameView'");
    target.usernameView = (TextView) finder.castView(view, R.id.username_view, "field 'usernameView'");
    view = (View) finder.findRequiredView(source, R.id.tel_view, "field 'telView'");
    target.telView = (TextView) finder.castView(view, R.id.tel_view, "field 'telView'");
    view = (View) finder.findRequiredView(source, R.id.address_view, "field 'addressView'");
    target.addressView = (TextView) finder.castView(view, R.id.address_view, "field 'addressView'");
    view = (View) finder.findRequiredView(source, R.id.address_view2, "field 'addressView2'");
    target.addressView2 = (TextView) finder.castView(view, R.id.address_view2, "field 'addressView2'");
    view = (View) finder.findRequiredView(source, R.id.deposit_view, "field 'depositView'");
    target.depositView = (TextView) finder.castView(view, R.id.deposit_view, "field 'depositView'");
    view = (View) finder.findRequiredView(source, R.id.reward_view, "field 'rewardView'");
    target.rewardView = (TextView) finder.castView(view, R.id.reward_view, "field 'rewardView'");
    view = (View) finder.findRequiredView(source, R.id.service_charge, "field 'serviceCharge'");
    target.serviceCharge = (TextView) finder.castView(view, R.id.service_charge, "field 'serviceCharge'");
    view = (View) finder.findRequiredView(source, R.id.total_price_view, "field 'totalPriceView'");
    target.totalPriceView = (TextView) finder.castView(view, R.id.total_price_view, "field 'totalPriceView'");
    // recyclerView2 receives a FaceOrderPortraitAdapter grid of avatars and is shown or hidden
    // depending on whether the model list has entries.
    view = (View) finder.findRequiredView(source, R.id.recycler_view2, "field 'recyclerView2'");
    target.recyclerView2 = (RecyclerView) finder.castView(view, R.id.recycler_view2, "field 'recyclerView2'");
    // modelList shows how many models are in the list, and zero when the list is null.
    view = (View) finder.findRequiredView(source, R.id.model_list, "field 'modelList'");
    target.modelList = (TextView) finder.castView(view, R.id.model_list, "field 'modelList'");
    // freeRl, addressLL and ll3 are declared as plain View, so they are assigned without castView
    // and any widget class with these ids is accepted.
    view = (View) finder.findRequiredView(source, R.id.free_rl, "field 'freeRl'");
    target.freeRl = view;
    // addressLL is hidden as a block when the product deal value is "2"; otherwise it is shown and
    // the receiver fields are filled.
    view = (View) finder.findRequiredView(source, R.id.address_ll, "field 'addressLL'");
    target.addressLL = view;
    // ll3 gets the click listener that opens the model list screen, and it is set only when the
    // model list has entries.
    view = (View) finder.findRequiredView(source, R.id.ll3, "field 'll3'");
    target.ll3 = view;
  }

  /**
   * Nulls all eighteen fields that inject assigned, so the holder drops its references to the
   * row's views.
   */
  @Override public void reset(T target) {
    target.goodGetButton = null;
    target.goodPictureRequireView = null;
    target.recyclerView = null;
    target.goodOrderIdView = null;
    target.goodOrderTime = null;
    target.usernameView = null;
    target.telView = null;
    target.addressView = null;
    target.addressView2 = null;
    target.depositView = null;
    target.rewardView = null;
    target.serviceCharge = null;
    target.totalPriceView = null;
    target.recyclerView2 = null;
    target.modelList = null;
    target.freeRl = null;
    target.addressLL = null;
    target.ll3 = null;
  }
}
