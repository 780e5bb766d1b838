/*
 * Lists search results for a keyword on top of BaseListFragment, which drives loading, caching and
 * the list itself. onCreate reads the keyword from the arguments; the adapter is given it, and
 * each request sends it with the inherited mHandler to SearchMsgModel.searchMsg. Replies become a
 * SearchMsgModel through parseList, and cached copies are restored through readList.
 */
package com.ZalteZa.Taomodle.msg.controller.fragment;

import android.os.Bundle;
import android.view.View;

import com.ZalteZa.Taomodle.base.adapter.ListBaseAdapter;
import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.fragment.BaseListFragment;
import com.ZalteZa.Taomodle.msg.controller.adapter.SearchMsgAdapter;
import com.ZalteZa.Taomodle.msg.model.SearchMsgModel;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class SearchMsgFragment extends BaseListFragment<SearchMsgModel.DataBean> {
    protected static final String TAG = SearchMsgFragment.class.getSimpleName();
    private static final String CACHE_KEY_PREFIX = "searchMsgFragment";
    public static final String EXTRA_KEYWORD = "extra_keyword";

    private int pageSize = 10;
    private String mKeyWord = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mKeyWord = getArguments().getString(EXTRA_KEYWORD);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected ListBaseAdapter<SearchMsgModel.DataBean> getListAdapter() {
        SearchMsgAdapter adapter = new SearchMsgAdapter();
        adapter.setKey(mKeyWord);
        return adapter;
    }

    @Override
    protected String getCacheKeyPrefix() {
        // The cache key joins the fixed prefix with the inherited mCatalog, not with the keyword.
        return CACHE_KEY_PREFIX + mCatalog;
    }

    @Override
    protected void sendRequestData() {
        SearchMsgModel.searchMsg(mKeyWord, mHandler);
    }

    @Override
    protected void requestData(boolean refresh) {
        // The refresh flag is ignored; every call sends the same keyword request.
        sendRequestData();
    }

    @Override
    protected SearchMsgModel readList(Serializable seri) {
        return (SearchMsgModel) seri;
    }

    @Override
    protected SearchMsgModel parseList(byte[] data) throws Exception {
        SearchMsgModel model;
        try {
            // new String throws NullPointerException for null data, which falls back to an empty
            // SearchMsgModel; other parse errors propagate to the caller.
            model = new Gson().fromJson(new String(data), SearchMsgModel.class);
        } catch (NullPointerException e) {
            model = new SearchMsgModel();
        }
        return model;
    }

    @Override
    protected boolean compareTo(List<? extends Entity> data, Entity enity) {
        int s = data.size();
        if (enity != null) {
            for (int i = 0; i < s; i++) {

            }
        }
        return false;
    }

}
