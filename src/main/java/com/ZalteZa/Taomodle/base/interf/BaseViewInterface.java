package com.ZalteZa.Taomodle.base.interf;

/**
 * @Description: 初始化View 和 Data
 */
public interface BaseViewInterface {

    /**
     * Takes no argument; implementations reach their own views directly.
     */
    void initView();

    void initData();
}
