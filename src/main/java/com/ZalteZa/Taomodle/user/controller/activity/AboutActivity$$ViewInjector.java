/*
 * Binds the about_title view from the source into the target's aboutTitle field, and sets that
 * field back to null on reset.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class AboutActivity$$ViewInjector<T extends AboutActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.about_title, "field 'aboutTitle'");
        // castView converts the found view to the field's type, and the description string names
        // the field in any lookup or cast error.
        target.aboutTitle = finder.castView(view, R.id.about_title, "field 'aboutTitle'");
    }

    @Override
    public void reset(T target) {
        target.aboutTitle = null;
    }
}
