/*
 * Binds the fragment's layout views into its fields and routes seven clickable views to its single
 * onClick handler. inject looks up each id in source as a required view, casts it into the
 * matching field where there is one, and attaches a listener that forwards the clicked view to
 * target.onClick. reset later nulls the nine view fields so the fragment drops its references once
 * its view is gone. The two calls bracket one view lifetime: inject after inflation, reset when
 * the view is destroyed.
 */
package com.ZalteZa.Taomodle.faceorder.controller.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;

public class MerchantStep1OrderFragment$$ViewInjector<T extends MerchantStep1OrderFragment> implements ButterKnife.Injector<T> {

    /**
     * Each lookup uses findRequiredView, so a layout missing any of these ids fails here rather
     * than leaving a null field; the quoted text only names the binding in that failure message.
     * One view variable is reused for every lookup.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
        view = finder.findRequiredView(source, R.id.model_tv, "field 'modelTv'");
        target.modelTv = finder.castView(view, R.id.model_tv, "field 'modelTv'");
        view = finder.findRequiredView(source, R.id.number_tv, "field 'numberTv'");
        target.numberTv = finder.castView(view, R.id.number_tv, "field 'numberTv'");
        view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
        target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
        view = finder.findRequiredView(source, R.id.weibo_tv, "field 'weiboTv'");
        target.weiboTv = finder.castView(view, R.id.weibo_tv, "field 'weiboTv'");
        view = finder.findRequiredView(source, R.id.yun_model_tv, "field 'yunModelTv'");
        target.yunModelTv = finder.castView(view, R.id.yun_model_tv, "field 'yunModelTv'");
        view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
        target.priceTv = finder.castView(view, R.id.price_tv, "field 'priceTv'");
        // Both logistics rows are stored in fields and also given click listeners, because
        // setLogistics restyles them later and their clicks post the logistics choice.
        view = finder.findRequiredView(source, R.id.free_logistics_rl, "field 'freeLogistics' and method 'onClick'");
        target.freeLogistics = finder.castView(view, R.id.free_logistics_rl, "field 'freeLogistics'");
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a fast double tap does not open two screens or dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.store_logistics_rl, "field 'storeLogistics' and method 'onClick'");
        target.storeLogistics = finder.castView(view, R.id.store_logistics_rl, "field 'storeLogistics'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // rl1 through rl5 are bound only for clicks; the fragment never keeps them as fields, so
        // reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.rl1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl3, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl4, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl5, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners stay on the views, which are discarded with
     * the view hierarchy.
     */
    @Override public void reset(T target) {
        target.mScrollView = null;
        target.modelTv = null;
        target.numberTv = null;
        target.timeTv = null;
        target.weiboTv = null;
        target.yunModelTv = null;
        target.priceTv = null;
        target.freeLogistics = null;
        target.storeLogistics = null;
    }
}
