/*
 * Binds the shoot-type activity's views and row clicks through ButterKnife. inject looks up each
 * required view by its resource id in source, casts it to the field's type and stores it on the
 * target. It also gives the three row layouts a debouncing click listener that forwards to the
 * target's single onClick handler. reset nulls the same eleven fields, so the activity must not
 * touch them again until inject runs once more. Each description string names the field, and the
 * method where one is bound, so that a missing or wrongly typed view can be reported by the
 * finder.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;

public class ShootTypeActivity$$ViewInjector<T extends com.ZalteZa.Taomodle.order.controller.activity.ShootTypeActivity > implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent from the layout,
        // so every field below is non-null once inject completes.
        view = finder.findRequiredView(source, R.id.cb_all, "field 'cbAll'");
        target.cbAll = finder.castView(view, R.id.cb_all, "field 'cbAll'");
        view = finder.findRequiredView(source, R.id.cb_video, "field 'cbVideo'");
        target.cbVideo = finder.castView(view, R.id.cb_video, "field 'cbVideo'");
        view = finder.findRequiredView(source, R.id.tv_video_price, "field 'tvVideoPrice'");
        target.tvVideoPrice = finder.castView(view, R.id.tv_video_price, "field 'tvVideoPrice'");
        view = finder.findRequiredView(source, R.id.cb_product, "field 'cbProduct'");
        target.cbProduct = finder.castView(view, R.id.cb_product, "field 'cbProduct'");
        view = finder.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice'");
        target.tvProductPrice = finder.castView(view, R.id.tv_product_price, "field 'tvProductPrice'");
        view = finder.findRequiredView(source, R.id.wallet_settings_title, "field 'walletSettingsTitle'");
        target.walletSettingsTitle = finder.castView(view, R.id.wallet_settings_title, "field 'walletSettingsTitle'");
        view = finder.findRequiredView(source, R.id.bottom_bar_title, "field 'bottomBarTitle'");
        target.bottomBarTitle = finder.castView(view, R.id.bottom_bar_title, "field 'bottomBarTitle'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
        target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
        // This row, like the two rows after it, is both stored in a field and wired to onClick,
        // which is why its description names the method as well.
        view = finder.findRequiredView(source, R.id.ll_video_check, "field 'llVideoCheck' and method 'onClick'");
        target.llVideoCheck = finder.castView(view, R.id.ll_video_check, "field 'llVideoCheck'");
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap toggles a row only once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    // All three rows share this one handler, which tells them apart by the id of
                    // p0.
                    target.onClick(p0);
                }
            }
        );
        view = finder.findRequiredView(source, R.id.ll_product_check, "field 'llProductCheck' and method 'onClick'");
        target.llProductCheck = finder.castView(view, R.id.ll_product_check, "field 'llProductCheck'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            }
        );
        view = finder.findRequiredView(source, R.id.ll_all_check, "field 'llAllCheck' and method 'onClick'");
        target.llAllCheck = finder.castView(view, R.id.ll_all_check, "field 'llAllCheck'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            }
        );
    }

    /**
     * Clears every field that inject set, so a later use before the next inject sees null rather
     * than a view from the old layout.
     */
    @Override public void reset(T target) {
        target.cbAll = null;
        target.cbVideo = null;
        target.tvVideoPrice = null;
        target.cbProduct = null;
        target.tvProductPrice = null;
        target.walletSettingsTitle = null;
        target.bottomBarTitle = null;
        target.errorLayout = null;
        target.llVideoCheck = null;
        target.llProductCheck = null;
        target.llAllCheck = null;
    }
}
