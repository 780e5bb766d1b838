/*
 * Binds the six child views of a notice row to the fields of NoticeAdapter.ItemViewHolder through
 * ButterKnife, and clears them again. The holder's constructor triggers inject with the inflated
 * row as source. Each lookup goes through findRequiredView, so a layout missing any of these ids
 * fails at inject time rather than leaving a null field. reset nulls every field so the holder
 * stops referencing the row's views.
 */
package com.ZalteZa.Taomodle.msg.controller.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class NoticeAdapter$ItemViewHolder$$ViewInjector<T extends com.ZalteZa.Taomodle.msg.controller.adapter.NoticeAdapter.ItemViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.profile_head, "field 'profileHead'");
        // castView checks the found view against the declared field type, and the quoted field
        // name only appears in the error raised on a mismatch.
        target.profileHead = (SimpleDraweeView) finder.castView(view, R.id.profile_head, "field 'profileHead'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.tv_click, "field 'tvClick'");
        target.tvClick = (TextView) finder.castView(view, R.id.tv_click, "field 'tvClick'");
        view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
        target.rlItem = (RelativeLayout) finder.castView(view, R.id.rl_item, "field 'rlItem'");
    }

    @Override
    public void reset(T target) {
        // Fields are cleared in the same order they were bound, one per injected id.
        target.profileHead = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvContent = null;
        target.tvClick = null;
        target.rlItem = null;
    }
}
