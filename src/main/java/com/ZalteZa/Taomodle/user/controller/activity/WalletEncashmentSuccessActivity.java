/*
 * Shows the outcome of a withdrawal request as two steps, using the request time and the
 * next-payout time passed in by the launching Intent. onCreate injects the views, and initView and
 * initData then wire the title and fill the two time rows. The title's back button closes the
 * screen, and onResume and onPause report page start and end to Umeng analytics.
 */
package com.ZalteZa.Taomodle.user.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.extend.customize.CommonTitle;
import com.umeng.analytics.MobclickAgent;

public class WalletEncashmentSuccessActivity extends BaseActivity {
    @InjectView(R.id.wallet_encashment_title)
    CommonTitle walletEncashmentTitle;//标题
    @InjectView(R.id.iv_enchashment_item)
    ImageView ivEnchashmentItem;
    @InjectView(R.id.tv_enchashment_item1)
    TextView tvEnchashmentItem1;
    @InjectView(R.id.tv_time1)
    TextView tvTime1;
    @InjectView(R.id.view_line)
    ImageView viewLine;
    @InjectView(R.id.iv_enchashment_item2)
    ImageView ivEnchashmentItem2;
    @InjectView(R.id.tv_enchashment_item2)
    TextView tvEnchashmentItem2;
    @InjectView(R.id.tv_time2)
    TextView tvTime2;
    /**
     * Both times arrive already formatted as strings; they are shown as given and never parsed.
     */
    private String apply_time;
    private String next_amount_time;

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_wallet_enchashment_success;
    }

    @Override
    public void initView() {
        walletEncashmentTitle.setOnCommonTitleClick(this);
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the caller left out the extra, and TextView.setText
        // shows null as empty text, so a missing time gives a blank row rather than a crash.
        apply_time = getIntent().getStringExtra("apply_time");
        next_amount_time = getIntent().getStringExtra("next_amount_time");
        tvTime1.setText(apply_time);
        tvTime2.setText(next_amount_time);
        // Only the first step's text and icon are put in the selected state; the second row keeps
        // its default look.
        tvTime1.setSelected(true);
        ivEnchashmentItem.setSelected(true);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findRequiredView searches the activity's content view, so the layout must already be set
        // when this runs, or every lookup throws.
        ButterKnife.inject(this);
    }

    @Override
    public void onCommonTitleClick(View v) {
        // Only the title's left icon is handled, and it closes the screen; clicks on any other
        // title id are ignored.
        switch (v.getId()) {
            case R.id.iv_left_title:
                finish();
                break;

            default:
                break;
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // The page name must match the one passed to onPageStart in onResume, so Umeng can pair
        // the two calls into one page visit.
        MobclickAgent.onPageEnd("WalletEncashmentSuccessActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("WalletEncashmentSuccessActivity");
    }
}
