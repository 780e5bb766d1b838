/*
 * Binds the eleven views of ProductCheckActivity through ButterKnife's Finder and stores them in
 * its fields; reset clears them. The views are the title bar, the avatar, four detail text views,
 * the product row, two divider lines, the verify list and the empty/error layout. Every lookup is
 * required, so the layout must contain all eleven ids. No click listeners are attached here.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.facebook.drawee.view.SimpleDraweeView;

public class ProductCheckActivity$$ViewInjector<T extends ProductCheckActivity>
  implements ButterKnife.Injector<T>
{
  /**
   * The view local is reused for each lookup, so the found view can be cast with the same id and
   * description, which appear in the finder's error message.
   */
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.check_show_title, "field 'checkShowTitle'");
    target.checkShowTitle = ((CommonTitle)finder.castView(view, R.id.check_show_title, "field 'checkShowTitle'"));
    // The two divider lines are only needed as Views, so they are stored without a cast.
    target.productLine = ((View)finder.findRequiredView(source, R.id.product_line, "field 'productLine'"));
    view = (View)finder.findRequiredView(source, R.id.profile_head, "field 'profileHead'");
    target.profileHead = ((SimpleDraweeView)finder.castView(view, R.id.profile_head, "field 'profileHead'"));
    view = (View)finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = ((TextView)finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'"));
    view = (View)finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = ((TextView)finder.castView(view, R.id.tv_product_name, "field 'tvProductName'"));
    view = (View)finder.findRequiredView(source, R.id.tv_reward, "field 'tvReward'");
    target.tvReward = ((TextView)finder.castView(view, R.id.tv_reward, "field 'tvReward'"));
    view = (View)finder.findRequiredView(source, R.id.tv_product_deadline, "field 'tvProductDeadline'");
    target.tvProductDeadline = ((TextView)finder.castView(view, R.id.tv_product_deadline, "field 'tvProductDeadline'"));
    view = (View)finder.findRequiredView(source, R.id.ll_product, "field 'llProduct'");
    target.llProduct = ((LinearLayout)finder.castView(view, R.id.ll_product, "field 'llProduct'"));
    target.productLine2 = ((View)finder.findRequiredView(source, R.id.product_line2, "field 'productLine2'"));
    view = (View)finder.findRequiredView(source, R.id.lv_verify_list, "field 'lvVerifyList'");
    target.lvVerifyList = ((ListView)finder.castView(view, R.id.lv_verify_list, "field 'lvVerifyList'"));
    view = (View)finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = ((EmptyLayout)finder.castView(view, R.id.error_layout, "field 'errorLayout'"));
  }
  
  /**
   * Clears every field inject set, in the same order.
   */
  public void reset(T target)
  {
    target.checkShowTitle = null;
    target.productLine = null;
    target.profileHead = null;
    target.tvNickName = null;
    target.tvProductName = null;
    target.tvReward = null;
    target.tvProductDeadline = null;
    target.llProduct = null;
    target.productLine2 = null;
    target.lvVerifyList = null;
    target.errorLayout = null;
  }
}
