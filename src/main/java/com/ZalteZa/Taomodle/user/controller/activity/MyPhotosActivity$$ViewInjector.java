/*
 * Binds six views of MyPhotosActivity's layout into its fields and clears them. inject finds each
 * required id and casts it to the field's declared type, so a missing id or a type mismatch fails
 * the binding; reset sets the same six fields to null.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

/**
 * T is bounded to MyPhotosActivity so that activity's package-private fields can be set directly.
 */
public class MyPhotosActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.user.controller.activity.MyPhotosActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.topview_back, "field 'topviewBack'");
        target.topviewBack = finder.castView(view, R.id.topview_back, "field 'topviewBack'");
        view = finder.findRequiredView(source, R.id.topview_title, "field 'topviewTitle'");
        target.topviewTitle = finder.castView(view, R.id.topview_title, "field 'topviewTitle'");
        view = finder.findRequiredView(source, R.id.top_tool, "field 'topTool'");
        target.topTool = finder.castView(view, R.id.top_tool, "field 'topTool'");
        view = finder.findRequiredView(source, R.id.setting, "field 'setting'");
        // setting is cast to ImageView and nav to FrameLayout, matching their declarations in the
        // activity.
        target.setting = finder.castView(view, R.id.setting, "field 'setting'");
        view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
        target.nav = finder.castView(view, R.id.nav, "field 'nav'");
        view = finder.findRequiredView(source, R.id.rl_fragment_container, "field 'rlFragmentContainer'");
        // rl_fragment_container must be a RelativeLayout; the activity places its fragment into
        // it.
        target.rlFragmentContainer = finder.castView(view, R.id.rl_fragment_container, "field 'rlFragmentContainer'");
    }

    @Override
    public void reset(T target) {
        target.topviewBack = null;
        target.topviewTitle = null;
        target.topTool = null;
        target.setting = null;
        target.nav = null;
        target.rlFragmentContainer = null;
    }
}
