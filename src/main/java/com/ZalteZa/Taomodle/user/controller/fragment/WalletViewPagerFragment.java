/*
 * Shows a wallet as three tabs, each a WalletFragment fed one list of OrderItem taken from the
 * WalletModel passed in the fragment arguments. onCreate reads that model and onSetupTabAdapter
 * builds the tabs from it, so the model must already be set when the tabs are set up.
 */
package com.ZalteZa.Taomodle.user.controller.fragment;

import android.os.Bundle;
import android.view.View;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.adapter.ViewPageFragmentAdapter;
import com.ZalteZa.Taomodle.base.fragment.BaseViewPagerFragment;
import com.ZalteZa.Taomodle.user.model.WalletModel;
import com.ZalteZa.Taomodle.user.model.entity.OrderItem;

import java.util.ArrayList;

public class WalletViewPagerFragment extends BaseViewPagerFragment {

    /**
     * Set only from the arguments in onCreate; it stays null when no arguments were supplied.
     */
    private WalletModel walletModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            walletModel = (WalletModel) bundle.getSerializable("BUNDLE_KEY_DATA");
        }
    }

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        // Titles are read by index 0 to 2, so the array needs at least three entries.
        String[] title = getResources().getStringArray(R.array.wallet_viewpage_arrays);
        // Tab order fixes the catalog value each WalletFragment receives: 0 for income, 1 for pay,
        // 2 for withdraw.
        adapter.addTab(title[0], "income", WalletFragment.class, getBundle(0, walletModel.getData().getIncome_list()));
        adapter.addTab(title[1], "expend", WalletFragment.class, getBundle(1, walletModel.getData().getPay_list()));
        adapter.addTab(title[2], "encashment", WalletFragment.class, getBundle(2, walletModel.getData().getWithdraw_list()));
    }

    /**
     * Packs a tab's catalog index and its list into a fresh Bundle, reusing the BUNDLE_KEY_DATA
     * key name read in onCreate.
     */
    private Bundle getBundle(int catelog, ArrayList<OrderItem> list) {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_CATALOG", catelog);
        bundle.putSerializable("BUNDLE_KEY_DATA", list);
        return bundle;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

}
