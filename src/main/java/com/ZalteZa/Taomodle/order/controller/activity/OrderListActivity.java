/*
 * Shows the order list screen, where an OrderViewPagerFragment fills the order_fragment container
 * and receives the userType extra from the launching intent. The title bar's left icon closes the
 * screen, and its right icon passes userType and "Order" to UIHelper.showCaptureActivity.
 * Fragments register through setSelectedFragment so that back presses reach them first. Resume and
 * pause report to the Umeng analytics agent.
 */
package com.ZalteZa.Taomodle.order.controller.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.fragment.BackHandledFragment;
import com.ZalteZa.Taomodle.base.interf.BackHandledInterface;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.ZalteZa.Taomodle.order.controller.fragment.OrderViewPagerFragment;
import com.umeng.analytics.MobclickAgent;

public class OrderListActivity extends BaseActivity implements BackHandledInterface {
    @InjectView(R.id.my_order_title)
    CommonTitle myOrderTitle;
     private BackHandledFragment mBackHandedFragment;
     String userType;

    @Override
    protected int getLayoutId() {
        return R.layout.order_ac_orderlist;
    }

    @Override
    public void initView() {
        myOrderTitle.setOnCommonTitleClick(this);
        userType=getIntent().getStringExtra("userType");
        Bundle bundle=new Bundle();
        bundle.putString("userType",userType);
        FragmentManager fragmentManager = getSupportFragmentManager();
        OrderViewPagerFragment orderViewPagerFragment = new OrderViewPagerFragment();
        orderViewPagerFragment.setArguments(bundle);
        // replace, rather than add, swaps out whatever fragment already sits in the container, so
        // a recreated activity ends up with only the newly built pager.
        if(orderViewPagerFragment != null){
            fragmentManager.beginTransaction().replace(R.id.order_fragment,orderViewPagerFragment).commit();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
        //全局统计
        MobclickAgent.openActivityDurationTrack(false);
    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {
        // Holds the last fragment passed in; onBackPressed consults it, and a null value sends
        // back presses straight to the back stack logic.
        this.mBackHandedFragment = selectedFragment;
    }

    @Override
    public void onCommonTitleClick(View view) {
        switch (view.getId()){
            case R.id.iv_left_title:
                finish();
                break;
            case R.id.iv_right_title:
                UIHelper.showCaptureActivity(this,userType,"Order","");
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled in steps: if the selected fragment consumes it, nothing else happens;
        // otherwise an empty back stack falls through to the default behavior, and a non-empty one
        // notifies the fragment again and pops one entry.
        if(mBackHandedFragment == null || !mBackHandedFragment.onBackPressed()){
            if(getSupportFragmentManager().getBackStackEntryCount() == 0){
                super.onBackPressed();
            }else{
                if(mBackHandedFragment != null) mBackHandedFragment.onBackPressed();
                getSupportFragmentManager().popBackStack();
            }
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
