/*
 * Binds the single state-tip text view of NoticeAdapter.TipViewHolder with ButterKnife: inject
 * requires R.id.tv_state_tip in the source view and assigns it to tvStateTip, and reset sets that
 * field back to null.
 */
package com.ZalteZa.Taomodle.msg.controller.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class NoticeAdapter$TipViewHolder$$ViewInjector<T extends com.ZalteZa.Taomodle.msg.controller.adapter.NoticeAdapter.TipViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_state_tip, "field 'tvStateTip'");
        target.tvStateTip = (TextView) finder.castView(view, R.id.tv_state_tip, "field 'tvStateTip'");
    }

    @Override
    public void reset(T target) {
        target.tvStateTip = null;
    }
}
