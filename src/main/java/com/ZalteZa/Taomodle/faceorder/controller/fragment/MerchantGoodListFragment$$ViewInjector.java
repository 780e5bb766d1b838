/*
 * Wires the catalog filter fragment's views. inject stores linearLayout as the only field. It then
 * finds each of the nine good_list_flow containers and the background, and attaches a debouncing
 * click listener to each without keeping a field for it. The nine containers forward the tapped
 * view to onClick(View), which reads the catalog entry held on the view's first child. The
 * background calls the no-argument onClick, which ends the filter. Because only one field is
 * bound, reset has only that one to clear.
 */
package com.ZalteZa.Taomodle.faceorder.controller.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;

public class MerchantGoodListFragment$$ViewInjector<T extends MerchantGoodListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Only a field is named in this description, so this view gets no click listener.
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    // The description names only a method: the view is needed for its listener and is not kept on
    // the target.
    view = finder.findRequiredView(source, R.id.good_list_flow1, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the tapped container LinearLayout itself; the target casts it and reads the tag
          // on its first child.
          target.onClick(
              p0
          );
        }
      });
    // Same binding as the first container; each of the nine differs only in its id.
    view = finder.findRequiredView(source, R.id.good_list_flow2, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
              p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.good_list_flow3, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
              p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.good_list_flow4, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
              p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.good_list_flow5, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
              p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.good_list_flow6, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
              p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.good_list_flow7, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
              p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.good_list_flow8, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
              p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.good_list_flow9, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(
              p0
          );
        }
      });
    // The background view is bound last and has no field, only a click handler.
    view = finder.findRequiredView(source, R.id.fragment_bg, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The no-argument overload is the one that ends the filter, not the tile handler.
          target.onClick(
          );
        }
      });
  }

  /**
   * linearLayout is the only field bound in inject, so it is the only one cleared.
   */
  @Override public void reset(T target) {
    target.linearLayout = null;
  }
}
