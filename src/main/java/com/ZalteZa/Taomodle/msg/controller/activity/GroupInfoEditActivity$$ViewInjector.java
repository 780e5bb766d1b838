/*
 * Binds eight views of a GroupInfoEditActivity and wires its cancel and save buttons. Each view is
 * looked up by id in the source and cast into the matching field. The two buttons are not stored
 * in fields; each only gets a DebouncingOnClickListener that forwards the click to target.onClick.
 * reset nulls the eight fields but leaves those listeners on the buttons.
 */
package com.ZalteZa.Taomodle.msg.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class GroupInfoEditActivity$$ViewInjector<T extends GroupInfoEditActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
    target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
    view = finder.findRequiredView(source, R.id.portrait_iv, "field 'portraitIv'");
    target.portraitIv = finder.castView(view, R.id.portrait_iv, "field 'portraitIv'");
    view = finder.findRequiredView(source, R.id.nickname_tv, "field 'nicknameTv'");
    target.nicknameTv = finder.castView(view, R.id.nickname_tv, "field 'nicknameTv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.pre_edit_ll, "field 'preEditLl'");
    target.preEditLl = finder.castView(view, R.id.pre_edit_ll, "field 'preEditLl'");
    view = finder.findRequiredView(source, R.id.content_et, "field 'contentEt'");
    target.contentEt = finder.castView(view, R.id.content_et, "field 'contentEt'");
    view = finder.findRequiredView(source, R.id.edit_ll, "field 'editLl'");
    target.editLl = finder.castView(view, R.id.edit_ll, "field 'editLl'");
    // The quoted text names the method, not a field, because this view is used only to attach the
    // listener.
    view = finder.findRequiredView(source, R.id.cancel_tv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.save_tv, "method 'onClick'");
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
   * Only the eight view fields are cleared. The click listeners set in inject stay attached.
   */
  @Override public void reset(T target) {
    target.commonTitle = null;
    target.portraitIv = null;
    target.nicknameTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.preEditLl = null;
    target.contentEt = null;
    target.editLl = null;
  }
}
