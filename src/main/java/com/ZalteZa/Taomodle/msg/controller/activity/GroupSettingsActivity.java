/*
 * Shows the settings of one group. The caller passes a group id through start, and initView puts
 * the empty layout into its loading state and sends the group-info request. The response handler
 * then either hides the layout and fills the list, or shows a network error. Tapping the empty
 * layout sends the same request again. Both callbacks check isDestroy before touching any view.
 */
package com.ZalteZa.Taomodle.msg.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.common.empty.EmptyLayout;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.msg.controller.adapter.GroupSettingsAdapter;
import com.ZalteZa.Taomodle.msg.model.GroupModel;
import com.ZalteZa.Taomodle.msg.model.entity.GroupInfo;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class GroupSettingsActivity extends BaseActivity {

    /**
     * The extra name that start writes and getGroupID reads, so the two must stay in step.
     */
    private final static String KEY_GROUP_ID = "GROUP_ID";

    String groupID;

    @InjectView(R.id.common_title)
    CommonTitle commonTitle;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.emptyLayout)
    EmptyLayout emptyLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_settings;
    }

    public static void start(Context context, String groupID) {
        Intent intent = new Intent(context, GroupSettingsActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupID);
        context.startActivity(intent);
    }

    /**
     * Reads the id from the launching intent only while the cached field is null or empty. The
     * first call fills the field and later calls reuse it. If the activity was not launched
     * through start, the extra is absent and the result stays null.
     */
    public String getGroupID() {
        if (TextUtils.isEmpty(groupID)) {
            groupID = this.getIntent().getStringExtra(KEY_GROUP_ID);
        }
        return groupID;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        commonTitle.setOnCommonTitleClick(this);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyLayout.setOnLayoutClickListener(view -> postGetGroupInfo());
        postGetGroupInfo();
    }

    @Override
    public void initData() {

    }

    public void postGetGroupInfo() {
        GroupModel.groupInfo(getGroupID(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                if (!isDestroy) {
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    String string = new String(bytes);
                    GroupInfo instance = GroupInfo.newInstance(bytes);
                    // Only a body that passes the OK check reaches the list; otherwise the list is
                    // left untouched.
                    if (instance.OK()) {
                        showRecyclerView(instance);
                    }
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                if (!isDestroy) {
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
        });
    }

    @Override
    public void onCommonTitleClick(View v) {
        super.onCommonTitleClick(v);
        switch (v.getId()) {
            // Only the left title icon is handled here, and it closes the screen after the base
            // handling has run.
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    //加载列表并显示
    public void showRecyclerView(GroupInfo instance) {
        // Wraps the single GroupInfo in a one-element list because the adapter takes its rows as a
        // list. Each call builds a new adapter and attaches it to recyclerView.
        if (instance != null) {
            List<GroupInfo> beanList = new ArrayList<>();
            beanList.add(instance);
            GroupSettingsAdapter adapter = new GroupSettingsAdapter();
            adapter.setContext(this)
                    .setList(beanList)
                    .setRecyclerView(recyclerView)
                    .setLinearLayoutManager()
                    .setOrientationVertical()
                    .build();
        }
    }

}
