/*
 * Binds each view field of FaceShopStepActivity to its view in the layout by resource id, and can
 * clear those fields again. ButterKnife.inject in the activity's onCreate drives inject, and reset
 * sets every bound field back to null. Each field goes through the same two steps.
 * findRequiredView locates the view under source, then castView converts it to the field's
 * declared type, and the quoted field name is used in the error if either step fails.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.MenuInputItem;

/**
 * Typed on T so one injector serves FaceShopStepActivity and any subclass; fields are assigned
 * directly from this class, so they must not be private.
 */
public class FaceShopStepActivity$$ViewInjector<T extends FaceShopStepActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {

        // One scratch variable is reused for every lookup; each found view is assigned to its
        // field before the next search overwrites it.
        View view;
        // Lookups run in declaration order, so a missing id stops binding at that field and leaves
        // every later field unset.
        view = finder.findRequiredView(source, R.id.header, "field 'header'");
        target.header = finder.castView(view, R.id.header, "field 'header'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view = finder.findRequiredView(source, R.id.iv_open, "field 'ivOpen'");
        target.ivOpen = finder.castView(view, R.id.iv_open, "field 'ivOpen'");
        view = finder.findRequiredView(source, R.id.ll_open, "field 'llOpen'");
        target.llOpen = finder.castView(view, R.id.ll_open, "field 'llOpen'");
        view = finder.findRequiredView(source, R.id.tv_warning, "field 'tvWarning'");
        target.tvWarning = finder.castView(view, R.id.tv_warning, "field 'tvWarning'");
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
        target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
        view = finder.findRequiredView(source, R.id.ll_close, "field 'llClose'");
        target.llClose = finder.castView(view, R.id.ll_close, "field 'llClose'");
        view = finder.findRequiredView(source, R.id.menu_price, "field 'menuPrice'");
        target.menuPrice = finder.castView(view, R.id.menu_price, "field 'menuPrice'");
        view = finder.findRequiredView(source, R.id.tv_shopstep, "field 'tvShopstep'");
        target.tvShopstep = finder.castView(view, R.id.tv_shopstep, "field 'tvShopstep'");
        view = finder.findRequiredView(source, R.id.tv_shopsearch, "field 'tvShopsearch'");
        target.tvShopsearch = finder.castView(view, R.id.tv_shopsearch, "field 'tvShopsearch'");
        view = finder.findRequiredView(source, R.id.tv_addstep, "field 'tvAddstep'");
        target.tvAddstep = finder.castView(view, R.id.tv_addstep, "field 'tvAddstep'");
        view = finder.findRequiredView(source, R.id.ll_shopstepsearch, "field 'llShopstepsearch'");
        target.llShopstepsearch = finder.castView(view, R.id.ll_shopstepsearch, "field 'llShopstepsearch'");
        view = finder.findRequiredView(source, R.id.iv_verify, "field 'ivVerify'");
        target.ivVerify = finder.castView(view, R.id.iv_verify, "field 'ivVerify'");
        view = finder.findRequiredView(source, R.id.ll_shopstep, "field 'llShopstep'");
        target.llShopstep = finder.castView(view, R.id.ll_shopstep, "field 'llShopstep'");
        view = finder.findRequiredView(source, R.id.et_url, "field 'etUrl'");
        target.etUrl = finder.castView(view, R.id.et_url, "field 'etUrl'");
        view = finder.findRequiredView(source, R.id.ll_process_layout, "field 'llProcessLayout'");
        target.llProcessLayout = finder.castView(view, R.id.ll_process_layout, "field 'llProcessLayout'");
    }

    @Override
    public void reset(T target) {
        // Nulling the fields drops the activity's references to its views after reset; the list
        // mirrors inject one for one, so a field added there needs a matching line here.
        target.header = null;
        target.btnSubmit = null;
        target.ivOpen = null;
        target.llOpen = null;
        target.tvWarning = null;
        target.ivClose = null;
        target.llClose = null;
        target.menuPrice = null;
        target.tvShopstep = null;
        target.tvShopsearch = null;
        target.tvAddstep = null;
        target.llShopstepsearch = null;
        target.ivVerify = null;
        target.llShopstep = null;
        target.etUrl = null;
        target.llProcessLayout = null;
    }
}
