/*
 * Binds the three @InjectView fields of ModelStep7Fragment to views looked up by id in source, and
 * reset nulls them again. findRequiredView fails when an id is absent rather than leaving a field
 * null. The fragment's onCreateView calls inject and its onDestroyView calls reset.
 */
package com.ZalteZa.Taomodle.faceorder.controller.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;

public class ModelStep7Fragment$$ViewInjector<T extends ModelStep7Fragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_bg, "field 'fragmentBg'");
        target.fragmentBg = view;
        view = finder.findRequiredView(source, R.id.orderid, "field 'orderid'");
        // castView converts the found view to the field's declared type, and the description
        // string names the field in any error.
        target.orderid = (EditText) finder.castView(view, R.id.orderid, "field 'orderid'");
        view = finder.findRequiredView(source, R.id.button, "field 'button'");
        target.button = (TextView) finder.castView(view, R.id.button, "field 'button'");
    }

    @Override public void reset(T target) {
        target.fragmentBg = null;
        target.orderid = null;
        target.button = null;
    }
}
