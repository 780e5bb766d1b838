/*
 * Binds six views of a FansActivity to its fields by resource id, and clears them again. inject
 * looks up each required view through the Finder and casts it to the field's declared type. reset
 * nulls the same six fields, so the activity keeps no view references after unbinding.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class FansActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.user.controller.activity.FansActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder,
            T target, Object source) {
        // One local is reused for every lookup. findRequiredView fails on a missing id and
        // castView fails on a view of the wrong type; both report the quoted field name in the
        // error.
        View view;
        view = (View) finder.findRequiredView(source, R.id.topview_back, "field 'topviewBack'");
        target.topviewBack = (ImageView) finder.castView(view, R.id.topview_back, "field 'topviewBack'");
        view = (View) finder.findRequiredView(source, R.id.topview_title, "field 'topviewTitle'");
        target.topviewTitle = (TextView) finder.castView(view, R.id.topview_title, "field 'topviewTitle'");
        view = (View) finder.findRequiredView(source, R.id.top_tool, "field 'topTool'");
        target.topTool = (TextView) finder.castView(view, R.id.top_tool, "field 'topTool'");
        view = (View) finder.findRequiredView(source, R.id.setting, "field 'setting'");
        target.setting = (ImageView) finder.castView(view, R.id.setting, "field 'setting'");
        view = (View) finder.findRequiredView(source, R.id.nav, "field 'nav'");
        target.nav = (FrameLayout) finder.castView(view, R.id.nav, "field 'nav'");
        view = (View) finder.findRequiredView(source, R.id.rl_fragment_container, "field 'rlFragmentContainer'");
        target.rlFragmentContainer = (RelativeLayout) finder.castView(view, R.id.rl_fragment_container, "field 'rlFragmentContainer'");
    }

    @Override
    public void reset(T target) {
        // This must clear exactly the fields that inject sets, so any binding added above needs a
        // matching null here.
        target.topviewBack = null;
        target.topviewTitle = null;
        target.topTool = null;
        target.setting = null;
        target.nav = null;
        target.rlFragmentContainer = null;
    }
}
