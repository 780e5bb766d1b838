/*
 * ButterKnife injector for SearchMsgActivity: inject binds the search box, the delete icon and the
 * fragment container into the activity's fields. Only the delete icon gets a click listener, which
 * forwards to the activity's onClick. reset clears all three fields.
 */
package com.ZalteZa.Taomodle.msg.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;

public class SearchMsgActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.msg.controller.activity.SearchMsgActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The search box has no click binding; its text and editor listeners are attached in the
    // activity's initView.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    // Taps on the delete icon are debounced and passed to onClick, which either clears the text or
    // closes the screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The container is bound as a field, but search results are placed in it by id through
    // fragment transactions.
    view = finder.findRequiredView(source, R.id.rl_fragment_container, "field 'rlFragmentContainer'");
    target.rlFragmentContainer = finder.castView(view, R.id.rl_fragment_container, "field 'rlFragmentContainer'");
  }

  @Override public void reset(T target) {
    target.etSearch = null;
    target.ivDelete = null;
    target.rlFragmentContainer = null;
  }
}
