/*
 * Binds each view that CheckAuthActivity reads to its layout id and routes three buttons into the
 * activity's single onClick method. inject looks up every id in source through the Finder, casts
 * the view to the field's type and stores it on target. It must therefore run after the layout
 * exists and before any field is read; ButterKnife.inject in the activity's onCreate triggers it.
 * reset later sets the same seventeen fields back to null.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Generic over T, so one injector serves CheckAuthActivity and any subclass. target is final so
 * that the anonymous click listeners below can capture it.
 */
public class CheckAuthActivity$$ViewInjector<T extends CheckAuthActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One View local is reused for every lookup, and each pair of lines finds the view and
        // then casts it. The quoted description only feeds the error that findRequiredView raises
        // when the id is absent from the layout.
        View view;
        view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
        target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");
        view = finder.findRequiredView(source, R.id.image_head, "field 'imageHead'");
        target.imageHead = finder.castView(view, R.id.image_head, "field 'imageHead'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_pass_count, "field 'tvPassCount'");
        target.tvPassCount = finder.castView(view, R.id.tv_pass_count, "field 'tvPassCount'");
        view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule'");
        target.tvRule = finder.castView(view, R.id.tv_rule, "field 'tvRule'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
        // The description names both the field and onClick, so a missing btn_follow reports both
        // bindings that depend on it.
        view = finder.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onClick'");
        target.btnFollow = finder.castView(view, R.id.btn_follow, "field 'btnFollow'");
        // The listener goes on the found view itself. DebouncingOnClickListener filters rapid
        // repeat clicks and forwards the rest to target.onClick, which tells this button from the
        // other two by switching on the view id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.ll_pass_later, "field 'llPassLater'");
        target.llPassLater = finder.castView(view, R.id.ll_pass_later, "field 'llPassLater'");
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
        target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
        view = finder.findRequiredView(source, R.id.image_first, "field 'imageFirst'");
        target.imageFirst = finder.castView(view, R.id.image_first, "field 'imageFirst'");
        view = finder.findRequiredView(source, R.id.image_second, "field 'imageSecond'");
        target.imageSecond = finder.castView(view, R.id.image_second, "field 'imageSecond'");
        view = finder.findRequiredView(source, R.id.image_third, "field 'imageThird'");
        target.imageThird = finder.castView(view, R.id.image_third, "field 'imageThird'");
        view = finder.findRequiredView(source, R.id.ll_pass_before, "field 'llPassBefore'");
        target.llPassBefore = finder.castView(view, R.id.ll_pass_before, "field 'llPassBefore'");
        // btn_no_pass and btn_pass get the same wiring as btn_follow, so all three buttons end up
        // in one onClick method.
        view = finder.findRequiredView(source, R.id.btn_no_pass, "field 'btnNoPass' and method 'onClick'");
        target.btnNoPass = finder.castView(view, R.id.btn_no_pass, "field 'btnNoPass'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.btn_pass, "field 'btnPass' and method 'onClick'");
        target.btnPass = finder.castView(view, R.id.btn_pass, "field 'btnPass'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
        // errorLayout is bound after llBottom, unlike the field declaration order; each lookup is
        // independent, so the order has no effect.
        view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
        target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
    }

    /**
     * Nulls every field that inject set, so the activity stops holding the views once it is
     * unbound. Any field read after reset is null.
     */
    @Override
    public void reset(T target) {
        target.commonTitle = null;
        target.imageHead = null;
        target.tvName = null;
        target.tvPassCount = null;
        target.tvRule = null;
        target.tvState = null;
        target.btnFollow = null;
        target.llPassLater = null;
        target.tvTip = null;
        target.imageFirst = null;
        target.imageSecond = null;
        target.imageThird = null;
        target.llPassBefore = null;
        target.btnNoPass = null;
        target.btnPass = null;
        target.llBottom = null;
        target.errorLayout = null;
    }
}
