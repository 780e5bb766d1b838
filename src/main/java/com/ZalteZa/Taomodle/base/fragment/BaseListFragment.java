/*
 * Base fragment for paged lists with pull-to-refresh and load-more on scroll. mState keeps
 * requests from overlapping: refresh and load-more set it, and executeOnLoadFinish resets it to
 * STATE_NONE. Responses arrive in mHandler, which parses them and merges the items into the
 * adapter. It caches the first page and falls back to that cache on failure when the list is
 * empty. A failed load-more steps mCurrentPage back, so the same page is requested next time.
 */
package com.ZalteZa.Taomodle.base.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.adapter.ListBaseAdapter;
import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.entity.ListEntity;
import com.ZalteZa.Taomodle.common.cache.CacheManager;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.List;

/**
 * 下拉刷新、上拉加载的列表Fragment基类。
 * 子类提供适配器(getListAdapter)、请求(sendRequestData，回调用 mHandler)和解析(parseList)；
 * 第一页的结果以 getCacheKeyPrefix() 为键缓存，网络失败且列表为空时用 readList 读回。
 */
public abstract class BaseListFragment<T extends Entity> extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    public static final String BUNDLE_KEY_CATALOG = "BUNDLE_KEY_CATALOG";
    public static final int STATE_NONE = 0;
    public static final int STATE_REFRESH = 1;
    public static final int STATE_LOADMORE = 2;

    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected ListView mListView;
    protected ListBaseAdapter<T> mAdapter;
    protected EmptyLayout mErrorLayout;

    protected int mCatalog;
    /** 参数 "user_type" */
    protected String userType;
    /** 当前页，从0开始（请求时 +1） */
    protected int mCurrentPage = 0;
    protected int mPageSize = 10;
    /** 服务器返回的总条数 */
    protected int mCount;
    protected int mState = STATE_NONE;
    /** 视图已建好，可以加载数据 */
    protected boolean isPrepared;
    /** 列表附带的标记数据（如订单各状态的数量） */
    protected Entity headFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Missing arguments leave mCatalog at 0 and userType null.
            mCatalog = args.getInt(BUNDLE_KEY_CATALOG, 0);
            userType = args.getString("user_type");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_fragment_pull_refresh_listview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void initView(View view) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout);
        mListView = (ListView) view.findViewById(R.id.listview);
        mErrorLayout = (EmptyLayout) view.findViewById(R.id.error_layout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Loads the next page only when the last row is visible, nothing is in flight, the
                // list is not empty and fewer rows are shown than mCount. Example: with mCount 25
                // and 20 rows shown, reaching the bottom moves mCurrentPage from 1 to 2. At 25
                // rows nothing more loads.
                if (total > 0 && first + visible >= total && mState == STATE_NONE
                        && mAdapter != null && mAdapter.getCount() > 0 && mAdapter.getCount() < mCount) {
                    mCurrentPage++;
                    // mState changes before the request, so further onScroll calls skip the check
                    // above until the load finishes.
                    mState = STATE_LOADMORE;
                    requestData(false);
                }
            }
        });
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error layout restarts from the first page.
                mCurrentPage = 0;
                mState = STATE_REFRESH;
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                requestData(true);
            }
        });
        // The adapter outlives view recreation, so rows already loaded are shown again.
        if (mAdapter == null) {
            mAdapter = getListAdapter();
        }
        mListView.setAdapter(mAdapter);
        // The loading indicator shows only when there is nothing to display.
        if (mAdapter.getCount() == 0) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load. With mCurrentPage 0, executeOnLoadDataSuccess still replaces the rows.
        requestData(false);
    }

    @Override
    public void onDestroyView() {
        isPrepared = false;
        super.onDestroyView();
    }

    protected abstract ListBaseAdapter<T> getListAdapter();

    protected String getCacheKeyPrefix() {
        return null;
    }

    /**
     * The default null reaches executeOnLoadDataSuccess as null and shows the no-data view when
     * the list is empty.
     */
    protected ListEntity<T> parseList(byte[] data) throws Exception {
        return null;
    }

    protected ListEntity<T> readList(Serializable seri) {
        return null;
    }

    protected void sendRequestData() {
    }

    protected void requestData(boolean refresh) {
        // The base version ignores the refresh flag.
        sendRequestData();
    }

    /** data 中已有 enity 时返回 true（不再重复加入） */
    protected boolean compareTo(List<? extends Entity> data, Entity enity) {
        // The default false adds every item, including duplicates.
        return false;
    }

    @Override
    public void onRefresh() {
        // Pulls made while a refresh is in flight are ignored.
        if (mState == STATE_REFRESH) {
            return;
        }
        mCurrentPage = 0;
        mState = STATE_REFRESH;
        mSwipeRefreshLayout.setRefreshing(true);
        requestData(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    protected AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // Responses that arrive when the fragment is not added, or has no adapter, are dropped
            // without touching views.
            if (!isAdded() || mAdapter == null) {
                return;
            }
            try {
                ListEntity<T> list = parseList(responseBody);
                executeOnLoadDataSuccess(list == null ? null : list.getList());
                // Only the first page is cached, under getCacheKeyPrefix().
                if (mCurrentPage == 0 && list != null) {
                    CacheManager.saveObject(getActivity(), list, getCacheKeyPrefix());
                }
            } catch (Exception e) {
                e.printStackTrace();
                executeOnLoadDataError();
            }
            // Runs on both outcomes, so the spinner stops and mState returns to STATE_NONE.
            executeOnLoadFinish();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            if (!isAdded() || mAdapter == null) {
                return;
            }
            executeOnLoadDataError();
            executeOnLoadFinish();
        }
    };

    protected void executeOnLoadDataSuccess(List<T> data) {
        // The first page replaces the rows, and later pages append.
        if (mCurrentPage == 0) {
            mAdapter.getData().clear();
        }
        if (data != null) {
            for (T item : data) {
                if (!compareTo(mAdapter.getData(), item)) {
                    mAdapter.getData().add(item);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        // Shows the no-data view when nothing was added. Otherwise the overlay is hidden.
        mErrorLayout.setErrorType(mAdapter.getCount() == 0 ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
    }

    protected void executeOnLoadDataError() {
        // A failed later page undoes the increment from onScroll. For example, page 2 failing sets
        // mCurrentPage back to 1, so the next scroll asks for 2 again. The rows and the overlay
        // stay as they are.
        if (mCurrentPage > 0) {
            mCurrentPage--;
            return;
        }
        // The cache is tried only when nothing is shown, and readList turns the stored object back
        // into a list.
        if (mAdapter.getCount() == 0) {
            Serializable seri = CacheManager.readObject(getActivity(), getCacheKeyPrefix());
            ListEntity<T> list = seri == null ? null : readList(seri);
            if (list != null && list.getList() != null && !list.getList().isEmpty()) {
                // Cached rows go through the success path with mCurrentPage 0, so they fill the
                // empty list and hide the overlay.
                executeOnLoadDataSuccess(list.getList());
                return;
            }
        }
        // The network error view appears only when the list is still empty.
        mErrorLayout.setErrorType(mAdapter.getCount() == 0 ? EmptyLayout.NETWORK_ERROR : EmptyLayout.HIDE_LAYOUT);
    }

    protected void executeOnLoadFinish() {
        // Guards against a call made before initView has set the layout.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mState = STATE_NONE;
    }
}
