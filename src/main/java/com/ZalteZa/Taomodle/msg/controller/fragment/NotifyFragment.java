/*
 * Loads the notice reply and shows one of its two lists in a RecyclerView, chosen by the catalog
 * argument. getData is the single loading path: the first load, the error layout's retry tap, a
 * swipe refresh and each ReadNoticeEvent from the EventBus all call it. Its callback updates the
 * refresh spinner, the adapter and the EmptyLayout state. The fragment registers with the bus in
 * onCreate and unregisters in onDestroy, so it receives events for the fragment's whole life, not
 * only while its view exists.
 */
package com.ZalteZa.Taomodle.msg.controller.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.base.fragment.BaseFragment;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.DialogHelp;
import com.ZalteZa.Taomodle.msg.controller.adapter.NoticeAdapter;
import com.ZalteZa.Taomodle.msg.model.NoticeHotModel;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知列表（catalog 0 显示 notice，catalog 1 显示 hot）。点开一条通知后重新加载，已读的排到提示条下面。
 */
public class NotifyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the "BUNDLE_KEY_CATALOG" argument; 1 selects the hot list, and any other value,
     * including a missing argument, selects the notice list.
     */
    protected int mCatalog;
    private SwipeRefreshLayout swiperefreshlayout;
    private EmptyLayout errorLayout;
    private NoticeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCatalog = getArguments().getInt("BUNDLE_KEY_CATALOG", 0);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msg_fragment_notify;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and wires the views here and starts the first load at once, so data is
        // requested each time the view is created.
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        swiperefreshlayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout);
        errorLayout = (EmptyLayout) view.findViewById(R.id.error_layout);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        swiperefreshlayout.setOnRefreshListener(this);
        swiperefreshlayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        adapter = new NoticeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Tapping the error layout shows the loading state again and retries the same request.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData();
            }
        });
        getData();
    }

    @Override
    public void onRefresh() {
        swiperefreshlayout.setRefreshing(true);
        getData();
    }

    public void onEventMainThread(NoticeHotModel.ReadNoticeEvent event) {
        getData();
    }

    private void getData() {
        NoticeHotModel.noticeHot(new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // onDestroyView sets errorLayout to null, so a reply that arrives after the view
                // is gone returns here without touching released views.
                if (errorLayout == null) {
                    return;
                }
                swiperefreshlayout.setRefreshing(false);
                // The body is first read as the common Result to check its code; only an OK reply
                // is parsed a second time into the full NoticeHotModel.
                Result result = new Gson().fromJson(new String(responseBody), Result.class);
                if (result.OK()) {
                    NoticeHotModel model = new Gson().fromJson(new String(responseBody), NoticeHotModel.class);
                    List<NoticeHotModel.DataBean.NoticeBean> list = model.getData() == null ? null
                            : (mCatalog == 1 ? model.getData().getHot() : model.getData().getNotice());
                    // A missing data block or list becomes an empty list, and a present list is
                    // copied, so the adapter holds its own list.
                    adapter.setData(list == null ? new ArrayList<NoticeHotModel.DataBean.NoticeBean>()
                            : new ArrayList<>(list));
                    // Passes state 3 when the list is empty and 4 otherwise.
                    errorLayout.setErrorType(adapter.getItemCount() == 0 ? 3 : 4);
                } else {
                    AppContext.showToast(result.getMsg());
                    errorLayout.setErrorType(EmptyLayout.NODATA);
                }
                // A code of -9 clears the stored login and shows the token-loss dialog, whichever
                // branch ran above.
                if (result.getCode() == -9) {
                    AppContext.getInstance().cleanLoginInfo();
                    DialogHelp.getTokenLossDialog(getActivity()).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (errorLayout == null) {
                    return;
                }
                // The toast includes the HTTP status code.
                AppContext.showToast("网络出错" + statusCode);
                swiperefreshlayout.setRefreshing(false);
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling this field is the signal the request callbacks check to stop once the view is
        // destroyed.
        errorLayout = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
