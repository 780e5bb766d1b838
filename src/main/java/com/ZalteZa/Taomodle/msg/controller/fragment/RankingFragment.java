/*
 * Shows one ranking list, hot or order, chosen by a fragment argument, with pull-to-refresh and an
 * empty/error overlay. onCreate reads the type, onCreateView binds the views, then initView builds
 * the one adapter for that type and initData starts the first load through getData. Each network
 * reply updates the adapter, the overlay and the swipe state, and hands the first entry to the
 * hosting RankingActivity for sharing. onDestroyView nulls the bound views, so replies that arrive
 * later meet null fields, hence the null checks in the callbacks.
 */
package com.ZalteZa.Taomodle.msg.controller.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.base.fragment.BaseFragment;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.msg.controller.activity.RankingActivity;
import com.ZalteZa.Taomodle.msg.controller.adapter.RankingAdapter;
import com.ZalteZa.Taomodle.msg.model.RankModel;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

public class RankingFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener {
    protected static final String TAG = RankingFragment.class.getSimpleName();

    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;
    @InjectView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    /**
     * Argument key holding HOT_TYPE or ORDER_TYPE; RankingViewPagerFragment supplies it.
     */
    public static final String EXTRA_TYPE = "extra_type";

    public static final int HOT_TYPE = 0;
    public static final int ORDER_TYPE = 1;
    /**
     * Only the adapter matching type is created; the other stays null.
     */
    private RankingAdapter hotAdapter;
    private RankingAdapter orderAdapter;
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // -1 marks a missing argument and fails fast; any other int passes here, but initView only
        // builds an adapter for 0 or 1.
        type = getArguments().getInt(EXTRA_TYPE, -1);
        if (type == -1) {
            throw new IllegalArgumentException("type must not be empty ...");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.msg_fragment_ranking, null);
        // Binding must come before initView and initData, which both use the injected fields.
        ButterKnife.inject(this, view);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        swiperefreshlayout.setOnRefreshListener(this);
        swiperefreshlayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);

        // The adapter's string type mirrors the int constant, "0" for hot and "1" for order.
        if (type == HOT_TYPE) {
            hotAdapter = new RankingAdapter();
            hotAdapter.setType("0");
            listview.setAdapter(hotAdapter);
        }
        else if (type == ORDER_TYPE) {
            orderAdapter = new RankingAdapter();
            orderAdapter.setType("1");
            listview.setAdapter(orderAdapter);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Shows the loading state until the first reply; tapping the overlay after an error or
        // empty result shows loading again and refetches.
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData();
            }
        });
        getData();
    }

    @Override
    public void onRefresh() {
        // Both reply paths call setSwipeRefreshLoadedState, which stops the spinner and re-enables
        // the gesture.
        setSwipeRefreshLoadingState();
        getData();
    }

    private void getData() {
        RankModel.rankList(new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Null once the view is destroyed, because ButterKnife.reset cleared it.
                if (errorLayout != null) {
                    errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
                setSwipeRefreshLoadedState();

                // The body is parsed twice: first as the generic Result to read the status and
                // message, then as RankModel for the lists.
                Result result = new Gson().fromJson(new String(responseBody), Result.class);
                if (result.OK()) {
                    RankModel rankBean = new Gson().fromJson(new String(responseBody), RankModel.class);
                    // Any type other than HOT_TYPE takes the else branch and reads getOrderRank.
                    if (type == HOT_TYPE) {
                        // The raw ArrayList cast passes the hot entries; the second argument is
                        // the image data from the same rank block.
                        hotAdapter.setData((ArrayList)rankBean.getData().getHotRank().getHot(),
                                rankBean.getData().getHotRank().getHot_img());
                        // An empty list switches the overlay to NODATA; otherwise it stays hidden.
                        if (hotAdapter.getCount() == 0) {
                            if (errorLayout != null) {
                                errorLayout.setErrorType(EmptyLayout.NODATA);
                            }
                        }
                        else {
                            if (errorLayout != null) {
                                errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            }
                        }
                        // The first adapter item goes to the host activity, which then shows its
                        // share view; getActivity is null once the fragment is detached, and the
                        // cast assumes the host is RankingActivity.
                        if (hotAdapter.getCount() > 0 && getActivity() != null) {
                            RankingActivity ra = (RankingActivity)getActivity();
                            ra.setHotBean(hotAdapter.getItem(0));
                            ra.showShareView();
                        }
                    }
                    else {
                        orderAdapter.setData((ArrayList)rankBean.getData().getOrderRank().getHot(),
                                rankBean.getData().getOrderRank().getHot_img());
                        if (orderAdapter.getCount() == 0) {
                            if (errorLayout != null) {
                                errorLayout.setErrorType(EmptyLayout.NODATA);
                            }
                        }
                        else {
                            if (errorLayout != null) {
                                errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            }
                        }
                        // Same as the hot branch, but the item is stored through setOrderBean.
                        if (orderAdapter.getCount() > 0 && getActivity() != null) {
                            RankingActivity ra = (RankingActivity)getActivity();
                            ra.setOrderBean(orderAdapter.getItem(0));
                            ra.showShareView();
                        }
                    }
                }
                else {
                    // The server reported a non-OK result: its message is shown and the list area
                    // shows NODATA.
                    AppContext.showToast(result.getMsg());
                    if (errorLayout != null) {
                        errorLayout.setErrorType(EmptyLayout.NODATA);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The toast is a fixed message followed by the HTTP status code; NETWORK_ERROR
                // makes the overlay tappable for a retry through the listener set in initData.
                AppContext.showToast("网络出错" + statusCode);
                if (errorLayout != null) {
                    errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
                setSwipeRefreshLoadedState();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; callbacks still pending after this rely on the null checks.
        ButterKnife.reset(this);
    }

    protected void setSwipeRefreshLoadingState() {
        if (swiperefreshlayout != null) {
            swiperefreshlayout.setRefreshing(true);
            // 防止多次重复刷新
            swiperefreshlayout.setEnabled(false);
        }
    }

    /**
     * Null-guarded because replies can land after onDestroyView.
     */
    protected void setSwipeRefreshLoadedState() {
        if (swiperefreshlayout != null) {
            swiperefreshlayout.setRefreshing(false);
            swiperefreshlayout.setEnabled(true);
        }
    }
}
