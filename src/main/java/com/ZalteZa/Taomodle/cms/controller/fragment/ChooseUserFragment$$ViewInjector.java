/*
 * Binds the 22 view fields of ChooseUserFragment to views in an inflated layout, and later clears
 * them. inject looks up each id with findRequiredView, casts the view to the field's declared type
 * with castView, and stores it on the target. The five range rows (height, weight, bust, waistline
 * and hipline) also get click listeners, and all of them forward to the target's single onClick.
 * ButterKnife.inject in the fragment's onCreateView drives inject, and ButterKnife.reset in
 * onDestroyView drives reset. The fields are therefore non-null only between those two calls.
 */
package com.ZalteZa.Taomodle.cms.controller.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;

/**
 * The bound T extends ChooseUserFragment, so the injector can reach the package-private fields and
 * the onClick method declared there.
 */
public class ChooseUserFragment$$ViewInjector<T extends ChooseUserFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing from source, findRequiredView fails and uses the quoted description in
    // its error. A layout that lacks any of these ids therefore stops injection at that field.
    view = (View) finder.findRequiredView(source, R.id.gridview_info, "field 'gridviewInfo'");
    target.gridviewInfo = (GridView) finder.castView(view, R.id.gridview_info, "field 'gridviewInfo'");
    view = (View) finder.findRequiredView(source, R.id.gridview_address, "field 'gridviewAddress'");
    target.gridviewAddress = (GridView) finder.castView(view, R.id.gridview_address, "field 'gridviewAddress'");
    view = (View) finder.findRequiredView(source, R.id.tv_height_min, "field 'tvHeightMin'");
    target.tvHeightMin = (TextView) finder.castView(view, R.id.tv_height_min, "field 'tvHeightMin'");
    view = (View) finder.findRequiredView(source, R.id.tv_height_select, "field 'tvHeightSelect'");
    target.tvHeightSelect = (TextView) finder.castView(view, R.id.tv_height_select, "field 'tvHeightSelect'");
    view = (View) finder.findRequiredView(source, R.id.tv_height_max, "field 'tvHeightMax'");
    target.tvHeightMax = (TextView) finder.castView(view, R.id.tv_height_max, "field 'tvHeightMax'");
    // The description names both the field and onClick because this one view is stored in the
    // field and also receives the click listener set just below.
    view = (View) finder.findRequiredView(source, R.id.ll_height, "field 'llHeight' and method 'onClick'");
    target.llHeight = (LinearLayout) finder.castView(view, R.id.ll_height, "field 'llHeight'");
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so rapid
    // taps on a row reach the fragment once. doClick passes the clicked view on, and the
    // fragment's onClick switches on its id to choose the range.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_weight_min, "field 'tvWeightMin'");
    target.tvWeightMin = (TextView) finder.castView(view, R.id.tv_weight_min, "field 'tvWeightMin'");
    view = (View) finder.findRequiredView(source, R.id.tv_weight_select, "field 'tvWeightSelect'");
    target.tvWeightSelect = (TextView) finder.castView(view, R.id.tv_weight_select, "field 'tvWeightSelect'");
    view = (View) finder.findRequiredView(source, R.id.tv_weight_max, "field 'tvWeightMax'");
    target.tvWeightMax = (TextView) finder.castView(view, R.id.tv_weight_max, "field 'tvWeightMax'");
    // This does the same binding as the height row, for weight. Every row's listener targets the
    // same method, and only the view id tells them apart.
    view = (View) finder.findRequiredView(source, R.id.ll_weight, "field 'llWeight' and method 'onClick'");
    target.llWeight = (LinearLayout) finder.castView(view, R.id.ll_weight, "field 'llWeight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_bust_min, "field 'tvBustMin'");
    target.tvBustMin = (TextView) finder.castView(view, R.id.tv_bust_min, "field 'tvBustMin'");
    view = (View) finder.findRequiredView(source, R.id.tv_bust_select, "field 'tvBustSelect'");
    target.tvBustSelect = (TextView) finder.castView(view, R.id.tv_bust_select, "field 'tvBustSelect'");
    view = (View) finder.findRequiredView(source, R.id.tv_bust_max, "field 'tvBustMax'");
    target.tvBustMax = (TextView) finder.castView(view, R.id.tv_bust_max, "field 'tvBustMax'");
    view = (View) finder.findRequiredView(source, R.id.ll_bust, "field 'llBust' and method 'onClick'");
    target.llBust = (LinearLayout) finder.castView(view, R.id.ll_bust, "field 'llBust'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_waistline_min, "field 'tvWaistlineMin'");
    target.tvWaistlineMin = (TextView) finder.castView(view, R.id.tv_waistline_min, "field 'tvWaistlineMin'");
    view = (View) finder.findRequiredView(source, R.id.tv_waistline_select, "field 'tvWaistlineSelect'");
    target.tvWaistlineSelect = (TextView) finder.castView(view, R.id.tv_waistline_select, "field 'tvWaistlineSelect'");
    view = (View) finder.findRequiredView(source, R.id.tv_waistline_max, "field 'tvWaistlineMax'");
    target.tvWaistlineMax = (TextView) finder.castView(view, R.id.tv_waistline_max, "field 'tvWaistlineMax'");
    view = (View) finder.findRequiredView(source, R.id.ll_waistline, "field 'llWaistline' and method 'onClick'");
    target.llWaistline = (LinearLayout) finder.castView(view, R.id.ll_waistline, "field 'llWaistline'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_hipline_min, "field 'tvHiplineMin'");
    target.tvHiplineMin = (TextView) finder.castView(view, R.id.tv_hipline_min, "field 'tvHiplineMin'");
    view = (View) finder.findRequiredView(source, R.id.tv_hipline_select, "field 'tvHiplineSelect'");
    target.tvHiplineSelect = (TextView) finder.castView(view, R.id.tv_hipline_select, "field 'tvHiplineSelect'");
    view = (View) finder.findRequiredView(source, R.id.tv_hipline_max, "field 'tvHiplineMax'");
    target.tvHiplineMax = (TextView) finder.castView(view, R.id.tv_hipline_max, "field 'tvHiplineMax'");
    // The hipline row is the last of the five clickable rows. No other views in this layout get
    // listeners from the injector.
    view = (View) finder.findRequiredView(source, R.id.ll_hipline, "field 'llHipline' and method 'onClick'");
    target.llHipline = (LinearLayout) finder.castView(view, R.id.ll_hipline, "field 'llHipline'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field that inject set, so the fragment keeps no references to views after its view
   * hierarchy is destroyed. Listeners attached in inject are not removed here.
   */
  @Override
  public void reset(T target) {
    target.gridviewInfo = null;
    target.gridviewAddress = null;
    target.tvHeightMin = null;
    target.tvHeightSelect = null;
    target.tvHeightMax = null;
    target.llHeight = null;
    target.tvWeightMin = null;
    target.tvWeightSelect = null;
    target.tvWeightMax = null;
    target.llWeight = null;
    target.tvBustMin = null;
    target.tvBustSelect = null;
    target.tvBustMax = null;
    target.llBust = null;
    target.tvWaistlineMin = null;
    target.tvWaistlineSelect = null;
    target.tvWaistlineMax = null;
    target.llWaistline = null;
    target.tvHiplineMin = null;
    target.tvHiplineSelect = null;
    target.tvHiplineMax = null;
    target.llHipline = null;
  }
}
