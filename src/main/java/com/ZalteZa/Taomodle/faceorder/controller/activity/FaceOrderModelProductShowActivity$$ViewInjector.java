/*
 * Binds the views of the product-show upload screen into the activity's fields and clears them
 * again. inject looks up each of thirteen view ids in the source through the finder, casts each
 * view to its field's declared type and stores it on the target. reset sets those same thirteen
 * fields back to null, so the target stops holding the views.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.GridImageView;

/**
 * The type parameter lets one injector serve this activity or any subclass of it, because it only
 * writes fields that the activity declares.
 */
public class FaceOrderModelProductShowActivity$$ViewInjector<T extends FaceOrderModelProductShowActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout without one of these ids fails at that
   * lookup, before any later field is assigned. The quoted text names the field in the error.
   * castView passes the same text in case a view's type does not match its field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.order_product_show_title, "field 'orderProductShowTitle'");
    target.orderProductShowTitle = (CommonTitle) finder.castView(view, R.id.order_product_show_title, "field 'orderProductShowTitle'");
    view = (View) finder.findRequiredView(source, R.id.product_line, "field 'productLine'");
    // productLine is declared as a plain View, so it is stored without a cast.
    target.productLine = view;
    view = (View) finder.findRequiredView(source, R.id.rl_product_feed, "field 'rlProductFeed'");
    target.rlProductFeed = (RelativeLayout) finder.castView(view, R.id.rl_product_feed, "field 'rlProductFeed'");
    view = (View) finder.findRequiredView(source, R.id.tv_product_show, "field 'tvProductShow'");
    target.tvProductShow = (TextView) finder.castView(view, R.id.tv_product_show, "field 'tvProductShow'");
    view = (View) finder.findRequiredView(source, R.id.tv_video_show, "field 'tvVideoShow'");
    target.tvVideoShow = (TextView) finder.castView(view, R.id.tv_video_show, "field 'tvVideoShow'");
    view = (View) finder.findRequiredView(source, R.id.giv_product_show, "field 'givProductShow'");
    target.givProductShow = (GridImageView) finder.castView(view, R.id.giv_product_show, "field 'givProductShow'");
    view = (View) finder.findRequiredView(source, R.id.bottom_bar_title, "field 'bottomBarTitle'");
    target.bottomBarTitle = (CommonBottomBar) finder.castView(view, R.id.bottom_bar_title, "field 'bottomBarTitle'");
    view = (View) finder.findRequiredView(source, R.id.et_product_feel, "field 'etProductFeel'");
    target.etProductFeel = (EditText) finder.castView(view, R.id.et_product_feel, "field 'etProductFeel'");
    view = (View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = (TextView) finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = (View) finder.findRequiredView(source, R.id.sv_show, "field 'svShow'");
    target.svShow = (ScrollView) finder.castView(view, R.id.sv_show, "field 'svShow'");
    view = (View) finder.findRequiredView(source, R.id.giv_product_show_video, "field 'ivVideoShow'");
    target.ivVideoShow = (GridImageView) finder.castView(view, R.id.giv_product_show_video, "field 'ivVideoShow'");
    view = (View) finder.findRequiredView(source, R.id.ll_video_layout, "field 'llVideoLayout'");
    target.llVideoLayout = (LinearLayout) finder.castView(view, R.id.ll_video_layout, "field 'llVideoLayout'");
    view = (View) finder.findRequiredView(source, R.id.ll_product_layout, "field 'llProductLayout'");
    target.llProductLayout = (LinearLayout) finder.castView(view, R.id.ll_product_layout, "field 'llProductLayout'");
  }

  /**
   * Must null exactly the fields that inject sets. A field added to inject but not here keeps its
   * view after reset.
   */
  @Override public void reset(T target) {
    target.orderProductShowTitle = null;
    target.productLine = null;
    target.rlProductFeed = null;
    target.tvProductShow = null;
    target.tvVideoShow = null;
    target.givProductShow = null;
    target.bottomBarTitle = null;
    target.etProductFeel = null;
    target.tvNumber = null;
    target.svShow = null;
    target.ivVideoShow = null;
    target.llVideoLayout = null;
    target.llProductLayout = null;
  }
}
