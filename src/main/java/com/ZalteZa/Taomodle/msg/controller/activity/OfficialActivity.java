/*
 * Shows a paged list of official items with up to three menu tabs above it. Every page request
 * calls MessageHomeModel.postOfficialActivity with the shared page counter and the one handler
 * field. On success the handler reads the total and per-page counts, rebuilds the tabs and then
 * fills or extends the list. The first load and a pull-to-refresh use page 1 and replace the list,
 * while load-more raises page and appends.
 */
package com.ZalteZa.Taomodle.msg.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.adapter.RecyclerViewAdapter;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.common.util.AgentUtils;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.extend.customize.OfficialListPopupWindow;
import com.ZalteZa.Taomodle.msg.controller.adapter.OfficialAdapter;
import com.ZalteZa.Taomodle.msg.model.MessageHomeModel;
import com.ZalteZa.Taomodle.msg.model.entity.Official;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class OfficialActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * page is 1 for the first request from initData. A refresh sets it to 1, and load-more adds
     * one before each request.
     */
    int page = 1;
    /**
     * pageTotal and pagePre are set from each successful response's total_num and per_page, then
     * handed to the adapter together with page.
     */
    int pageTotal;
    int pagePre;
    /**
     * The ids of the three tab containers. showTabView fills them in order from the response menu,
     * so at most three menu entries appear.
     */
    int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3};

    /**
     * Holds the latest parsed response and stays null until the first success. The failure handler
     * uses it to choose between showing the error layout and hiding it.
     */
    Official instance;

    RecyclerViewAdapter adapter;


    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @InjectView(R.id.emptyLayout)
    EmptyLayout emptyLayout;
    @InjectView(R.id.tab)
    View tab;

    /**
     * One handler serves the first load, retries, refreshes and load-more. Each result is
     * therefore applied according to the current value of page.
     */
    AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int i, Header[] headers, byte[] bytes) {
            if (!isDestroy) {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                swiperefreshlayout.setRefreshing(false);
                hideWaitDialog();
                String string = new String(bytes);
                instance = Official.newInstance(bytes);
                // Both counts are parsed from strings, so a null or non-numeric value throws
                // NumberFormatException inside this callback.
                pageTotal = Integer.valueOf(instance.getTotal_num());
                pagePre = Integer.valueOf(instance.getPer_page());
                showTabView(instance);
                showRecyclerView(instance);
            }
        }

        @Override
        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            if (!isDestroy) {
                // Failure also stops the spinner and the wait dialog, so the screen does not stay
                // in a loading state. With nothing loaded yet the error layout offers the retry.
                // page keeps the value it was requested with.
                emptyLayout.setErrorType(instance == null ? EmptyLayout.NETWORK_ERROR : EmptyLayout.HIDE_LAYOUT);
                swiperefreshlayout.setRefreshing(false);
                hideWaitDialog();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_official;
    }

    public static void start(Context context) {
        AgentUtils.onEvent(context, "v3_message_official");
        Intent intent = new Intent(context, OfficialActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // showTabView sets each tab container's submenu list as its tag. Clicking a view whose tag
        // is a List opens a popup of those entries, offset 10 px below it.
        if (v.getTag() instanceof List) {
            List<Official.DataBean.MenuBean.SubMenuBean> subMenuBeanList = (List<Official.DataBean.MenuBean.SubMenuBean>) v.getTag();
            new OfficialListPopupWindow(this, subMenuBeanList).showAsDropDown(v, 0, 10);
        }
    }

    @Override
    public void initView() {
        // The spinner shows at once and is stopped on both the success and the failure path of the
        // handler.
        swiperefreshlayout.setRefreshing(true);
        swiperefreshlayout.setOnRefreshListener(this);
        commonTitle.setOnCommonTitleClick(this);
    }

    @Override
    public void initData() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // A tap on the empty layout resends the request for the current value of page.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageHomeModel.postOfficialActivity(page, handler);
            }
        });
        MessageHomeModel.postOfficialActivity(page, handler);
    }

    @Override
    public void onRefresh() {
        page = 1;
        MessageHomeModel.postOfficialActivity(page, handler);
    }

    //加载列表并显示
    public void showRecyclerView(Official instance) {
        // The adapter is built once, on the first success, together with its load-more listener.
        // After that, page decides whether new rows replace the list or extend it. For example, a
        // refresh sets page to 1 and replaces the list, and two load-mores then request pages 2
        // and 3 and append each one.
        if (adapter == null) {
            adapter = new OfficialAdapter()
                    .setList(instance.getData().getList())
                    .setRecyclerView(recyclerView)
                    .setLinearLayoutManager()
                    .setContext(this)
                    .setOrientationVertical()
                    .setHasFixedSize(true)
                    .setPage(page)
                    .setPageTotal(pageTotal)
                    .setPagePre(pagePre)
                    .setMoreListener(new RecyclerViewAdapter.LoadMoreLitetner() {
                        @Override
                        public void onLoadMore() {
                            // page is raised before the request is sent, so the success handler
                            // sees a value above 1 and appends.
                            page++;
                            MessageHomeModel.postOfficialActivity(page, handler);
                        }
                    })
                    .build();
        } else {
            if (page == 1) {
                adapter.setList(instance.getData().getList())
                        .setPage(page)
                        .setPageTotal(pageTotal)
                        .setPagePre(pagePre);
                adapter.notifyDataSetChanged();
            } else {
                adapter.addListAll(instance.getData().getList())
                        .setPage(page)
                        .setPageTotal(pageTotal)
                        .setPagePre(pagePre);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void showTabView(Official instance) {
        List<Official.DataBean.MenuBean> menuBeanList = instance.getData().getMenu();
        // Walks all three tab slots and hides any slot past the menu size. A two-entry menu, for
        // example, shows tab1 and tab2 and hides tab3. Each shown slot gets its title in its first
        // child TextView.
        for (int i = 0; i < tabs.length; i++) {
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(tabs[i]);
            if (i >= menuBeanList.size()) {
                relativeLayout.setVisibility(View.GONE);
            } else {
                relativeLayout.setVisibility(View.VISIBLE);
                Official.DataBean.MenuBean menuBean = menuBeanList.get(i);
                TextView textView = (TextView) relativeLayout.getChildAt(0);
                textView.setText(menuBean.getMenu_title());
                relativeLayout.setTag(menuBean.getSubMenu());
                relativeLayout.setOnClickListener(this);
            }
        }
        tab.requestLayout();
    }

    @Override
    public void onCommonTitleClick(View v) {
        super.onCommonTitleClick(v);
        // Only the left title icon is handled here, and it closes the screen after the base
        // handling.
        switch (v.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
        }
    }


}
