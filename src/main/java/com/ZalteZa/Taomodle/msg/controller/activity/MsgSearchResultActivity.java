/*
 * Shows the messages of one search result. The caller passes a serialized SearchMsgModel.DataBean
 * as data_detail and the search text as key. initView hands both to a MsgSearchResultAdapter,
 * which is wrapped in a header and footer adapter for a vertical list. No request is made, so the
 * list holds only what the intent carried.
 */
package com.ZalteZa.Taomodle.msg.controller.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.msg.controller.adapter.MsgSearchResultAdapter;
import com.ZalteZa.Taomodle.msg.model.SearchMsgModel;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

public class MsgSearchResultActivity extends BaseActivity {


    private SearchMsgModel.DataBean dataBean;
    private String key;
    private String gestureType;
    private MsgSearchResultAdapter adapter;
    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.error_layout)
    EmptyLayout errorLayout;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.recycler_view_frame)
    PtrClassicFrameLayout recyclerViewFrame;


    private RecyclerAdapterWithHF mAdapter;
    private int mCurrentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields once super.onCreate has run.
        ButterKnife.inject(this);
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msg_search_result_activity;
    }



    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);

        // data_detail is required: dataBean is dereferenced below through getMessage, so an intent
        // without it fails inside initView.
        dataBean = (SearchMsgModel.DataBean) getIntent().getSerializableExtra("data_detail");
        key = getIntent().getStringExtra("key");


        // Reassigns the frame by id after injection before its handlers are attached.
        recyclerViewFrame = (PtrClassicFrameLayout) findViewById(R.id.recycler_view_frame);
        recyclerViewFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
            }
        });

        recyclerViewFrame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
            }
        });

        adapter = new MsgSearchResultAdapter(this);
        adapter.setKey(key);

        // The item count handed to the adapter is the size of the bean's message list.
        adapter.addDatas(dataBean,dataBean.getMessage().size());
        mAdapter = new RecyclerAdapterWithHF(adapter);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(mAdapter);

        // Ends any refresh state and turns load-more off, since both handlers attached above do
        // nothing.
        recyclerViewFrame.refreshComplete();
        recyclerViewFrame.setLoadMoreEnable(false);


    }

    private void getListData() {
    }


    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onCommonTitleClick(View view) {

        switch (view.getId()) {
            // The left title icon closes the screen. This override does not call
            // super.onCommonTitleClick.
            case R.id.iv_left_title:
                finish();
                break;
        }

    }
}
