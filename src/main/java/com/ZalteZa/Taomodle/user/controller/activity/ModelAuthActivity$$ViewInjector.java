/*
 * Binds the views of the verification screen's layout to the matching fields of a
 * ModelAuthActivity, and unbinds them again. inject goes through a fixed list of resource ids in
 * order. For each id it looks the view up in source, casts it to the field's declared type and
 * stores it on target. For ten rows and buttons it also attaches a debouncing listener that
 * forwards to target.onClick, and the activity's onClick tells them apart by view id. reset nulls
 * every field that inject set, so both lists must change together when a field is added or
 * removed.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

/**
 * T lets one injector serve ModelAuthActivity and any subclass, because every access goes through
 * target's fields and its onClick method.
 */
public class ModelAuthActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.user.controller.activity.ModelAuthActivity> implements ButterKnife.Injector<T> {
  /**
   * finder hides where the lookups happen, and source is the object searched. One local holds each
   * found view, so each listener is attached to the view that was just found. findRequiredView
   * throws when the id is missing from the inflated layout, and the message names the quoted
   * field. The first missing view therefore stops injection and leaves every later field unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
    // castView takes its target type from the field it is assigned to. A layout element whose
    // class does not match the field's declared type fails here, and the error carries the same
    // quoted description.
    target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.tv_true_auth, "field 'tvTrueAuth'");
    target.tvTrueAuth = finder.castView(view, R.id.tv_true_auth, "field 'tvTrueAuth'");
    view = finder.findRequiredView(source, R.id.ll_complete_real_auth, "field 'llCompleteRealAuth'");
    target.llCompleteRealAuth = finder.castView(view, R.id.ll_complete_real_auth, "field 'llCompleteRealAuth'");
    // The description names both the field and the click method, because a missing view breaks
    // both bindings.
    view = finder.findRequiredView(source, R.id.btn_real_auth, "field 'btnRealAuth' and method 'onClick'");
    target.btnRealAuth = finder.castView(view, R.id.btn_real_auth, "field 'btnRealAuth'");
    // With the debouncing listener, repeat clicks are ignored until the main thread has handled
    // the previous one. A fast double tap on a row therefore opens its picker only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // The clicked view is passed on unchanged so the activity can switch on its id. target
          // is final so the anonymous listener can capture it.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sex_star, "field 'tvSexStar'");
    target.tvSexStar = finder.castView(view, R.id.tv_sex_star, "field 'tvSexStar'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.rl_sex_auth, "field 'rlSexAuth' and method 'onClick'");
    target.rlSexAuth = finder.castView(view, R.id.rl_sex_auth, "field 'rlSexAuth'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_palce_star, "field 'tvPalceStar'");
    target.tvPalceStar = finder.castView(view, R.id.tv_palce_star, "field 'tvPalceStar'");
    view = finder.findRequiredView(source, R.id.tv_adress, "field 'tvAdress'");
    target.tvAdress = finder.castView(view, R.id.tv_adress, "field 'tvAdress'");
    view = finder.findRequiredView(source, R.id.rl_place_auth, "field 'rlPlaceAuth' and method 'onClick'");
    target.rlPlaceAuth = finder.castView(view, R.id.rl_place_auth, "field 'rlPlaceAuth'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_height_star, "field 'tvHeightStar'");
    target.tvHeightStar = finder.castView(view, R.id.tv_height_star, "field 'tvHeightStar'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
    target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
    view = finder.findRequiredView(source, R.id.rl_height, "field 'rlHeight' and method 'onClick'");
    target.rlHeight = finder.castView(view, R.id.rl_height, "field 'rlHeight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_weight_star, "field 'tvWeightStar'");
    target.tvWeightStar = finder.castView(view, R.id.tv_weight_star, "field 'tvWeightStar'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.rl_weight, "field 'rlWeight' and method 'onClick'");
    target.rlWeight = finder.castView(view, R.id.rl_weight, "field 'rlWeight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bust_star, "field 'tvBustStar'");
    target.tvBustStar = finder.castView(view, R.id.tv_bust_star, "field 'tvBustStar'");
    view = finder.findRequiredView(source, R.id.tv_bust, "field 'tvBust'");
    target.tvBust = finder.castView(view, R.id.tv_bust, "field 'tvBust'");
    view = finder.findRequiredView(source, R.id.rl_bust, "field 'rlBust' and method 'onClick'");
    target.rlBust = finder.castView(view, R.id.rl_bust, "field 'rlBust'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_waistline_star, "field 'tvWaistlineStar'");
    target.tvWaistlineStar = finder.castView(view, R.id.tv_waistline_star, "field 'tvWaistlineStar'");
    view = finder.findRequiredView(source, R.id.tv_waist, "field 'tvWaist'");
    target.tvWaist = finder.castView(view, R.id.tv_waist, "field 'tvWaist'");
    view = finder.findRequiredView(source, R.id.rl_waist, "field 'rlWaist' and method 'onClick'");
    target.rlWaist = finder.castView(view, R.id.rl_waist, "field 'rlWaist'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_hip_star, "field 'tvHipStar'");
    target.tvHipStar = finder.castView(view, R.id.tv_hip_star, "field 'tvHipStar'");
    view = finder.findRequiredView(source, R.id.tv_hip, "field 'tvHip'");
    target.tvHip = finder.castView(view, R.id.tv_hip, "field 'tvHip'");
    view = finder.findRequiredView(source, R.id.rl_hip, "field 'rlHip' and method 'onClick'");
    target.rlHip = finder.castView(view, R.id.rl_hip, "field 'rlHip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The submit button gets the same forwarding listener, but a disabled button delivers no
    // clicks. Whether a press reaches onClick therefore depends on the enabled state the activity
    // sets.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_success_tip, "field 'tvSuccessTip'");
    target.tvSuccessTip = finder.castView(view, R.id.tv_success_tip, "field 'tvSuccessTip'");
    view = finder.findRequiredView(source, R.id.rl_success_tip, "field 'rlSuccessTip'");
    target.rlSuccessTip = finder.castView(view, R.id.rl_success_tip, "field 'rlSuccessTip'");
    view = finder.findRequiredView(source, R.id.tv_auth_state, "field 'tvAuthState'");
    target.tvAuthState = finder.castView(view, R.id.tv_auth_state, "field 'tvAuthState'");
    // This is the last click binding. The activity ignores this click until the server data has
    // arrived.
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The final lookup gets no listener; the activity switches this layout's visibility after the
    // data loads.
    view = finder.findRequiredView(source, R.id.ll_fans_layout, "field 'llFansLayout'");
    target.llFansLayout = finder.castView(view, R.id.ll_fans_layout, "field 'llFansLayout'");
  }

  /**
   * Nulls every field inject assigned, in the same order. It does not remove the listeners already
   * set on the views.
   */
  @Override public void reset(T target) {
    target.commonTitle = null;
    target.tvTrueAuth = null;
    target.llCompleteRealAuth = null;
    target.btnRealAuth = null;
    target.tvSexStar = null;
    target.tvSex = null;
    target.rlSexAuth = null;
    target.tvPalceStar = null;
    target.tvAdress = null;
    target.rlPlaceAuth = null;
    target.tvHeightStar = null;
    target.tvHeight = null;
    target.rlHeight = null;
    target.tvWeightStar = null;
    target.tvWeight = null;
    target.rlWeight = null;
    target.tvBustStar = null;
    target.tvBust = null;
    target.rlBust = null;
    target.tvWaistlineStar = null;
    target.tvWaist = null;
    target.rlWaist = null;
    target.tvHipStar = null;
    target.tvHip = null;
    target.rlHip = null;
    target.btnSubmit = null;
    target.tvSuccessTip = null;
    target.rlSuccessTip = null;
    target.tvAuthState = null;
    target.tvAdd = null;
    target.llFansLayout = null;
  }
}
