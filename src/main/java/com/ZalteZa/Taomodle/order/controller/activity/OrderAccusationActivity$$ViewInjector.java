/*
 * Binds each required view of the accusation activity's layout into the activity's fields, and
 * routes clicks on the avatar image and the six option views to the activity's single onClick
 * handler. The inject method works through the views in a fixed sequence: it finds each view by
 * id, casts it to its field's type, and for clickable views installs a debouncing listener. The
 * reset method clears every field that inject sets, so the activity keeps no view references after
 * unbinding. Each lookup is required, so a layout missing any of these ids makes inject fail with
 * that field named in the message.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

/**
 * The type bound lets the code write the target's package-private view fields directly, without
 * reflection.
 */
public class OrderAccusationActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.order.controller.activity.OrderAccusationActivity> implements ButterKnife.Injector<T> {
  /**
   * The source argument is the object the views are searched in, and the finder decides how to
   * search it. The single local variable is reused for every lookup, so each listener must be
   * attached before the next lookup overwrites it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names only the field, and ButterKnife puts it in the error it throws
    // when the id is absent.
    view = finder.findRequiredView(source, R.id.wallet_settings_title, "field 'walletSettingsTitle'");
    target.walletSettingsTitle = finder.castView(view, R.id.wallet_settings_title, "field 'walletSettingsTitle'");
    // This id also has a click binding, so the description names the onClick method as well as the
    // field. That way a missing view reports both of its uses.
    view = finder.findRequiredView(source, R.id.img_accusaion_layout, "field 'imgAccusaionLayout' and method 'onClick'");
    target.imgAccusaionLayout = finder.castView(view, R.id.img_accusaion_layout, "field 'imgAccusaionLayout'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. The click is passed on as a plain View, and the activity's onClick sorts it out by
    // id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_accusaion_time, "field 'tvAccusaionTime'");
    target.tvAccusaionTime = finder.castView(view, R.id.tv_accusaion_time, "field 'tvAccusaionTime'");
    view = finder.findRequiredView(source, R.id.rl_accusation_up, "field 'rlAccusationUp'");
    target.rlAccusationUp = finder.castView(view, R.id.rl_accusation_up, "field 'rlAccusationUp'");
    view = finder.findRequiredView(source, R.id.tv_accusaion_place, "field 'tvAccusaionPlace'");
    target.tvAccusaionPlace = finder.castView(view, R.id.tv_accusaion_place, "field 'tvAccusaionPlace'");
    view = finder.findRequiredView(source, R.id.ll_accusation_titile, "field 'llAccusationTitile'");
    target.llAccusationTitile = finder.castView(view, R.id.ll_accusation_titile, "field 'llAccusationTitile'");
    view = finder.findRequiredView(source, R.id.tv_cont1, "field 'tvCont1' and method 'onClick'");
    target.tvCont1 = finder.castView(view, R.id.tv_cont1, "field 'tvCont1'");
    // The same listener pattern is used for all six option views, tv_cont1 through tv_cont6. Each
    // one calls the same target method, so toggling happens in the activity and not here.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cont2, "field 'tvCont2' and method 'onClick'");
    target.tvCont2 = finder.castView(view, R.id.tv_cont2, "field 'tvCont2'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cont3, "field 'tvCont3' and method 'onClick'");
    target.tvCont3 = finder.castView(view, R.id.tv_cont3, "field 'tvCont3'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cont4, "field 'tvCont4' and method 'onClick'");
    target.tvCont4 = finder.castView(view, R.id.tv_cont4, "field 'tvCont4'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cont5, "field 'tvCont5' and method 'onClick'");
    target.tvCont5 = finder.castView(view, R.id.tv_cont5, "field 'tvCont5'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cont6, "field 'tvCont6' and method 'onClick'");
    target.tvCont6 = finder.castView(view, R.id.tv_cont6, "field 'tvCont6'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // From here to the end of inject the views are bound as fields only, with no click handling
    // attached.
    view = finder.findRequiredView(source, R.id.ll_accusation_content, "field 'llAccusationContent'");
    target.llAccusationContent = finder.castView(view, R.id.ll_accusation_content, "field 'llAccusationContent'");
    view = finder.findRequiredView(source, R.id.tv_acc1, "field 'tvAcc1'");
    target.tvAcc1 = finder.castView(view, R.id.tv_acc1, "field 'tvAcc1'");
    view = finder.findRequiredView(source, R.id.tv_acc2, "field 'tvAcc2'");
    target.tvAcc2 = finder.castView(view, R.id.tv_acc2, "field 'tvAcc2'");
    view = finder.findRequiredView(source, R.id.tv_acc3, "field 'tvAcc3'");
    target.tvAcc3 = finder.castView(view, R.id.tv_acc3, "field 'tvAcc3'");
    view = finder.findRequiredView(source, R.id.tv_acc4, "field 'tvAcc4'");
    target.tvAcc4 = finder.castView(view, R.id.tv_acc4, "field 'tvAcc4'");
    view = finder.findRequiredView(source, R.id.tv_acc5, "field 'tvAcc5'");
    target.tvAcc5 = finder.castView(view, R.id.tv_acc5, "field 'tvAcc5'");
    view = finder.findRequiredView(source, R.id.rl_accusation_success, "field 'rlAccusationSuccess'");
    target.rlAccusationSuccess = finder.castView(view, R.id.rl_accusation_success, "field 'rlAccusationSuccess'");
    view = finder.findRequiredView(source, R.id.bottom_bar_title, "field 'bottomBarTitle'");
    target.bottomBarTitle = finder.castView(view, R.id.bottom_bar_title, "field 'bottomBarTitle'");
  }

  /**
   * Sets to null each of the 21 fields that inject assigned. It does not detach the click
   * listeners, which stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.walletSettingsTitle = null;
    target.imgAccusaionLayout = null;
    target.tvName = null;
    target.tvAccusaionTime = null;
    target.rlAccusationUp = null;
    target.tvAccusaionPlace = null;
    target.llAccusationTitile = null;
    target.tvCont1 = null;
    target.tvCont2 = null;
    target.tvCont3 = null;
    target.tvCont4 = null;
    target.tvCont5 = null;
    target.tvCont6 = null;
    target.llAccusationContent = null;
    target.tvAcc1 = null;
    target.tvAcc2 = null;
    target.tvAcc3 = null;
    target.tvAcc4 = null;
    target.tvAcc5 = null;
    target.rlAccusationSuccess = null;
    target.bottomBarTitle = null;
  }
}
