/*
 * Binds the order-detail row of FaceOrderMerchantStep1Adapter, filling ViewHolder3's seventeen
 * view fields from the row's layout. Each id is looked up as a required view. The text views, the
 * layout and the two recycler views are cast to their declared field types. bindViewHolder3 later
 * reads these fields to fill order, address, price and grabber data. reset clears every field that
 * inject sets.
 */
package com.ZalteZa.Taomodle.faceorder.controller.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class FaceOrderMerchantStep1Adapter$ViewHolder3$$ViewInjector<T extends FaceOrderMerchantStep1Adapter.ViewHolder3> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found View to the field's declared type. If the layout element has a
    // different class, the cast fails and the message names the field.
    view = finder.findRequiredView(source, R.id.good_get_button, "field 'goodGetButton'");
    target.goodGetButton = finder.castView(view, R.id.good_get_button, "field 'goodGetButton'");
    view = finder.findRequiredView(source, R.id.good_picture_require_view, "field 'goodPictureRequireView'");
    target.goodPictureRequireView = finder.castView(view, R.id.good_picture_require_view, "field 'goodPictureRequireView'");
    // Two separate recycler views are bound: recycler_view goes to recyclerView and recycler_view2
    // goes to recyclerView2. The adapter fills them with different nested lists.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.good_order_id_view, "field 'goodOrderIdView'");
    target.goodOrderIdView = finder.castView(view, R.id.good_order_id_view, "field 'goodOrderIdView'");
    view = finder.findRequiredView(source, R.id.good_order_time, "field 'goodOrderTime'");
    target.goodOrderTime = finder.castView(view, R.id.good_order_time, "field 'goodOrderTime'");
    view = finder.findRequiredView(source, R.id.username_view, "field 'usernameView'");
    target.usernameView = finder.castView(view, R.id.username_view, "field 'usernameView'");
    view = finder.findRequiredView(source, R.id.tel_view, "field 'telView'");
    target.telView = finder.castView(view, R.id.tel_view, "field 'telView'");
    view = finder.findRequiredView(source, R.id.address_view, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.address_view, "field 'addressView'");
    view = finder.findRequiredView(source, R.id.address_view2, "field 'addressView2'");
    target.addressView2 = finder.castView(view, R.id.address_view2, "field 'addressView2'");
    view = finder.findRequiredView(source, R.id.deposit_view, "field 'depositView'");
    target.depositView = finder.castView(view, R.id.deposit_view, "field 'depositView'");
    view = finder.findRequiredView(source, R.id.reward_view, "field 'rewardView'");
    target.rewardView = finder.castView(view, R.id.reward_view, "field 'rewardView'");
    view = finder.findRequiredView(source, R.id.service_charge, "field 'serviceCharge'");
    target.serviceCharge = finder.castView(view, R.id.service_charge, "field 'serviceCharge'");
    view = finder.findRequiredView(source, R.id.total_price_view, "field 'totalPriceView'");
    target.totalPriceView = finder.castView(view, R.id.total_price_view, "field 'totalPriceView'");
    view = finder.findRequiredView(source, R.id.recycler_view2, "field 'recyclerView2'");
    target.recyclerView2 = finder.castView(view, R.id.recycler_view2, "field 'recyclerView2'");
    view = finder.findRequiredView(source, R.id.model_list, "field 'modelList'");
    target.modelList = finder.castView(view, R.id.model_list, "field 'modelList'");
    // freeRl, addressLL and ll3 are declared as plain View, so the found view is assigned directly
    // with no cast. The adapter only toggles their visibility or sets a click listener on them.
    view = finder.findRequiredView(source, R.id.free_rl, "field 'freeRl'");
    target.freeRl = view;
    view = finder.findRequiredView(source, R.id.address_ll, "field 'addressLL'");
    target.addressLL = view;
    view = finder.findRequiredView(source, R.id.ll3, "field 'll3'");
    target.ll3 = view;
  }

  /**
   * Nulls the same seventeen fields in the same order as inject, so the holder stops referencing
   * the detached layout.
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
