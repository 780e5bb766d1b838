/*
 * Contract for fragments: initView receives the root View to set up, and initData loads data.
 */
package com.ZalteZa.Taomodle.base.interf;

import android.view.View;

/**
 * @Description: 初始化Fragment所需要的View 和 Data
 */
public interface BaseFragmentInterface {
    void initView(final View view);

    void initData();
}
