/*
 * Binds four views of the video screen into a MyVideoActivity's package-visible fields and clears
 * them again. inject looks each id up in source through the finder, which fails with the quoted
 * field name when a required view is absent, then casts the view to the field's type. reset nulls
 * the same four fields so the target no longer holds the views.
 */
package com.ZalteZa.Taomodle.extend.thirdpart;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class MyVideoActivity$$ViewInjector<T extends MyVideoActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view variable is reused for each lookup, and each cast must match the widget type
        // used for that id in the layout.
        view = (View) finder.findRequiredView(source, R.id.video_position, "field 'mVideoPosition'");
        target.mVideoPosition = (RelativeLayout) finder.castView(view, R.id.video_position, "field 'mVideoPosition'");
        view = (View) finder.findRequiredView(source, R.id.current_position, "field 'mCurrentPosirtion'");
        target.mCurrentPosirtion = (TextView) finder.castView(view, R.id.current_position, "field 'mCurrentPosirtion'");
        view = (View) finder.findRequiredView(source, R.id.total_lenth, "field 'mTotalLenth'");
        target.mTotalLenth = (TextView) finder.castView(view, R.id.total_lenth, "field 'mTotalLenth'");
        view = (View) finder.findRequiredView(source, R.id.back_finish, "field 'mBackFinishi'");
        target.mBackFinishi = (ImageView) finder.castView(view, R.id.back_finish, "field 'mBackFinishi'");
    }

    @Override public void reset(T target) {
        target.mVideoPosition = null;
        target.mCurrentPosirtion = null;
        target.mTotalLenth = null;
        target.mBackFinishi = null;
    }
}
