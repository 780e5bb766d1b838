/*
 * Base activity that registers itself with AppManager, applies the subclass's layout with view
 * injection, and keeps one reusable wait dialog. onCreate sets up in a fixed order: window
 * feature, layout, injection, then initView and initData. onDestroy marks the activity destroyed
 * before it dismisses the dialog, unbinds views and unregisters.
 */
package com.ZalteZa.Taomodle.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import com.ZalteZa.Taomodle.AppManager;
import com.ZalteZa.Taomodle.base.interf.BaseViewInterface;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.MyProgressDialog;

/**
 * Activity基类：登记到AppManager，设置布局并注入视图，然后依次调用 initView() 和 initData()。
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseViewInterface,
        View.OnClickListener, CommonTitle.OnCommonTitleClick {

    protected Context mContext;
    /** onDestroy 之后为 true，异步回调据此放弃更新界面 */
    public boolean isDestroy;
    private MyProgressDialog mWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        // The window feature must be requested before setContentView, which is why this check
        // comes first.
        if (!hasActionBar()) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // getLayoutId is called twice here, so it should return the same value each time.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            // Injection runs only when this class set the layout. A subclass returning 0 must bind
            // its own views.
            ButterKnife.inject(this);
        }
        // initView runs before initData, so data loading can use views that are already set up.
        initView();
        initData();
    }

    /** 布局id，为0时由子类自行 setContentView */
    protected int getLayoutId() {
        return 0;
    }

    protected boolean hasActionBar() {
        return true;
    }

    public Dialog showWaitDialog() {
        return showWaitDialog("加载中...");
    }

    public Dialog showWaitDialog(String message) {
        // One dialog is kept for the activity's life. Later calls only change its text.
        if (mWaitDialog == null) {
            mWaitDialog = new MyProgressDialog(this, message);
        } else {
            mWaitDialog.setDialogText(message);
        }
        // The dialog is not shown once the activity is finishing or destroyed, but it is still
        // returned.
        if (!isFinishing() && !isDestroy) {
            mWaitDialog.show();
        }
        return mWaitDialog;
    }

    public void hideWaitDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            // A dismiss error is printed and does not stop the caller.
            try {
                mWaitDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCommonTitleClick(View view) {
    }

    @Override
    protected void onDestroy() {
        // Set first, so callbacks arriving during teardown already see the activity as destroyed.
        isDestroy = true;
        hideWaitDialog();
        super.onDestroy();
        ButterKnife.reset(this);
        AppManager.getAppManager().clearActivityInstance(this);
    }
}
