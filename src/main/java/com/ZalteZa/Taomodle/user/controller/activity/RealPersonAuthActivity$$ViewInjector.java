/*
 * Binds the real-name verification screen's views into RealPersonAuthActivity's fields and routes
 * their clicks. inject looks up each required view by id and casts it into the matching field. For
 * the submit button and the three image views, it also attaches a debouncing listener that
 * forwards to the activity's single onClick, which switches on the view id. reset nulls the same
 * five fields after unbinding.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class RealPersonAuthActivity$$ViewInjector<T extends RealPersonAuthActivity>
		implements
			ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.common_title,
				"field 'commonTitle'");
		target.commonTitle = (CommonTitle) finder.castView(view, R.id.common_title,
				"field 'commonTitle'");
		// findRequiredView throws an IllegalStateException carrying this description if the layout
		// lacks the id, so renaming a field or id means updating these strings too.
		view = (View) finder.findRequiredView(source, R.id.btn_submit,
				"field 'btnSubmit' and method 'onClick'");
		target.btnSubmit = (Button) finder.castView(view, R.id.btn_submit,
				"field 'btnSubmit'");

		// The listener goes on the view just found, before `view` is reused for the next lookup;
		// moving it below the next findRequiredView would attach it to the wrong widget.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.image_first,
				"field 'imageFirst' and method 'onClick'");
		target.imageFirst = (ImageView) finder.castView(view, R.id.image_first,
				"field 'imageFirst'");

		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.image_second,
				"field 'imageSecond' and method 'onClick'");
		target.imageSecond = (ImageView) finder.castView(view, R.id.image_second,
				"field 'imageSecond'");

		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.image_third,
				"field 'imageThird' and method 'onClick'");
		target.imageThird = (ImageView) finder.castView(view, R.id.image_third,
				"field 'imageThird'");

		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void reset(T target) {
		// Clears exactly the fields inject assigned; the click listeners stay on the views
		// themselves.
		target.commonTitle = null;
		target.btnSubmit = null;
		target.imageFirst = null;
		target.imageSecond = null;
		target.imageThird = null;

	}
}
