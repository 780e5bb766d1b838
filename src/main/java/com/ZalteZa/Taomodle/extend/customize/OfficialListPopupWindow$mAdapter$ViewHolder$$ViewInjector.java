/*
 * Binds the single TextView of a popup list row's view holder. inject finds R.id.text under the
 * source view as a required view and casts it into the holder's text field, and reset clears that
 * field again.
 */
package com.ZalteZa.Taomodle.extend.customize;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class OfficialListPopupWindow$mAdapter$ViewHolder$$ViewInjector<T extends OfficialListPopupWindow.mAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required view that is missing makes the lookup fail, and the field description is used
        // in the error message.
        view = finder.findRequiredView(source, R.id.text, "field 'text'");
        target.text = finder.castView(view, R.id.text, "field 'text'");
    }

    @Override public void reset(T target) {
        target.text = null;
    }
}
