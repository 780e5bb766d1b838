/*
 * Shows a paged list of goods fetched from the server and lets the user filter it by catalog.
 * initData shows the loading layout and requests page 1; one shared response handler either shows
 * the error layout or passes the parsed GoodsList to showRecyclerView, which builds the adapter,
 * replaces the list on page 1 or appends on later pages. The adapter's load-more, the retry click,
 * the filter fragment's finish and a RESULT_OK return all re-request through
 * postGoodsList(getCatalog()). They share page, mAdapter, goodsList and user, and requests need
 * user, which initData sets.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.AgentUtils;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.faceorder.controller.adapter.ModelGoodListAdapter;
import com.ZalteZa.Taomodle.faceorder.controller.fragment.ModelGoodListFragment;
import com.ZalteZa.Taomodle.faceorder.model.FaceOrderModel;
import com.ZalteZa.Taomodle.faceorder.model.entity.GoodsList;
import com.ZalteZa.Taomodle.user.model.entity.User1;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * 商品列表页
 */
public class ModelGoodListActivity extends BaseActivity {


    @InjectView(R.id.title)
    TextView title;

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    @InjectView(R.id.common_title)
    public CommonTitle commonTitle;
    @InjectView(R.id.button)
    TextView button;
    @InjectView(R.id.show_view)
    FrameLayout showView;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;


    /**
     * Last parsed response; its catalog list feeds getCatalog, setTitle and the filter fragment.
     */
    GoodsList goodsList;
    /**
     * Null means the next successful response builds a fresh adapter; every full refresh sets it
     * back to null.
     */
    ModelGoodListAdapter mAdapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, ModelGoodListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_model_activity_good_list;
    }

    @Override
    public void initView() {
        AgentUtils.onEvent(this, "v3_model_faceorder");
        User1 loginUser = AppContext.getInstance().getLoginUser();

        loginUser.getUser_uuid();

        commonTitle.setOnCommonTitleClick(this);
        button.setOnClickListener(this);
    }

    /**
     * Set in initData; both postGoodsList overloads dereference it, so they must not run before
     * initData.
     */
    User1 user;

    @Override
    public void initData() {

        user = AppContext.getInstance().getLoginUser();

        showView.setVisibility(View.GONE);
        errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Retry restarts from page 1 with a new adapter and keeps the currently selected catalog.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                mAdapter = null;
                postGoodsList(getCatalog());
            }
        });


        // The first request sends no catalog, since goodsList is still empty.
        postGoodsList();


    }

    /**
     * One-based page number; load-more increments it, every full refresh resets it to 1.
     */
    int page = 1;

    public void postGoodsList() {
        FaceOrderModel.postFaceOrderList(user.getUser_type(), String.valueOf(page), headers);
    }

    /**
     * statusType is null when getCatalog finds no selected catalog.
     */
    public void postGoodsList(String statusType) {
        FaceOrderModel.postFaceOrderList(user.getUser_type(), String.valueOf(page), statusType, headers);
    }

    /**
     * Shared by both request overloads; all UI work is skipped once isDestroy is set.
     */
    private AsyncHttpResponseHandler headers = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            if (!isDestroy) {
                showView.setVisibility(View.VISIBLE);
                errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                new String(responseBody);
                goodsList = GoodsList.newInstance(responseBody);
                hideWaitDialog();
                // Only code "1" counts as success; any other code shows the network error layout.
                if ("1".equals(goodsList.getCode())) {
                    showRecyclerView(goodsList);
                } else {
                    showView.setVisibility(View.GONE);
                    errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            if (!isDestroy) {
                hideWaitDialog();
                showView.setVisibility(View.GONE);
                errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

        }
    };


    public void showRecyclerView(GoodsList goods) {
        // A later page is shown even when empty, so running out of items while paging appends
        // nothing instead of switching to the no-data layout; only an empty or null first page
        // shows no data.
        if ((null != goods.getData() && !goods.getData().isEmpty()) || page != 1) {
            commonTitle.findViewById(R.id.iv_right_title).setVisibility(View.VISIBLE);

            if (mAdapter == null) {
                // total_num is parsed with Integer.valueOf, which throws NumberFormatException if
                // it is null or not numeric.
                mAdapter = new ModelGoodListAdapter(this, goods.getData(), Integer.valueOf(goods.getTotal_num()));
                mAdapter.setListener(new ModelGoodListAdapter.LoadMoreLitetner() {
                    @Override
                    public void onLoadMore() {
                        // page is incremented before the request, so the response arrives with
                        // page != 1 and is appended.
                        page++;
                        postGoodsList(getCatalog());
                    }
                });
                mAdapter.setRecyclerView(recyclerView);


            } else {
                List<GoodsList.DataBean> data = goods.getData();
                // Page 1 (after a refresh that kept the adapter) replaces the list; e.g. page 3
                // adds its items after pages 1 and 2.
                if (page == 1) {
                    mAdapter.setList(data);
                } else {
                    mAdapter.addListAll(data);
                }

                mAdapter.notifyDataSetChanged();
            }

            setTitle(goods.getCatalog_list());

        } else {
            errorLayout.setNoDataType("bussiness");
            errorLayout.setErrorType(EmptyLayout.NODATA);
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button) {//新订单按钮点击
            FaceOrderMerchantStep1Activity.start(this);
        }

    }

    @Override
    public void onCommonTitleClick(View view) {
        super.onCommonTitleClick(view);
        if (view.getId() == R.id.iv_left_title) {
            finish();

        } else if (view.getId() == R.id.iv_right_title) {//筛选按钮点击

            // The filter can only open once a response with a non-empty catalog list has arrived;
            // otherwise the user is asked to reload.
            if (null != goodsList && null != goodsList.getCatalog_list() && !goodsList.getCatalog_list().isEmpty()) {
                startFragment();
            } else {
                AppContext.showToast("请重新加载");
            }


        } else if (view.getId() == R.id.tv_right_title) {//订单历史点击
            FaceOrderHistoryActivity.start(this);
        }
    }

    /**
     * Puts a filter fragment built from the current goodsList into the fragment_add container and
     * hides the title bar's right-side items while it is open.
     */
    public void startFragment() {
        ModelGoodListFragment newInstance = ModelGoodListFragment.newInstance(goodsList);

        FragmentManager sfm = getSupportFragmentManager();
        sfm.beginTransaction().replace(R.id.fragment_add, newInstance).commit();

        commonTitle.setRightFractionVisibility(false, false, false);

    }

    /**
     * The chosen list is stored in goodsList before refershUI, so getCatalog reads the new
     * selection; page and adapter reset so the result replaces the list.
     */
    public void onFragmentFinish(List<GoodsList.CatalogListBean> list) {

        if (null != goodsList) {
            goodsList.setCatalog_list(list);
        }
        page = 1;
        mAdapter = null;
        setTitle(list);

        fragmentFinish();
        refershUI(list);


    }

    /**
     * An empty or null selection closes the filter without a new request.
     */
    public void refershUI(List<GoodsList.CatalogListBean> list) {
        if (null != list && !list.isEmpty()) {
            showWaitDialog("刷新中...");
            postGoodsList(getCatalog());
        }

    }

    /**
     * Returns the catalog of the first entry whose light is "1", or null. E.g. lights "0","1","1"
     * return the second entry's catalog.
     */
    public String getCatalog() {
        String catalog = null;
        if (null != goodsList && null != goodsList.getCatalog_list() && !goodsList.getCatalog_list().isEmpty()) {
            for (GoodsList.CatalogListBean bean : goodsList.getCatalog_list()) {
                if ("1".equals(bean.getLight())) {
                    catalog = bean.getCatalog();
                    break;
                }
            }
        }
        return catalog;

    }

    //设置标题
    public void setTitle(List<GoodsList.CatalogListBean> list) {
        // The loop does not break, so the last entry whose light is not "0" sets the titles;
        // lights "1","0","1" end on the third entry, unlike getCatalog, which takes the first.
        if (null != list && !list.isEmpty()) {


            for (GoodsList.CatalogListBean bean : list) {
                if (!"0".equals(bean.getLight())) {
                    title.setText(bean.getAlias_name());
                    commonTitle.getMiddleTitle().setText(bean.getTitle());

                }
            }

        }
    }

    /**
     * Removes every fragment the manager lists in one transaction and restores the right-side
     * title items hidden by startFragment.
     */
    public void fragmentFinish() {
        FragmentManager sfm = getSupportFragmentManager();
        FragmentTransaction ft = sfm.beginTransaction();
        List<Fragment> fragments = sfm.getFragments();
        for (Fragment fragment : fragments) {
            ft.remove(fragment);
        }
        ft.commit();
        commonTitle.setRightFractionVisibility(true, false, true);

    }


    @Override
    public void onBackPressed() {
        List<Fragment> list = getSupportFragmentManager().getFragments();

        // Back closes an open filter fragment first; it leaves the screen only when no fragment is
        // listed.
        if (null != list && !list.isEmpty() && null != list.get(0)) {
            fragmentFinish();
        } else {
            finish();
        }
    }

    /**
     * Set by any RESULT_OK result and consumed in onStart.
     */
    boolean isRefersh;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {//需要刷新
            isRefersh = true;

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The refresh happens in onStart, once the activity is visible again.
        if (isRefersh) {
            onFaceOrderModelStep1Activity();
        }
    }

    /**
     * Clears the flag first so it runs once per result, then reloads page 1 with the selected
     * catalog.
     */
    public void onFaceOrderModelStep1Activity() {
        isRefersh = false;
        page = 1;
        mAdapter = null;
        showWaitDialog("刷新中...");
        postGoodsList(getCatalog());
    }


}
