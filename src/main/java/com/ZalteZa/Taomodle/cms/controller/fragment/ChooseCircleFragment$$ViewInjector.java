/*
 * Binds ChooseCircleFragment's delete button, its two tag grids and their two empty-state text
 * views by id, and routes delete clicks to the fragment's onClick. inject must run on the
 * fragment's inflated view before those fields are used, and reset sets them all back to null.
 */
package com.ZalteZa.Taomodle.cms.controller.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;

public class ChooseCircleFragment$$ViewInjector<T extends ChooseCircleFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    // The debouncing listener drops clicks that arrive too soon after one already handled, so a
    // quick double tap opens the confirm dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gridview_history, "field 'gridviewHistory'");
    target.gridviewHistory = finder.castView(view, R.id.gridview_history, "field 'gridviewHistory'");
    view = finder.findRequiredView(source, R.id.gridview_hot, "field 'gridviewHot'");
    target.gridviewHot = finder.castView(view, R.id.gridview_hot, "field 'gridviewHot'");
    view = finder.findRequiredView(source, R.id.tv_no_history, "field 'tvNoHistory'");
    target.tvNoHistory = finder.castView(view, R.id.tv_no_history, "field 'tvNoHistory'");
    view = finder.findRequiredView(source, R.id.tv_no_hot, "field 'tvNoHot'");
    target.tvNoHot = finder.castView(view, R.id.tv_no_hot, "field 'tvNoHot'");
  }

  /**
   * After this runs, the fragment checks tvNoHistory for null to skip callbacks that arrive late.
   */
  @Override public void reset(T target) {
    target.btnDelete = null;
    target.gridviewHistory = null;
    target.gridviewHot = null;
    target.tvNoHistory = null;
    target.tvNoHot = null;
  }
}
