/*
 * Paged list of circle posts for one tag, built on BaseListFragment. The tag code comes from the
 * fragment arguments and is part of both the request and the cache key. Each server reply is first
 * rewritten by handleWrongData, then parsed into a CircleModel whose total and page size feed the
 * base list's paging. A pull-to-refresh also starts a task that loads the like limits.
 */
package com.ZalteZa.Taomodle.cms.controller.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.fragment.BaseListFragment;
import com.ZalteZa.Taomodle.cms.controller.adapter.CMSListAdapter;
import com.ZalteZa.Taomodle.cms.model.CircleModel;
import com.ZalteZa.Taomodle.cms.model.LikeModel;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelCircleFragment extends BaseListFragment<CircleModel.DataBean> {

    protected static final String TAG = ModelCircleFragment.class.getSimpleName();
    private static final String CACHE_KEY_PREFIX = "modelciclelist";
    public static final String EXTRA_TAG_CODE = "tag_code";

    private String tagCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails fast when no tag code was passed, since every request and cache key needs one.
        tagCode = getArguments().getString(EXTRA_TAG_CODE);
        if (TextUtils.isEmpty(tagCode)) {
            throw new IllegalArgumentException("tag_code must be need ...");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    protected CMSListAdapter getListAdapter() {
        CMSListAdapter adapter = new CMSListAdapter((BaseActivity) getActivity());
        // Sets which empty state the error layout shows when the list has no posts.
        mErrorLayout.setNoDataType("circle_tag");
        return adapter;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ModelCircleFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ModelCircleFragment");
    }


    @Override
    protected String getCacheKeyPrefix() {
        // Catalog and tag code are both in the key, so lists for different tags are cached
        // separately; catalog 2 with tag abc gives modelciclelist2abc.
        return CACHE_KEY_PREFIX + mCatalog + tagCode;
    }

    @Override
    protected CircleModel parseList(final byte[] bytes) throws Exception {
        String result = handleWrongData(bytes);
        CircleModel list;
        // A null from handleWrongData, caused by a missing data array or bad JSON, gives an empty
        // model instead of an error.
        if (result == null) {
            list = new CircleModel();
        } else {
            try {
                list = new Gson().fromJson(result, CircleModel.class);
                // If parsing yields null, reading the paging values throws, and the catch returns
                // an empty model instead.
                mCount = list.getTotal_num();
                mPageSize = list.getPer_page();
            } catch (NullPointerException e) {
                list = new CircleModel();
            }
        }
        return list;
    }

    // 重组返回数据，去掉空的 usermodel 字段
    private String handleWrongData(byte[] bytes) {
        try {
            String result = new String(bytes, "UTF-8");

            JSONObject jsonObject = new JSONObject(result);

            // Only these five top-level fields and the data array are copied; any other field of
            // the reply is dropped.
            JSONObject _jsonObject = new JSONObject();
            _jsonObject.put("code", jsonObject.optInt("code"));
            _jsonObject.put("msg", jsonObject.optString("msg"));
            _jsonObject.put("tag_img", jsonObject.optString("tag_img"));
            _jsonObject.put("total_num", jsonObject.optString("total_num"));
            _jsonObject.put("per_page", jsonObject.optString("per_page"));
            JSONArray _jsonArray = new JSONArray();
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray == null) {
                return null;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jb = jsonArray.getJSONObject(i);
                // A missing or empty-string usermodel reads as empty here and is removed, so Gson
                // never maps an empty value into the user model.
                String usermodel = jb.optString("usermodel");
                if (TextUtils.isEmpty(usermodel)) {
                    jb.remove("usermodel");
                }
                _jsonArray.put(jb);
            }
            _jsonObject.put("data", _jsonArray);
            return _jsonObject.toString();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void sendRequestData() {
        // Requests the page after mCurrentPage for this tag, and the base class's mHandler
        // receives the reply.
        CircleModel.getModelCicleList(mCurrentPage + 1, tagCode, mHandler);
    }

    @Override
    protected CircleModel readList(Serializable seri) {
        return (CircleModel) seri;
    }

    @Override
    protected boolean compareTo(List<? extends Entity> data, Entity enity) {
        final int s = data.size();
        if (enity != null) {
            for (int i = 0; i < s; i++) {
            }
        }
        return false;
    }


    @Override
    public void onRefresh() {
        super.onRefresh();

        // 下拉刷新数据. 先获取点赞限制
        LikeModel.LikeNumberAsynTask likeNumberAsynTask = new LikeModel.LikeNumberAsynTask();
        likeNumberAsynTask.execute(0);
    }
}
