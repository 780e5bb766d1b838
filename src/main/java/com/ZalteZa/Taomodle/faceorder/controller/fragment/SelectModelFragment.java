/*
 * Each instance gets an order id and a sort type in its arguments, and loads faceModelList pages
 * into a list it owns, starting at page 1. The adapter shares that list and the host activity's
 * check map. Reaching the end of the list asks for the next page while fewer than total models are
 * loaded and no request is running. Each good reply is also stored in the host's fragment map
 * under the type. getActivity is cast to MerchantSelectModelActivity both in initView and in the
 * reply handler, so no other host will work.
 */
package com.ZalteZa.Taomodle.faceorder.controller.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.adapter.RecyclerViewAdapter;
import com.ZalteZa.Taomodle.base.fragment.BaseFragment;
import com.ZalteZa.Taomodle.faceorder.controller.activity.MerchantSelectModelActivity;
import com.ZalteZa.Taomodle.faceorder.controller.adapter.SelectModelFragmentAdapter;
import com.ZalteZa.Taomodle.faceorder.model.FaceOrderModel;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceModelList;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of MerchantSelectModelActivity: the models who grabbed the order, sorted by type (TOTAL,
 * REPLY, REACH or SCORE), loaded page by page. Ticks live in the host's shared check map.
 */
public class SelectModelFragment extends BaseFragment {
    private static final String KEY_ORDER = "ORDER";
    private static final String KEY_TYPE = "TYPE";

    RecyclerView recyclerView;
    SelectModelFragmentAdapter adapter;
    /**
     * This is a field of the fragment, not of its view, so a rebuilt view gets the same rows back
     * without reloading.
     */
    List<FaceModelList.DataBean> list = new ArrayList<>();
    /**
     * This is the page of the latest request. onLoadMore raises it before sending, and onFailure
     * lowers it again past page 1.
     */
    int page = 1;
    /**
     * Stays 0 until the first good reply, and the load-more check refuses to fetch while it is 0.
     */
    int total;
    /**
     * Set when a request is sent and cleared in both callbacks, so a second scroll event cannot
     * send a duplicate page.
     */
    boolean loading;

    public static SelectModelFragment newInstance(String orderId, String type) {
        Bundle args = new Bundle();
        args.putString(KEY_ORDER, orderId);
        args.putString(KEY_TYPE, type);
        SelectModelFragment fragment = new SelectModelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.face_order_fragment_select_model, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        MerchantSelectModelActivity activity = (MerchantSelectModelActivity) getActivity();
        adapter = new SelectModelFragmentAdapter();
        // The map belongs to the activity, so a tick made in one tab is visible to the others once
        // they refresh.
        adapter.setCheckMap(activity.getCheckMap());
        // On first creation this is 0; on a rebuilt view it is the total kept from the last reply.
        adapter.setTotal(total);
        adapter.setContext(activity).setList(list).setRecyclerView(recyclerView)
                .setLinearLayoutManager().setMoreListener(new RecyclerViewAdapter.LoadMoreLitetner() {
                    @Override
                    public void onLoadMore() {
                        // Example: total 20 with 10 loaded and nothing in flight moves page from 1
                        // to 2 and sends a request. At 20 loaded, nothing is sent.
                        if (!loading && list.size() < total) {
                            page++;
                            postFaceModelList();
                        }
                    }
                }).build();
        // A tab whose view is made again keeps the models it loaded.
        if (list.isEmpty()) {
            postFaceModelList();
        }
    }

    /**
     * Shows the host's current ticks (another tab may have changed them).
     */
    public void onRefershUi() {
        // adapter is null until initView has run, which is why it is checked here.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void postFaceModelList() {
        loading = true;
        // The order id and type come from the arguments on every call, so each page uses the same
        // tab settings.
        FaceOrderModel.postFaceModelList(getArguments().getString(KEY_ORDER), page, getArguments().getString(KEY_TYPE), handler);
    }

    AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            loading = false;
            // loading is cleared before this check, so a detached fragment does not block later
            // loads.
            if (!isAdded()) {
                return;
            }
            FaceModelList result = FaceModelList.newInstance(bytes);
            // A reply that cannot be parsed is dropped without a message; a parsed reply that is
            // not OK only toasts its message.
            if (result == null || !result.OK()) {
                if (result != null) {
                    AppContext.showToast(result.getMsg());
                }
                return;
            }
            // Page 1 replaces what the list holds; later pages are appended.
            if (page == 1) {
                list.clear();
            }
            if (result.getData() != null) {
                list.addAll(result.getData());
            }
            // total_num must be a decimal integer string, because Integer.valueOf throws on null
            // or other text.
            total = Integer.valueOf(result.getTotal_num());
            ((MerchantSelectModelActivity) getActivity()).getFragmentMap().put(getArguments().getString(KEY_TYPE), result);
            adapter.setTotal(total);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            loading = false;
            // This undoes onLoadMore's increment, so the next scroll asks for the same page again.
            // If the first page fails, total stays 0 and nothing is reloaded until the view is
            // rebuilt with an empty list.
            if (page > 1) {
                page--;
            }
        }
    };
}
