/*
 * Binds AddProductActivity's views by id. inject looks up each required view in the source, casts
 * it to its field's type and stores it on the target, and reset sets the same nine fields back to
 * null. The ll_category row also gets a debouncing click listener that forwards to target.onClick,
 * so taps on the category row reach the activity's category handler. inject must run before the
 * activity reads any of these fields, and after reset they are null again.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.GridImageView;

public class AddProductActivity$$ViewInjector<T extends AddProductActivity> implements ButterKnife.Injector<T> {
    /**
     * Each lookup passes a description naming the field, which the finder uses in its error when
     * the id is missing or has the wrong type.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_product_name, "field 'llProductName'");
        target.llProductName = finder.castView(view, R.id.ll_product_name, "field 'llProductName'");
        view = finder.findRequiredView(source, R.id.ll_market_price, "field 'llMarketPrice'");
        target.llMarketPrice = finder.castView(view, R.id.ll_market_price, "field 'llMarketPrice'");
        // The description names both the field and onClick because this same view also carries the
        // click binding set just below.
        view = finder.findRequiredView(source, R.id.ll_category, "field 'llCategory' and method 'onClick'");
        target.llCategory = finder.castView(view, R.id.ll_category, "field 'llCategory'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
        // current one, so a rapid double tap opens the category picker only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View view) {
                        target.onClick(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.wallet_settings_title, "field 'walletSettingsTitle'");
        target.walletSettingsTitle = finder.castView(view, R.id.wallet_settings_title, "field 'walletSettingsTitle'");
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        view = finder.findRequiredView(source, R.id.et_product_name, "field 'etProductName'");
        target.etProductName = finder.castView(view, R.id.et_product_name, "field 'etProductName'");
        view = finder.findRequiredView(source, R.id.et_product_price, "field 'etProductPrice'");
        target.etProductPrice = finder.castView(view, R.id.et_product_price, "field 'etProductPrice'");
        view = finder.findRequiredView(source, R.id.tv_product_categery, "field 'tvProductCategery'");
        target.tvProductCategery = finder.castView(view, R.id.tv_product_categery, "field 'tvProductCategery'");
        view = finder.findRequiredView(source, R.id.giv_product_picture, "field 'givProductPicture'");
        target.givProductPicture = finder.castView(view, R.id.giv_product_picture, "field 'givProductPicture'");
    }

    /**
     * Clears every field that inject set so the views can be released; any access before the next
     * inject sees null.
     */
    @Override public void reset(T target) {
        target.llProductName = null;
        target.llMarketPrice = null;
        target.llCategory = null;
        target.walletSettingsTitle = null;
        target.btnConfirm = null;
        target.etProductName = null;
        target.etProductPrice = null;
        target.tvProductCategery = null;
        target.givProductPicture = null;
    }
}
