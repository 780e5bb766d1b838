/*
 * Binds the personal-info screen's views to the activity's fields and its clickable views to its
 * click handler. inject looks up each view by id in the given source, casts it to the field's type
 * and stores it on the target. For the clickable rows and the add button, it also installs a
 * listener that forwards the click to target.onClick. reset clears every field that inject set, so
 * the target stops holding those views. inject must run after the views exist in the source and
 * before the target reads its fields.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The type parameter lets subclasses of PersonInfoActivity use the same bindings, because every
 * field is reached through target.
 */
public class PersonInfoActivity$$ViewInjector<T extends PersonInfoActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup here is required: if an id is missing from the source, findRequiredView throws
   * with the quoted description. A layout lacking any one of these views therefore fails here, not
   * later with a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_image, "field 'headImage'");
    // castView checks the found view against the field's declared type (here SimpleDraweeView) and
    // throws with the description if the layout uses a different widget class.
    target.headImage = finder.castView(view, R.id.head_image, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.tv_sex_star, "field 'tvSexStar'");
    target.tvSexStar = finder.castView(view, R.id.tv_sex_star, "field 'tvSexStar'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    // The description names both the field and onClick because this one view feeds both bindings.
    // The listener below is attached to the same view object before view is reassigned, so these
    // lines must stay together in this order.
    view = finder.findRequiredView(source, R.id.rl_sex_auth, "field 'rlSexAuth' and method 'onClick'");
    target.rlSexAuth = finder.castView(view, R.id.rl_sex_auth, "field 'rlSexAuth'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, so a quick double tap reaches onClick once; doClick runs only for the accepted
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // All clickable views route to the single onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_palce_star, "field 'tvPalceStar'");
    target.tvPalceStar = finder.castView(view, R.id.tv_palce_star, "field 'tvPalceStar'");
    view = finder.findRequiredView(source, R.id.tv_adress, "field 'tvAdress'");
    target.tvAdress = finder.castView(view, R.id.tv_adress, "field 'tvAdress'");
    view = finder.findRequiredView(source, R.id.rl_place_auth, "field 'rlPlaceAuth' and method 'onClick'");
    target.rlPlaceAuth = finder.castView(view, R.id.rl_place_auth, "field 'rlPlaceAuth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_height_star, "field 'tvHeightStar'");
    target.tvHeightStar = finder.castView(view, R.id.tv_height_star, "field 'tvHeightStar'");
    view = finder.findRequiredView(source, R.id.tv_weight_star, "field 'tvWeightStar'");
    target.tvWeightStar = finder.castView(view, R.id.tv_weight_star, "field 'tvWeightStar'");
    view = finder.findRequiredView(source, R.id.tv_bust_star, "field 'tvBustStar'");
    target.tvBustStar = finder.castView(view, R.id.tv_bust_star, "field 'tvBustStar'");
    view = finder.findRequiredView(source, R.id.tv_waistline_star, "field 'tvWaistlineStar'");
    target.tvWaistlineStar = finder.castView(view, R.id.tv_waistline_star, "field 'tvWaistlineStar'");
    view = finder.findRequiredView(source, R.id.tv_hip_star, "field 'tvHipStar'");
    target.tvHipStar = finder.castView(view, R.id.tv_hip_star, "field 'tvHipStar'");
    view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.ll_model_attribute, "field 'llModelAttribute'");
    target.llModelAttribute = finder.castView(view, R.id.ll_model_attribute, "field 'llModelAttribute'");
    view = finder.findRequiredView(source, R.id.rl_height, "field 'rlHeight' and method 'onClick'");
    target.rlHeight = finder.castView(view, R.id.rl_height, "field 'rlHeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
    target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.rl_weight, "field 'rlWeight' and method 'onClick'");
    target.rlWeight = finder.castView(view, R.id.rl_weight, "field 'rlWeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bust, "field 'tvBust'");
    target.tvBust = finder.castView(view, R.id.tv_bust, "field 'tvBust'");
    view = finder.findRequiredView(source, R.id.rl_bust, "field 'rlBust' and method 'onClick'");
    target.rlBust = finder.castView(view, R.id.rl_bust, "field 'rlBust'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_waist, "field 'tvWaist'");
    target.tvWaist = finder.castView(view, R.id.tv_waist, "field 'tvWaist'");
    view = finder.findRequiredView(source, R.id.rl_waist, "field 'rlWaist' and method 'onClick'");
    target.rlWaist = finder.castView(view, R.id.rl_waist, "field 'rlWaist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hip, "field 'tvHip'");
    target.tvHip = finder.castView(view, R.id.tv_hip, "field 'tvHip'");
    view = finder.findRequiredView(source, R.id.rl_hip, "field 'rlHip' and method 'onClick'");
    target.rlHip = finder.castView(view, R.id.rl_hip, "field 'rlHip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    // tvAdd is the only TextView bound with a click handler; its clicks also go through onClick.
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // llFansLayout is bound without a listener; the activity only toggles its visibility.
    view = finder.findRequiredView(source, R.id.ll_fans_layout, "field 'llFansLayout'");
    target.llFansLayout = finder.castView(view, R.id.ll_fans_layout, "field 'llFansLayout'");
  }

  /**
   * Sets each field that inject assigned back to null. Listeners remain attached to the views, so
   * only the target's references are dropped.
   */
  @Override public void reset(T target) {
    target.headImage = null;
    target.tvSexStar = null;
    target.tvSex = null;
    target.rlSexAuth = null;
    target.tvPalceStar = null;
    target.tvAdress = null;
    target.rlPlaceAuth = null;
    target.tvHeightStar = null;
    target.tvWeightStar = null;
    target.tvBustStar = null;
    target.tvWaistlineStar = null;
    target.tvHipStar = null;
    target.commonTitle = null;
    target.llModelAttribute = null;
    target.rlHeight = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.rlWeight = null;
    target.tvBust = null;
    target.rlBust = null;
    target.tvWaist = null;
    target.rlWaist = null;
    target.tvHip = null;
    target.rlHip = null;
    target.errorLayout = null;
    target.etName = null;
    target.tvAdd = null;
    target.llFansLayout = null;
  }
}
