/*
 * Reads a snap data bean from the starting intent and copies its model list into a new list. It
 * hands that list to ModelListAdapter, which lays it out in a vertical RecyclerView. The screen
 * handles one input itself: the title bar's left icon, which closes it. start writes the extra
 * that initView reads, so both must use the same key.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.faceorder.controller.adapter.ModelListAdapter;
import com.ZalteZa.Taomodle.faceorder.model.entity.FaceOrderSnap;

import java.util.ArrayList;
import java.util.List;

/**
 * The models who grabbed a face order (the snap's model_list); a row opens the model's home page.
 */
public class ModelListActivity extends BaseActivity {
    /**
     * Written by start and read back in initView; if the two differ, the screen opens with an
     * empty list.
     */
    private static final String KEY_SNAP = "SNAP";

    public static void start(Context context, FaceOrderSnap.DataBean snap) {
        Intent starter = new Intent(context, ModelListActivity.class);
        starter.putExtra(KEY_SNAP, snap);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_activity_model_list;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    public void initView() {
        CommonTitle commonTitle = (CommonTitle) findViewById(R.id.common_title);
        commonTitle.setOnCommonTitleClick(this);
        commonTitle.getMiddleTitle().setText("抢单麻豆");

        // getSerializableExtra returns null when the extra is absent, for example when the screen
        // is started without start().
        FaceOrderSnap.DataBean snap = (FaceOrderSnap.DataBean) getIntent().getSerializableExtra(KEY_SNAP);
        List<FaceOrderSnap.DataBean.ModelListBean> list = new ArrayList<>();
        // With a missing snap or a null model_list, the adapter still gets a non-null, empty list.
        if (snap != null && snap.getModel_list() != null) {
            list.addAll(snap.getModel_list());
        }
        new ModelListAdapter().setContext(this).setList(list)
                .setRecyclerView((RecyclerView) findViewById(R.id.recycler_view))
                .setLinearLayoutManager().build();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCommonTitleClick(View v) {
        // super runs first so the base class still sees every title click; the only extra step
        // here is closing on the left icon.
        super.onCommonTitleClick(v);
        if (v.getId() == R.id.iv_left_title) {
            finish();
        }
    }
}
