/*
 * Binds the three views of PlaceOrderSelectorActivity from a source through ButterKnife's Finder
 * and routes taps on both order-option rows to the activity's onClick. reset clears the same
 * fields. Each lookup is required, so the layout must contain all three ids.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class PlaceOrderSelectorActivity$$ViewInjector<T extends PlaceOrderSelectorActivity>
  implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.order_place_title, "field 'orderPlaceTitle'");
    target.orderPlaceTitle = ((CommonTitle)finder.castView(view, R.id.order_place_title, "field 'orderPlaceTitle'"));
    view = (View)finder.findRequiredView(source, R.id.ll_history_order, "field 'llHistoryOrder' and method 'onClick'");
    target.llHistoryOrder = ((LinearLayout)finder.castView(view, R.id.ll_history_order, "field 'llHistoryOrder'"));
    // The anonymous listener captures target, which is why the parameter is final.
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap does not open two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.ll_new_order, "field 'llNewOrder' and method 'onClick'");
    target.llNewOrder = ((LinearLayout)finder.castView(view, R.id.ll_new_order, "field 'llNewOrder'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
  }
  
  /**
   * Only the fields that inject assigned are nulled. The click listeners stay attached to the
   * views themselves.
   */
  public void reset(T target)
  {
    target.orderPlaceTitle = null;
    target.llHistoryOrder = null;
    target.llNewOrder = null;
  }
}
