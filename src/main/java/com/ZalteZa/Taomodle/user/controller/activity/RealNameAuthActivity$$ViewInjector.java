/*
 * Binds the real-name verification screen's views into the activity's fields and routes clicks to
 * its onClick. inject looks up each view by id in source, casts it and stores it on target. The
 * three photo views and the submit button also get click listeners that forward to target.onClick.
 * reset clears the same fields.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class RealNameAuthActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.user.controller.activity.RealNameAuthActivity> implements ButterKnife.Injector<T> {
    /**
     * Each view is required. The quoted description names the field and the method in the error
     * ButterKnife raises when that id is missing from source, so a layout without one of these ids
     * fails here rather than later.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The id is passed again to castView so that a failed cast can also be reported against
        // the field it was meant for.
        view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
        target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_idcard_num, "field 'etIdcardNum'");
        target.etIdcardNum = finder.castView(view, R.id.et_idcard_num, "field 'etIdcardNum'");
        view = finder.findRequiredView(source, R.id.image_front, "field 'imageFront' and method 'onClick'");
        target.imageFront = finder.castView(view, R.id.image_front, "field 'imageFront'");
        // DebouncingOnClickListener drops clicks that follow too closely on the previous one. A
        // quick double tap therefore cannot open two galleries or start two uploads.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    // All four listeners share the same target.onClick, which tells the views
                    // apart by view.getId().
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.image_reverse, "field 'imageReverse' and method 'onClick'");
        target.imageReverse = finder.castView(view, R.id.image_reverse, "field 'imageReverse'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.image_handle, "field 'imageHandle' and method 'onClick'");
        target.imageHandle = finder.castView(view, R.id.image_handle, "field 'imageHandle'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClick(p0);
                }
            });
    }

    /**
     * Clears only the field references; the click listeners set in inject stay attached to the
     * views.
     */
    @Override public void reset(T target) {
        target.commonTitle = null;
        target.etName = null;
        target.etIdcardNum = null;
        target.imageFront = null;
        target.imageReverse = null;
        target.btnSubmit = null;
        target.imageHandle = null;
    }
}
