/*
 * Shows the user's fans or followed users in a RecyclerView, as chosen by the extra_type argument.
 * onCreate reads the arguments, and onCreateView builds the list and its FollowAdapter and starts
 * the first request. getData posts to the matching endpoint, and mHandler fills the adapter and
 * sets the EmptyLayout state from the reply. Tapping the error layout repeats the request.
 */
package com.ZalteZa.Taomodle.user.controller.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.user.controller.adapter.FollowAdapter;
import com.ZalteZa.Taomodle.user.model.entity.Follow;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

/**
 * 我的粉丝 / 我的关注列表
 * 参数 extra_type：1234 粉丝（默认），1235 关注；ROLE_TYPE：点击行时打开主页所用的角色
 */
public class FansFragment extends Fragment {
    public static final int FANS = 1234;
    public static final int FOLLOW = 1235;

    /**
     * Stays FANS when there are no arguments or no extra_type; any value other than FOLLOW also
     * loads fans.
     */
    private int type = FANS;
    private String roleType;
    private EmptyLayout errorLayout;
    private FollowAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("extra_type", FANS);
            roleType = args.getString("ROLE_TYPE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_fragment_fans, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        errorLayout = (EmptyLayout) view.findViewById(R.id.error_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FollowAdapter();
        adapter.setContext(getActivity());
        // roleType is null when the argument is absent, and it is handed to the adapter as it is.
        adapter.setRoleType(roleType);
        recyclerView.setAdapter(adapter);
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        getData();
        return view;
    }

    /**
     * 粉丝：getFansList；关注：getFollowList。应答 {code, msg, data: [Follow]}
     */
    private void getData() {
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        ApiHttpClient.post(type == FOLLOW ? "getFollowList" : "getFansList", mHandler);
    }

    /**
     * Field initializers run when the fragment is constructed, so the handler exists before
     * onCreateView first calls getData.
     */
    private AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // A reply that arrives after the fragment has left its activity is dropped, because
            // the views and dialogs below need an activity.
            if (getActivity() == null) {
                return;
            }
            // The body is parsed twice: first as Result for the code and message, then, on
            // success, as FollowList for the data array.
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                FollowList list = new Gson().fromJson(new String(responseBody), FollowList.class);
                // Clearing first keeps a retry from stacking rows onto the previous list; an empty
                // or missing array shows the no-data state.
                adapter.clear();
                if (list.data != null && list.data.size() > 0) {
                    adapter.setData(list.data);
                    errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                } else {
                    errorLayout.setErrorType(EmptyLayout.NODATA);
                }
            } else {
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                AppContext.showToast(result.getMsg());
            }
            // Code -9 is checked after the branches above, so such a reply shows the error state
            // and its message, then clears the login info and opens the token-loss dialog.
            if (result.getCode() == -9) {
                AppContext.getInstance().cleanLoginInfo();
                DialogHelp.getTokenLossDialog(getActivity()).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            if (getActivity() != null) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
            AppContext.showToast("网络出错" + statusCode);
        }
    };

    /**
     * Mirrors the reply for Gson: the field name data matches the JSON key that holds the Follow
     * array.
     */
    static class FollowList extends Entity {
        ArrayList<Follow> data;
    }
}
