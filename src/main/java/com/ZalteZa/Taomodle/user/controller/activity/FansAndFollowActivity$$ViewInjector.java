/*
 * Binds the fragment container and back image of a FansAndFollowActivity, and sends clicks on the
 * back image to the activity's onClick. reset nulls both fields again.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;

public class FansAndFollowActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.user.controller.activity.FansAndFollowActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder,
            final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.rl_fragment_container, "field 'rlFragmentContainer'");
        target.rlFragmentContainer = (RelativeLayout) finder.castView(view, R.id.rl_fragment_container, "field 'rlFragmentContainer'");
        view = (View) finder.findRequiredView(source, R.id.topview_back_img, "field 'topviewBackImg' and method 'onClick'");
        target.topviewBackImg = (ImageView) finder.castView(view, R.id.topview_back_img, "field 'topviewBackImg'");
        // DebouncingOnClickListener passes a click on to doClick and drops further clicks that
        // arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.rlFragmentContainer = null;
        target.topviewBackImg = null;
    }
}
