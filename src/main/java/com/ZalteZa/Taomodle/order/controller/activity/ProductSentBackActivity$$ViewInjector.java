/*
 * Binds each required view of the after-sale address screen onto the matching field of a
 * ProductSentBackActivity through ButterKnife's Finder. It also routes clicks on the gift icon,
 * the send-back icon and the add-address text to the activity's onClick. inject looks every view
 * up in the given source, so the source must already hold these IDs. reset later clears the fields
 * that inject filled.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;

public class ProductSentBackActivity$$ViewInjector<T extends ProductSentBackActivity> implements ButterKnife.Injector<T> {

    /**
     * Each view is found with findRequiredView, which fails with the given description if the ID
     * is absent, and is then cast to the field's declared type by castView. The description names
     * the field and, where there is one, the click method, so a failure points at the right
     * binding.
     */
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_warning, "field \'tvWarning\'");
        target.tvWarning = (TextView) finder.castView(view, R.id.tv_warning, "field \'tvWarning\'");
        view = (View) finder.findRequiredView(source, R.id.iv_gift, "field \'ivGift\' and method \'onClick\'");
        target.ivGift = (ImageView) finder.castView(view, R.id.iv_gift, "field \'ivGift\'");
        // The debouncing listener passes the clicked view to target.onClick, which switches on the
        // view's ID to choose between gift, send-back and add-address.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_layback, "field \'ivLayback\' and method \'onClick\'");
        target.ivLayback = (ImageView) finder.castView(view, R.id.iv_layback, "field \'ivLayback\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_value, "field \'etValue\'");
        target.etValue = (EditText) finder.castView(view, R.id.et_value, "field \'etValue\'");
        view = (View) finder.findRequiredView(source, R.id.layout_gift, "field \'layoutGift\'");
        target.layoutGift = (LinearLayout) finder.castView(view, R.id.layout_gift, "field \'layoutGift\'");
        view = (View) finder.findRequiredView(source, R.id.layout_layback, "field \'layoutLayback\'");
        target.layoutLayback = (LinearLayout) finder.castView(view, R.id.layout_layback, "field \'layoutLayback\'");
        view = (View) finder.findRequiredView(source, R.id.top_bar, "field \'topBar\'");
        target.topBar = (CommonTitle) finder.castView(view, R.id.top_bar, "field \'topBar\'");
        // No castView call is needed here because the line field is declared as a plain View.
        view = (View) finder.findRequiredView(source, R.id.line, "field \'line\'");
        target.line = view;
        view = (View) finder.findRequiredView(source, R.id.btn_submit, "field \'btnSubmit\'");
        target.btnSubmit = (CommonBottomBar) finder.castView(view, R.id.btn_submit, "field \'btnSubmit\'");
        view = (View) finder.findRequiredView(source, R.id.lv_address, "field \'lvAddress\'");
        target.lvAddress = (ListView) finder.castView(view, R.id.lv_address, "field \'lvAddress\'");
        view = (View) finder.findRequiredView(source, R.id.ll_address_layout, "field \'llAddressLayout\'");
        target.llAddressLayout = (LinearLayout) finder.castView(view, R.id.ll_address_layout, "field \'llAddressLayout\'");
        view = (View) finder.findRequiredView(source, R.id.error_layout, "field \'errorLayout\'");
        target.errorLayout = (EmptyLayout) finder.castView(view, R.id.error_layout, "field \'errorLayout\'");
        // The add-address text has no field and is looked up only to attach its click listener,
        // which is why reset has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.tv_address_add, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls the same twelve fields that inject assigned; the click listeners already set on the
     * views stay attached.
     */
    public void reset(T target) {
        target.tvWarning = null;
        target.ivGift = null;
        target.ivLayback = null;
        target.etValue = null;
        target.layoutGift = null;
        target.layoutLayback = null;
        target.topBar = null;
        target.line = null;
        target.btnSubmit = null;
        target.lvAddress = null;
        target.llAddressLayout = null;
        target.errorLayout = null;
    }
}
