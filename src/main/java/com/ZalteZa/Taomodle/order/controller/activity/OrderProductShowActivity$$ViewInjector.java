/*
 * Binds each view field of the product-show screen to its view by id, casting it to the field's
 * declared type. reset clears the same thirteen fields that inject sets, so the screen stops
 * holding those views. inject has to run before the activity reads any of these fields.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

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
 * The type parameter lets one injector serve OrderProductShowActivity or any subclass of it. It
 * writes straight into the activity's package-visible fields.
 */
public class OrderProductShowActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.order.controller.activity.OrderProductShowActivity>
        implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_product_show_title, "field 'orderProductShowTitle'");
    target.orderProductShowTitle = finder.castView(view, R.id.order_product_show_title, "field 'orderProductShowTitle'");

    view = finder.findRequiredView(source, R.id.product_line, "field 'productLine'");
    // productLine is declared as a plain View, so it is assigned without a cast.
    target.productLine = view;

    view = finder.findRequiredView(source, R.id.rl_product_feed, "field 'rlProductFeed'");
    target.rlProductFeed = finder.castView(view, R.id.rl_product_feed, "field 'rlProductFeed'");

    view = finder.findRequiredView(source, R.id.tv_product_show, "field 'tvProductShow'");
    target.tvProductShow = finder.castView(view, R.id.tv_product_show, "field 'tvProductShow'");

    view = finder.findRequiredView(source, R.id.tv_video_show, "field 'tvVideoShow'");
    target.tvVideoShow = finder.castView(view, R.id.tv_video_show, "field 'tvVideoShow'");

    view = finder.findRequiredView(source, R.id.giv_product_show, "field 'givProductShow'");
    target.givProductShow = finder.castView(view, R.id.giv_product_show, "field 'givProductShow'");

    view = finder.findRequiredView(source, R.id.bottom_bar_title, "field 'bottomBarTitle'");
    target.bottomBarTitle = finder.castView(view, R.id.bottom_bar_title, "field 'bottomBarTitle'");

    view = finder.findRequiredView(source, R.id.et_product_feel, "field 'etProductFeel'");
    target.etProductFeel = finder.castView(view, R.id.et_product_feel, "field 'etProductFeel'");

    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");

    view = finder.findRequiredView(source, R.id.sv_show, "field 'svShow'");
    target.svShow = finder.castView(view, R.id.sv_show, "field 'svShow'");

    // The view with id giv_product_show_video goes into ivVideoShow. The id and the field name
    // differ, so trace this view by its id.
    view = finder.findRequiredView(source, R.id.giv_product_show_video, "field 'ivVideoShow'");
    target.ivVideoShow = finder.castView(view, R.id.giv_product_show_video, "field 'ivVideoShow'");

    view = finder.findRequiredView(source, R.id.ll_video_layout, "field 'llVideoLayout'");
    target.llVideoLayout = finder.castView(view, R.id.ll_video_layout, "field 'llVideoLayout'");

    view = finder.findRequiredView(source, R.id.ll_product_layout, "field 'llProductLayout'");
    target.llProductLayout = finder.castView(view, R.id.ll_product_layout, "field 'llProductLayout'");
  }

  @Override
  public void reset(T target) {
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
