/*
 * Shows a wallet list whose items are passed in through the fragment's arguments rather than
 * fetched: the request step only hides the error layout and then finishes loading. The tab number
 * mCatalog chooses the adapter's display mode, the cache key and the detail screen opened when an
 * item is tapped.
 */
package com.ZalteZa.Taomodle.user.controller.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ZalteZa.Taomodle.base.adapter.ListBaseAdapter;
import com.ZalteZa.Taomodle.base.fragment.BaseListFragment;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.AgentUtils;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.user.controller.adapter.WalletAdapter;
import com.ZalteZa.Taomodle.user.model.entity.OrderItem;

import java.util.ArrayList;
import java.util.List;

public class WalletFragment extends BaseListFragment<OrderItem> {
    public static final String BUNDLE_KEY_DATA = "BUNDLE_KEY_DATA";
    private static final String CACHE_KEY_PREFIX = "wallet";
    private List<OrderItem> itemList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            itemList = (List<OrderItem>) bundle.getSerializable(BUNDLE_KEY_DATA);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        sendRequestData();
    }

    @Override
    protected ListBaseAdapter<OrderItem> getListAdapter() {
        WalletAdapter walletAdapter = new WalletAdapter();
        walletAdapter.setWalletTabType(mCatalog);
        // The adapter is filled straight from the argument list, so the list on screen and
        // itemList are the same data.
        walletAdapter.setData((ArrayList<OrderItem>) itemList);
        return walletAdapter;
    }

    @Override
    protected String getCacheKeyPrefix() {
        // One cache entry per tab, for example "wallet2" for mCatalog 2.
        return CACHE_KEY_PREFIX + mCatalog;
    }

    @Override
    protected void sendRequestData() {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    protected void requestData(boolean refresh) {
        this.sendRequestData();
        // No request is sent; the load is ended at once so the list stops showing its loading
        // state.
        executeOnLoadFinish();
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        OrderItem item = itemList.get(position);
        if (item == null) {
            return;
        }
        // Items of type "2" cannot be opened.
        if(item.getType().equals("2")){
            return;
        }
        // Tabs 0 and 1 open the transaction detail and tab 2 opens the withdrawal detail; any
        // other tab does nothing.
        if (mCatalog == 0 || mCatalog == 1) {
            AgentUtils.onEvent(getActivity(),"v3_money_detail");
            UIHelper.showWalletDealDetailActivity(getActivity(), itemList.get(position).getUuid());
        } else if (mCatalog == 2) {
            AgentUtils.onEvent(getActivity(),"v3_withdraw_apply");
            UIHelper.showWalletEncashmentDetailActivity(getActivity(),itemList.get(position).getUuid());
        }

    }
}
