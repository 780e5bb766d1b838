/*
 * Fragment that offers itself to its host activity for back-key handling each time it starts, if
 * the host implements BackHandledInterface.
 */
package com.ZalteZa.Taomodle.base.fragment;

import com.ZalteZa.Taomodle.base.interf.BackHandledInterface;

/**
 * 需要处理返回键的Fragment：显示时把自己登记给宿主Activity(BackHandledInterface)。
 */
public abstract class BackHandledFragment extends BaseFragment {

    @Override
    public void onStart() {
        super.onStart();
        // Other hosts are skipped. Each start calls setSelectedFragment again.
        if (getActivity() instanceof BackHandledInterface) {
            ((BackHandledInterface) getActivity()).setSelectedFragment(this);
        }
    }

    /** 宿主按返回键时先询问此方法，处理了返回 true */
    @Override
    public abstract boolean onBackPressed();
}
