/*
 * Binds ModelGoodListFragment's views through ButterKnife. inject fills the linearLayout field and
 * puts debounced click listeners on the background view and on the nine good_list_flow cells.
 * reset clears the field again. The fragment calls inject right after inflating its layout and
 * reset when its view is destroyed.
 */
package com.ZalteZa.Taomodle.faceorder.controller.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;

/**
 * Injector typed to the fragment (or a subclass) so the listeners can call its onClick methods and
 * write its package-private linearLayout field.
 */
public class ModelGoodListFragment$$ViewInjector<T extends ModelGoodListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the inflated layout, so every id used
    // here must exist in face_order_model_fragment_good_list.
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
    // The background view goes to the no-argument onClick, which asks the activity to close the
    // panel. The cells below go to onClick(View) instead.
    view = finder.findRequiredView(source, R.id.fragment_bg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // Each cell passes itself as p0. The fragment casts p0 to LinearLayout, so all nine
    // good_list_flow ids must name LinearLayouts.
    view = finder.findRequiredView(source, R.id.good_list_flow1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.good_list_flow2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.good_list_flow3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.good_list_flow4, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.good_list_flow5, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.good_list_flow6, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.good_list_flow7, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.good_list_flow8, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.good_list_flow9, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the single injected field is cleared, because the click listeners were never stored in
   * fields.
   */
  @Override public void reset(T target) {
    target.linearLayout = null;
  }
}
