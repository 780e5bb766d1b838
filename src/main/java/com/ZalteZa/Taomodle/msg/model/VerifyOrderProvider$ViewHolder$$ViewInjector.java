/*
 * Binds the seven views of a verify-order chat bubble to the VerifyOrderProvider.ViewHolder
 * fields, and clears them again, when ButterKnife.inject or reset is called. inject looks up each
 * view by id in the given source and casts it to the field's type. findRequiredView throws if an
 * id is not in the inflated layout, so every id listed here must exist in msg_order_verify. reset
 * nulls the same fields, so inject and reset must cover the same set.
 */
package com.ZalteZa.Taomodle.msg.model;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VerifyOrderProvider$ViewHolder$$ViewInjector<T extends VerifyOrderProvider.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The string argument only names the field in the error that is raised when the view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
    target.imageview = finder.castView(view, R.id.imageview, "field 'imageview'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_digest, "field 'tvDigest'");
    target.tvDigest = finder.castView(view, R.id.tv_digest, "field 'tvDigest'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  @Override public void reset(T target) {
    target.imageview = null;
    target.tvTitle = null;
    target.tvDigest = null;
    target.tvOrderId = null;
    target.tvContent = null;
    target.tvType = null;
    target.container = null;
  }
}
