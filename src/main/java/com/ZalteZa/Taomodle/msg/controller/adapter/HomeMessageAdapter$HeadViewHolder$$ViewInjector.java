/*
 * Binds the search bar, notice count and notice bar of the head row to HeadViewHolder in the same
 * way as the other row injectors; reset nulls those three fields.
 */
package com.ZalteZa.Taomodle.msg.controller.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class HomeMessageAdapter$HeadViewHolder$$ViewInjector<T extends HomeMessageAdapter.HeadViewHolder> implements ButterKnife.Injector<T> {
	/**
	 * Any of the three ids missing from the view passed as source fails here, when the holder is
	 * built.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
		target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
		view = finder.findRequiredView(source, R.id.tv_notice_num, "field 'tvNoticeNum'");
		target.tvNoticeNum = finder.castView(view, R.id.tv_notice_num, "field 'tvNoticeNum'");
		view = finder.findRequiredView(source, R.id.ll_notice, "field 'llNotice'");
		target.llNotice = finder.castView(view, R.id.ll_notice, "field 'llNotice'");
	}

	@Override public void reset(T target) {
		target.llSearch = null;
		target.tvNoticeNum = null;
		target.llNotice = null;
	}
}
