/*
 * Shows one circle's product posts as a paged list under a header with the tag name and a tag
 * image. onCreate reads businessUuid, circle_uuid and tagName from the arguments, and initView
 * adds the header. Each request fetches page mCurrentPage + 1 through
 * CircleModel.getProductGuideList. parseList first rebuilds the raw JSON with handleWrongData,
 * then reads the paging counters and posts the image and product fields to the header and to
 * ProductShowActivity's static setters on the UI thread. A refresh also starts the like-count
 * task, and Umeng page timing brackets onResume and onPause.
 */
package com.ZalteZa.Taomodle.cms.controller.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.adapter.ListBaseAdapter;
import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.fragment.BaseListFragment;
import com.ZalteZa.Taomodle.cms.controller.activity.ProductShowActivity;
import com.ZalteZa.Taomodle.cms.model.CircleModel;
import com.ZalteZa.Taomodle.cms.model.LikeModel;
import com.ZalteZa.Taomodle.order.controller.adapter.ProShowListAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductShowFragment extends BaseListFragment<CircleModel.DataBean> {

    protected static final String TAG = ProductShowFragment.class.getSimpleName();
    /**
     * Combined with mCatalog, so catalog 0 gives the key "productshowlist0".
     */
    private static final String CACHE_KEY_PREFIX = "productshowlist";
    private TextView tv_tag_name;
    private SimpleDraweeView top_view;
    private String businessUuid, circle_uuid, tagName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to be set; a missing key gives null, and a null tagName would show as
        // "#null#".
        Bundle bundle = getArguments();
        businessUuid = bundle.getString("businessUuid");
        circle_uuid = bundle.getString("circle_uuid");
        tagName = bundle.getString("tagName");
    }

    @Override
    public void initView(final View view) {
        super.initView(view);
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.proshow_item_headerview, null);
        tv_tag_name = (TextView) headView.findViewById(R.id.tv_tag_name);
        // Wraps the tag in hashes, e.g. "photo" becomes "#photo#".
        tv_tag_name.setText("#" + tagName + "#");
        top_view = (SimpleDraweeView) headView.findViewById(R.id.top_view);
        mListView.addHeaderView(headView);

    }

    @Override
    protected ListBaseAdapter<CircleModel.DataBean> getListAdapter() {
        ProShowListAdapter adapter = new ProShowListAdapter(getActivity());
        return adapter;
    }

    @Override
    protected String getCacheKeyPrefix() {
        return CACHE_KEY_PREFIX + mCatalog;
    }

    @Override
    protected void requestData(boolean sendStatus) {
        // sendStatus is ignored; every request goes straight to the network call.
        sendRequestData();
    }

    @Override
    protected void sendRequestData() {
        // Server pages are one higher than mCurrentPage: mCurrentPage 0 requests page 1.
        CircleModel.getProductGuideList(mCurrentPage + 1, circle_uuid, mHandler);
    }

    @Override
    protected CircleModel readList(Serializable seri) {
        final CircleModel circleModel = ((CircleModel) seri);
        // The image update is posted with runOnUiThread so it runs on the main thread whichever
        // thread calls readList.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                top_view.setImageURI(Uri.parse(circleModel.getTag_image()));
            }
        });

        return (CircleModel) seri;
    }

    @Override
    protected CircleModel parseList(byte[] data) throws Exception {
        String string = handleWrongData(data);
        CircleModel list;
        // handleWrongData returns null on an encoding or JSON error; an empty model is then
        // returned and mCount and mPageSize stay unchanged.
        if (string == null) {
            list = new CircleModel();
        } else {
            try {
                list = new Gson().fromJson(string, CircleModel.class);
                // Total count and page size from the response set the paging state that the list
                // uses to decide whether more pages exist.
                mCount = list.getTotal_num();
                mPageSize = list.getPer_page();
                final CircleModel circleModel = list;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        top_view.setImageURI(Uri.parse(circleModel.getTag_image()));
                        // Product name, market price and tag image are stored through static
                        // setters on ProductShowActivity, so the activity reads what the latest
                        // parsed page returned.
                        ProductShowActivity.setProduct_name(circleModel.getProduct_name());
                        ProductShowActivity.setMarket_price(circleModel.getMarket_price());
                        ProductShowActivity.setTag_image(circleModel.getTag_image());
                    }
                });
            } catch (NullPointerException npe) {
                list = new CircleModel();
            }
        }
        return list;
    }

    /**
     * Rebuilds the response keeping only the listed top-level keys: code as an int, the rest
     * through optString, so missing keys become 0 or "" and total_num and per_page are written as
     * strings.
     */
    private String handleWrongData(byte[] data) {
        String string = null;
        try {
            string = new String(data, "UTF-8");
            JSONObject jsonObject = new JSONObject(string);
            JSONObject _jsonObject = new JSONObject();
            _jsonObject.put("code", jsonObject.optInt("code"));
            _jsonObject.put("msg", jsonObject.optString("msg"));
            _jsonObject.put("tag_image", jsonObject.optString("tag_image"));
            _jsonObject.put("total_num", jsonObject.optString("total_num"));
            _jsonObject.put("per_page", jsonObject.optString("per_page"));
            _jsonObject.put("product_name", jsonObject.optString("product_name"));
            _jsonObject.put("market_price", jsonObject.optString("market_price"));
            _jsonObject.put("business_nickname", jsonObject.optString("business_nickname"));
            _jsonObject.put("is_all", jsonObject.optString("is_all"));
            JSONArray _jsonArray = new JSONArray();
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            // A missing or non-array "data" leaves the loop at zero passes and sends an empty
            // array; an element that is not an object throws JSONException, and the method returns
            // null.
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                JSONObject jb = jsonArray.getJSONObject(i);

                String usermodel = jb.optString("usermodel");
                // An empty or absent "usermodel" is dropped, e.g. {"usermodel":""} becomes {}, so
                // an empty string never reaches Gson in that field.
                if (TextUtils.isEmpty(usermodel)) jb.remove("usermodel");
                _jsonArray.put(jb);
            }
            _jsonObject.put("data", _jsonArray);
            string = _jsonObject.toString();
            return string;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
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

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A pull-to-refresh also starts the like-count task with argument 0, after the base
        // refresh.
        LikeModel.LikeNumberAsynTask likeTask = new LikeModel.LikeNumberAsynTask();
        likeTask.execute(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page name must match the one passed to onPageStart in onResume for Umeng to pair them.
        MobclickAgent.onPageEnd("ProductShowFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ProductShowFragment");
    }
}
