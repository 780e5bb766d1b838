/*
 * Lists message search results through BaseListFragment's request, parse and cache steps:
 * sendRequestData searches for the keyword through SearchMsgModel using the base handler,
 * parseList turns the response body into a SearchMsgResultModel, readList restores a cached copy,
 * and SearchMsgResultAdapter draws the DataBean rows. The keyword arrives in the arguments under
 * EXTRA_KEYWORD but is only read in onViewCreated; before that mKeyWord keeps its initial value.
 */
package com.ZalteZa.Taomodle.msg.controller.fragment;

import android.os.Bundle;
import android.view.View;

import com.ZalteZa.Taomodle.base.adapter.ListBaseAdapter;
import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.fragment.BaseListFragment;
import com.ZalteZa.Taomodle.msg.controller.adapter.SearchMsgResultAdapter;
import com.ZalteZa.Taomodle.msg.model.SearchMsgModel;
import com.ZalteZa.Taomodle.msg.model.SearchMsgResultModel;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息搜索结果页面
 */

public class MsgSearchResultFragment extends BaseListFragment<SearchMsgResultModel.DataBean> {

    protected static final String TAG = MsgSearchResultFragment.class.getSimpleName();
    private static final String CACHE_KEY_PREFIX = "searchMsgFragment";
    public static final String EXTRA_KEYWORD = "extra_keyword";

    private int pageSize = 10;

    private String mKeyWord = "";
    private List<SearchMsgModel.DataBean.Message> messageList = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read each time the view is created; if the argument is missing, Bundle.getString returns
        // null.
        mKeyWord = getArguments().getString(EXTRA_KEYWORD);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Replaces the initial empty list with the list stored under "data_detail"; if that
            // key is absent the field becomes null.
            messageList = (ArrayList<SearchMsgModel.DataBean.Message>) args.getSerializable("data_detail");
        }
    }

    @Override
    protected ListBaseAdapter<SearchMsgResultModel.DataBean> getListAdapter() {
        SearchMsgResultAdapter adapter = new SearchMsgResultAdapter();
        return adapter;
    }

    @Override
    protected String getCacheKeyPrefix() {
        // The cache key joins the prefix with the base class's mCatalog, e.g. catalog 2 gives
        // "searchMsgFragment2".
        return CACHE_KEY_PREFIX + mCatalog;
    }

    @Override
    protected void sendRequestData() {
        SearchMsgModel.searchMsg(mKeyWord,mHandler);
    }

    @Override
    protected SearchMsgResultModel readList(Serializable serializable) {
        return (SearchMsgResultModel) serializable;
    }

    @Override
    protected SearchMsgResultModel parseList(byte[] bytes) throws Exception {
        SearchMsgResultModel searchMsgResultModel;
        try{
            // Only a NullPointerException falls back to an empty model; other parse errors
            // propagate through the throws clause.
            searchMsgResultModel = new Gson().fromJson(new String(bytes),SearchMsgResultModel.class);
        }catch (NullPointerException e){
            searchMsgResultModel = new SearchMsgResultModel();
        }
        return searchMsgResultModel;
    }

    @Override
    protected boolean compareTo(List<? extends Entity> data, Entity enity) {
        // Returns false for every input.
        int s = data.size();
        if (enity != null) {
            for (int i = 0; i < s; i++) {

            }
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MsgSearchResultFragment"); //统计页面
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MsgSearchResultFragment");
    }
}
