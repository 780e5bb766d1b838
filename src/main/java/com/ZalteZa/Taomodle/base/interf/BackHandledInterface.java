package com.ZalteZa.Taomodle.base.interf;

import com.ZalteZa.Taomodle.base.fragment.BackHandledFragment;

/**
 * @Description: 处理返回键
 */
public interface BackHandledInterface {
    /**
     * 在onBackPressed()方法被调用的时候，正确的传递给当前的Fragment
     *
     * @param selectedFragment
     */
    public abstract void setSelectedFragment(BackHandledFragment selectedFragment);
}
