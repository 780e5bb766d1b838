/*
 * Base fragment whose view, data and click hooks do nothing by default. Subclasses override what
 * they need.
 */
package com.ZalteZa.Taomodle.base.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import com.ZalteZa.Taomodle.base.interf.BaseFragmentInterface;

/**
 * Fragment基类。子类自行加载布局并调用 initView/initData。
 */
public class BaseFragment extends Fragment implements BaseFragmentInterface, View.OnClickListener {

    /** onDestroy 之后为 true，异步回调据此放弃更新界面 */
    protected boolean isDestroy;

    /**
     * 0 means no layout. BaseListFragment overrides it.
     */
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        // Set before super.onDestroy, so late callbacks already see it.
        isDestroy = true;
        super.onDestroy();
    }

    /** 返回键，处理了返回 true */
    public boolean onBackPressed() {
        // False lets the host run its normal back action.
        return false;
    }
}
