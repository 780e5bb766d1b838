/*
 * Binds the views of an order detail layout to fields of an OrderDetailActivity and routes clicks
 * on six of them to that activity's single onClick method. ButterKnife calls inject with a Finder
 * and a source object. Each step asks the finder for a required view by resource id, casts it to
 * the field's declared type and stores it on the target. The six clickable views also get a
 * DebouncingOnClickListener that forwards the clicked view to target.onClick. reset later nulls
 * the same fields, and inject must run before any code reads them.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;

/**
 * The type parameter lets one injector serve OrderDetailActivity or any subclass of it. Because
 * inject writes target fields directly, every bound field must be visible from this package, so
 * none of them can be private.
 */
public class OrderDetailActivity$$ViewInjector<T extends OrderDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Lookups run in a fixed order, and the first one that fails throws, leaving earlier fields
   * assigned and later ones null. target is final because the anonymous listeners below capture
   * it. The source is whatever root the finder searches, so the same body works for any root the
   * finder supports.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn. A listener step must come right after its own
    // lookup, before the next assignment replaces this value.
    View view;
    // findRequiredView throws an IllegalStateException naming the description string when the id
    // is absent from the source, so a layout lacking any of these ids fails here rather than
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_state_one, "field 'tvStateOne'");
    // castView converts the plain View to the field's declared type. A view of the wrong class
    // also ends injection, with an error carrying the same description.
    target.tvStateOne = finder.castView(view, R.id.tv_state_one, "field 'tvStateOne'");
    view = finder.findRequiredView(source, R.id.iv_one_two, "field 'ivOneTwo'");
    target.ivOneTwo = finder.castView(view, R.id.iv_one_two, "field 'ivOneTwo'");
    view = finder.findRequiredView(source, R.id.tv_state_two, "field 'tvStateTwo'");
    target.tvStateTwo = finder.castView(view, R.id.tv_state_two, "field 'tvStateTwo'");
    view = finder.findRequiredView(source, R.id.iv_two_three, "field 'ivTwoThree'");
    target.ivTwoThree = finder.castView(view, R.id.iv_two_three, "field 'ivTwoThree'");
    view = finder.findRequiredView(source, R.id.tv_state_three, "field 'tvStateThree'");
    target.tvStateThree = finder.castView(view, R.id.tv_state_three, "field 'tvStateThree'");
    view = finder.findRequiredView(source, R.id.iv_three_four, "field 'ivThreeFour'");
    target.ivThreeFour = finder.castView(view, R.id.iv_three_four, "field 'ivThreeFour'");
    view = finder.findRequiredView(source, R.id.tv_state_four, "field 'tvStateFour'");
    target.tvStateFour = finder.castView(view, R.id.tv_state_four, "field 'tvStateFour'");
    view = finder.findRequiredView(source, R.id.iv_four_five, "field 'ivFourFive'");
    target.ivFourFive = finder.castView(view, R.id.iv_four_five, "field 'ivFourFive'");
    view = finder.findRequiredView(source, R.id.tv_state_five, "field 'tvStateFive'");
    target.tvStateFive = finder.castView(view, R.id.tv_state_five, "field 'tvStateFive'");
    // tvStateTitle and tvStateTitleDes follow the five state fields and the four image fields
    // bound between them above.
    view = finder.findRequiredView(source, R.id.tv_state_title, "field 'tvStateTitle'");
    target.tvStateTitle = finder.castView(view, R.id.tv_state_title, "field 'tvStateTitle'");
    view = finder.findRequiredView(source, R.id.tv_state_title_des, "field 'tvStateTitleDes'");
    target.tvStateTitleDes = finder.castView(view, R.id.tv_state_title_des, "field 'tvStateTitleDes'");
    // The description names both the field and onClick, so a missing profile_head view reports
    // that the click binding failed too.
    view = finder.findRequiredView(source, R.id.profile_head, "field 'profileHead' and method 'onClick'");
    target.profileHead = finder.castView(view, R.id.profile_head, "field 'profileHead'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap reaches onClick once. The listener is set on the same
    // view just stored in profileHead.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Each listener passes the clicked view unchanged, so the activity's onClick must tell the
        // six sources apart by the view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_head_name, "field 'tvHeadName'");
    target.tvHeadName = finder.castView(view, R.id.tv_head_name, "field 'tvHeadName'");
    view = finder.findRequiredView(source, R.id.sdv_head_img, "field 'sdvHeadImg'");
    target.sdvHeadImg = finder.castView(view, R.id.sdv_head_img, "field 'sdvHeadImg'");
    view = finder.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice'");
    target.tvProductPrice = finder.castView(view, R.id.tv_product_price, "field 'tvProductPrice'");
    view = finder.findRequiredView(source, R.id.tv_seller_logistic, "field 'tvSellerLogistic'");
    target.tvSellerLogistic = finder.castView(view, R.id.tv_seller_logistic, "field 'tvSellerLogistic'");
    view = finder.findRequiredView(source, R.id.tv_seller_amount_monery, "field 'tvSellerAmountMonery'");
    target.tvSellerAmountMonery = finder.castView(view, R.id.tv_seller_amount_monery, "field 'tvSellerAmountMonery'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
    // Titles and images come in five pairs, from tvProcessTitle1 with sdvProcessImg1 through
    // tvProcessTitle5 with sdvProcessImg5, and each pair is bound title first.
    view = finder.findRequiredView(source, R.id.tv_process_title1, "field 'tvProcessTitle1'");
    target.tvProcessTitle1 = finder.castView(view, R.id.tv_process_title1, "field 'tvProcessTitle1'");
    view = finder.findRequiredView(source, R.id.sdv_process_img1, "field 'sdvProcessImg1'");
    target.sdvProcessImg1 = finder.castView(view, R.id.sdv_process_img1, "field 'sdvProcessImg1'");
    view = finder.findRequiredView(source, R.id.tv_process_title2, "field 'tvProcessTitle2'");
    target.tvProcessTitle2 = finder.castView(view, R.id.tv_process_title2, "field 'tvProcessTitle2'");
    view = finder.findRequiredView(source, R.id.sdv_process_img2, "field 'sdvProcessImg2'");
    target.sdvProcessImg2 = finder.castView(view, R.id.sdv_process_img2, "field 'sdvProcessImg2'");
    view = finder.findRequiredView(source, R.id.tv_process_title3, "field 'tvProcessTitle3'");
    target.tvProcessTitle3 = finder.castView(view, R.id.tv_process_title3, "field 'tvProcessTitle3'");
    view = finder.findRequiredView(source, R.id.sdv_process_img3, "field 'sdvProcessImg3'");
    target.sdvProcessImg3 = finder.castView(view, R.id.sdv_process_img3, "field 'sdvProcessImg3'");
    view = finder.findRequiredView(source, R.id.tv_process_title4, "field 'tvProcessTitle4'");
    target.tvProcessTitle4 = finder.castView(view, R.id.tv_process_title4, "field 'tvProcessTitle4'");
    view = finder.findRequiredView(source, R.id.sdv_process_img4, "field 'sdvProcessImg4'");
    target.sdvProcessImg4 = finder.castView(view, R.id.sdv_process_img4, "field 'sdvProcessImg4'");
    view = finder.findRequiredView(source, R.id.tv_process_title5, "field 'tvProcessTitle5'");
    target.tvProcessTitle5 = finder.castView(view, R.id.tv_process_title5, "field 'tvProcessTitle5'");
    view = finder.findRequiredView(source, R.id.sdv_process_img5, "field 'sdvProcessImg5'");
    target.sdvProcessImg5 = finder.castView(view, R.id.sdv_process_img5, "field 'sdvProcessImg5'");
    // llShootRequire takes the ll_shoot_require id. tvShootRequire, bound later, takes the
    // separate tv_shoot_require id.
    view = finder.findRequiredView(source, R.id.ll_shoot_require, "field 'llShootRequire'");
    target.llShootRequire = finder.castView(view, R.id.ll_shoot_require, "field 'llShootRequire'");
    view = finder.findRequiredView(source, R.id.tv_product_deadline, "field 'tvProductDeadline'");
    target.tvProductDeadline = finder.castView(view, R.id.tv_product_deadline, "field 'tvProductDeadline'");
    // Value fields are separate from their label fields. tvSellerAmountMonery above and
    // tvSellerAmountTitle near the end take different ids from tvSellerAmountMoneryValue.
    view = finder.findRequiredView(source, R.id.tv_seller_amount_monery_value, "field 'tvSellerAmountMoneryValue'");
    target.tvSellerAmountMoneryValue = finder.castView(view, R.id.tv_seller_amount_monery_value, "field 'tvSellerAmountMoneryValue'");
    view = finder.findRequiredView(source, R.id.tv_reward_value, "field 'tvRewardValue'");
    target.tvRewardValue = finder.castView(view, R.id.tv_reward_value, "field 'tvRewardValue'");
    view = finder.findRequiredView(source, R.id.tv_total_money_value, "field 'tvTotalMoneyValue'");
    target.tvTotalMoneyValue = finder.castView(view, R.id.tv_total_money_value, "field 'tvTotalMoneyValue'");
    view = finder.findRequiredView(source, R.id.tv_order_uuid, "field 'tvOrderUuid'");
    target.tvOrderUuid = finder.castView(view, R.id.tv_order_uuid, "field 'tvOrderUuid'");
    view = finder.findRequiredView(source, R.id.tv_order_created_at, "field 'tvOrderCreatedAt'");
    target.tvOrderCreatedAt = finder.castView(view, R.id.tv_order_created_at, "field 'tvOrderCreatedAt'");
    view = finder.findRequiredView(source, R.id.tv_receiver, "field 'tvReceiver'");
    target.tvReceiver = finder.castView(view, R.id.tv_receiver, "field 'tvReceiver'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_region, "field 'tvRegion'");
    target.tvRegion = finder.castView(view, R.id.tv_region, "field 'tvRegion'");
    view = finder.findRequiredView(source, R.id.tv_address_detail, "field 'tvAddressDetail'");
    target.tvAddressDetail = finder.castView(view, R.id.tv_address_detail, "field 'tvAddressDetail'");
    // llPayEwm, the pay button and the cancel button are looked up one after another. The two
    // buttons are wired for clicks, but the container is not.
    view = finder.findRequiredView(source, R.id.ll_pay_ewm, "field 'llPayEwm'");
    target.llPayEwm = finder.castView(view, R.id.ll_pay_ewm, "field 'llPayEwm'");
    // tvPayButton and tvPayCancel each get their own listener instance, yet both forward to the
    // same onClick.
    view = finder.findRequiredView(source, R.id.tv_pay_button, "field 'tvPayButton' and method 'onClick'");
    target.tvPayButton = finder.castView(view, R.id.tv_pay_button, "field 'tvPayButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_cancel, "field 'tvPayCancel' and method 'onClick'");
    target.tvPayCancel = finder.castView(view, R.id.tv_pay_cancel, "field 'tvPayCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // orderTitle and the five fields from tvPay through tvEnd are bound without listeners, so this
    // class routes no taps from them.
    view = finder.findRequiredView(source, R.id.order_title, "field 'orderTitle'");
    target.orderTitle = finder.castView(view, R.id.order_title, "field 'orderTitle'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view = finder.findRequiredView(source, R.id.tv_receive, "field 'tvReceive'");
    target.tvReceive = finder.castView(view, R.id.tv_receive, "field 'tvReceive'");
    view = finder.findRequiredView(source, R.id.tv_accept, "field 'tvAccept'");
    target.tvAccept = finder.castView(view, R.id.tv_accept, "field 'tvAccept'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'");
    target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'");
    view = finder.findRequiredView(source, R.id.tv_product_shot_type, "field 'tvProductShotType'");
    target.tvProductShotType = finder.castView(view, R.id.tv_product_shot_type, "field 'tvProductShotType'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_shoot_require, "field 'tvShootRequire'");
    target.tvShootRequire = finder.castView(view, R.id.tv_shoot_require, "field 'tvShootRequire'");
    // This class attaches no listener to tvLeftBtn or tvRightBtn, unlike tvPayButton and
    // tvPayCancel.
    view = finder.findRequiredView(source, R.id.tv_left_btn, "field 'tvLeftBtn'");
    target.tvLeftBtn = finder.castView(view, R.id.tv_left_btn, "field 'tvLeftBtn'");
    view = finder.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn'");
    target.tvRightBtn = finder.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'");
    // ivSweepImg is one of the six views whose clicks reach onClick.
    view = finder.findRequiredView(source, R.id.iv_sweep_img, "field 'ivSweepImg' and method 'onClick'");
    target.ivSweepImg = finder.castView(view, R.id.iv_sweep_img, "field 'ivSweepImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // gvShootReferPic is cast to whatever type the activity declares, and the view found at
    // gv_shoot_refer_pic must be an instance of that type.
    view = finder.findRequiredView(source, R.id.gv_shoot_refer_pic, "field 'gvShootReferPic'");
    target.gvShootReferPic = finder.castView(view, R.id.gv_shoot_refer_pic, "field 'gvShootReferPic'");
    view = finder.findRequiredView(source, R.id.ll_bottom_btn, "field 'llBottomBtn'");
    target.llBottomBtn = finder.castView(view, R.id.ll_bottom_btn, "field 'llBottomBtn'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
    // Field and id names differ here: the view with id tv_product_address is stored in llAddress,
    // so its class is checked against llAddress's declared type.
    view = finder.findRequiredView(source, R.id.tv_product_address, "field 'llAddress'");
    target.llAddress = finder.castView(view, R.id.tv_product_address, "field 'llAddress'");
    view = finder.findRequiredView(source, R.id.ll_logistics_type_layout, "field 'llLogisticsTypeLayout'");
    target.llLogisticsTypeLayout = finder.castView(view, R.id.ll_logistics_type_layout, "field 'llLogisticsTypeLayout'");
    // Likewise, the id ll_logistics_free_type_layout fills the field named
    // getLlLogisticsTypeLayout. That field is distinct from llLogisticsTypeLayout, which is bound
    // just before.
    view = finder.findRequiredView(source, R.id.ll_logistics_free_type_layout, "field 'getLlLogisticsTypeLayout'");
    target.getLlLogisticsTypeLayout = finder.castView(view, R.id.ll_logistics_free_type_layout, "field 'getLlLogisticsTypeLayout'");
    view = finder.findRequiredView(source, R.id.rl_order_detail, "field 'rlOrderDetail'");
    target.rlOrderDetail = finder.castView(view, R.id.rl_order_detail, "field 'rlOrderDetail'");
    // llMchat and tvProductUrl are the last two views given a listener, and both forward to
    // onClick like the others.
    view = finder.findRequiredView(source, R.id.ll_mchat, "field 'llMchat' and method 'onClick'");
    target.llMchat = finder.castView(view, R.id.ll_mchat, "field 'llMchat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_product_url, "field 'tvProductUrl' and method 'onClick'");
    target.tvProductUrl = finder.castView(view, R.id.tv_product_url, "field 'tvProductUrl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The remaining lookups bind the fee, amount and reward rows with their value and title
    // fields, then ivStateBackground, all with no listeners.
    view = finder.findRequiredView(source, R.id.ll_fee, "field 'llFee'");
    target.llFee = finder.castView(view, R.id.ll_fee, "field 'llFee'");
    view = finder.findRequiredView(source, R.id.tv_fee_value, "field 'tvFeeValue'");
    target.tvFeeValue = finder.castView(view, R.id.tv_fee_value, "field 'tvFeeValue'");
    view = finder.findRequiredView(source, R.id.ll_amount, "field 'llAmount'");
    target.llAmount = finder.castView(view, R.id.ll_amount, "field 'llAmount'");
    view = finder.findRequiredView(source, R.id.ll_reward, "field 'llReward'");
    target.llReward = finder.castView(view, R.id.ll_reward, "field 'llReward'");
    view = finder.findRequiredView(source, R.id.tv_seller_amount_title, "field 'tvSellerAmountTitle'");
    target.tvSellerAmountTitle = finder.castView(view, R.id.tv_seller_amount_title, "field 'tvSellerAmountTitle'");
    view = finder.findRequiredView(source, R.id.iv_state_background, "field 'ivStateBackground'");
    // ivStateBackground is the final field. If its lookup throws, every field above has already
    // been set on the target.
    target.ivStateBackground = finder.castView(view, R.id.iv_state_background, "field 'ivStateBackground'");
  }

  /**
   * Sets each field that inject assigns back to null, in the same order, so the target no longer
   * holds its views once unbound. It does not detach the click listeners, so the views still
   * forward to the target's onClick if they are clicked.
   */
  @Override public void reset(T target) {
    // A field read after reset is null, so activity code that touches these views after unbinding
    // fails with a NullPointerException.
    target.tvStateOne = null;
    target.ivOneTwo = null;
    target.tvStateTwo = null;
    target.ivTwoThree = null;
    target.tvStateThree = null;
    target.ivThreeFour = null;
    target.tvStateFour = null;
    target.ivFourFive = null;
    target.tvStateFive = null;
    target.tvStateTitle = null;
    target.tvStateTitleDes = null;
    target.profileHead = null;
    target.tvHeadName = null;
    target.sdvHeadImg = null;
    target.tvProductPrice = null;
    target.tvSellerLogistic = null;
    target.tvSellerAmountMonery = null;
    target.tvProgress = null;
    target.tvProcessTitle1 = null;
    target.sdvProcessImg1 = null;
    target.tvProcessTitle2 = null;
    target.sdvProcessImg2 = null;
    target.tvProcessTitle3 = null;
    target.sdvProcessImg3 = null;
    target.tvProcessTitle4 = null;
    target.sdvProcessImg4 = null;
    target.tvProcessTitle5 = null;
    target.sdvProcessImg5 = null;
    target.llShootRequire = null;
    target.tvProductDeadline = null;
    target.tvSellerAmountMoneryValue = null;
    target.tvRewardValue = null;
    target.tvTotalMoneyValue = null;
    target.tvOrderUuid = null;
    target.tvOrderCreatedAt = null;
    target.tvReceiver = null;
    target.tvMobile = null;
    target.tvRegion = null;
    target.tvAddressDetail = null;
    // llPayEwm is cleared with the other fields. reset runs no view-specific cleanup, only
    // reference clearing.
    target.llPayEwm = null;
    target.tvPayButton = null;
    target.tvPayCancel = null;
    target.orderTitle = null;
    target.tvPay = null;
    target.tvReceive = null;
    target.tvAccept = null;
    target.tvBack = null;
    target.tvEnd = null;
    target.tvProductShotType = null;
    target.tvProductName = null;
    target.tvShootRequire = null;
    target.tvLeftBtn = null;
    target.tvRightBtn = null;
    target.ivSweepImg = null;
    target.gvShootReferPic = null;
    target.llBottomBtn = null;
    target.errorLayout = null;
    target.llAddress = null;
    target.llLogisticsTypeLayout = null;
    target.getLlLogisticsTypeLayout = null;
    target.rlOrderDetail = null;
    target.llMchat = null;
    target.tvProductUrl = null;
    target.llFee = null;
    target.tvFeeValue = null;
    target.llAmount = null;
    target.llReward = null;
    target.tvSellerAmountTitle = null;
    // The nulling needs no particular order, because none of these assignments reads another
    // field.
    target.ivStateBackground = null;
  }
}
