/*
 * Identity authentication screen shown without an action bar, built from the
 * user_activity_identity_auth layout. Its views are bound through ButterKnife, and the submit
 * button's taps go to this activity's onClick, which opens the search screen through UIHelper.
 * onResume and onPause report session and page timing to Umeng analytics under a fixed page name.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.common.util.UIHelper;
import com.umeng.analytics.MobclickAgent;

public class IdentityAuthActivity extends BaseActivity {

    /**
     * Filled by the generated IdentityAuthActivity$$ViewInjector and cleared by its reset.
     */
    @InjectView(R.id.topview_back)     ImageView topviewBack;
    @InjectView(R.id.topview_title)     TextView topviewTitle;
    @InjectView(R.id.top_tool)
    TextView topTool;
    @InjectView(R.id.setting)
    ImageView setting;
    @InjectView(R.id.nav)
    FrameLayout nav;
    @InjectView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_identity_auth;
    }

    @Override
    public void initView() {
        // The activity itself is the listener, so taps arrive in onClick below.
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        // Only the submit button is handled; any other id reaches default and does nothing.
        switch (view.getId()){
            case R.id.btn_submit:
                UIHelper.showSearchActivity(IdentityAuthActivity.this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields through the generated injector.
        ButterKnife.inject(this);

    }
    @Override
    protected void onPause() {
        super.onPause();
        /**
         *  友盟统计
         */
        MobclickAgent.onPause(this);
        // The page name must match the one passed to onPageStart in onResume so Umeng pairs them
        // into one page visit.
        MobclickAgent.onPageEnd("IdentityAuthActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();

        /**
         *  友盟统计
         */
        MobclickAgent.onResume(this);
        // Paired with onPageEnd in onPause using the same string.
        MobclickAgent.onPageStart("IdentityAuthActivity");

    }

}
