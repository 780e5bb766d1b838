/*
 * Shows the service flow page, which has a back icon and a button. Both views report clicks to the
 * activity itself. Its onClick closes the screen for the back icon and opens
 * MerchantGoodListActivity for the button.
 */
package com.ZalteZa.Taomodle.faceorder.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.extend.customize.CommonBottomBar;

//服务流程
public class FaceOrderProcessActivity extends BaseActivity implements CommonBottomBar.OnCommonBottomBarClick {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.button)
    TextView button;


    public static void start(Context context) {
        Intent starter = new Intent(context, FaceOrderProcessActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.face_order_activity_flow;
    }


    @Override
    public void initView() {
        // The activity is the listener for both views, so each tap ends in onClick below, which
        // tells them apart by view id.
        back.setOnClickListener(this);
        button.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCommonBottomBarClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }


    /**
     * Any other id falls through both branches and is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }else if(v.getId()==R.id.button){
            MerchantGoodListActivity.start(this);
        }
    }
}
