/*
 * Ranking screen whose title bar has a back button and a share button. The share button starts
 * hidden and appears only when showShareView is called. Other code records the selected tab
 * through setCurrentIndex and supplies the two ranking entries through setHotBean and
 * setOrderBean. A share tap then shares the entry for that tab, and Umeng page tracking runs
 * between onResume and onPause.
 */
package com.ZalteZa.Taomodle.msg.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ZalteZa.Taomodle.AppConfig;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.common.util.ShareUtils;
import com.ZalteZa.Taomodle.msg.model.RankModel;
import com.umeng.analytics.MobclickAgent;

/**
 * 排行
 */
public class RankingActivity extends BaseActivity {

    @InjectView(R.id.topview_back_img)
    ImageView topviewBackImg;
    @InjectView(R.id.topview_share_img)
    ImageView topviewShareImg;
    /**
     * 当前选中的tab
     */
    private int mCurrentIndex;
    /**
     * Entry shared when tab 0 is selected; until it is set, sharing on that tab does nothing.
     */
    private RankModel.DataBean.HotBean hotBean;
    /**
     * Entry shared when tab 1 is selected, with the same type as hotBean.
     */
    private RankModel.DataBean.HotBean orderBean;

    @Override
    protected int getLayoutId() {
        return R.layout.msg_ac_ranking;
    }

    @Override
    public void initView() {
        // INVISIBLE rather than GONE keeps the button's space in the title bar, so the layout does
        // not shift when showShareView reveals it.
        topviewShareImg.setVisibility(View.INVISIBLE);

    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.topview_back_img, R.id.topview_share_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.topview_back_img:
                finish();
                break;
            case R.id.topview_share_img:
                // Only indexes 0 and 1 share; any other index does nothing.
                switch (mCurrentIndex) {
                    case 0:
                        if (hotBean != null) {
                            // The avatar URL is passed as both of the first two share arguments,
                            // and the same title text as both of the next two.
                            ShareUtils.share(this, hotBean.getAvatar_url(), hotBean.getAvatar_url(),
                                    "云麻豆今日人气榜", "云麻豆今日人气榜",
                                    AppConfig.HOT_RANK_SHARE);
                        }
                        break;
                    case 1:
                        if (orderBean != null) {
                            ShareUtils.share(this, orderBean.getAvatar_url(), orderBean.getAvatar_url(),
                                    "云麻豆今日接单榜", "云麻豆今日接单榜",
                                    AppConfig.ORDER_RANK_SHARE);
                        }
                        break;
                }

                break;

            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers; they stay null until this runs.
        ButterKnife.inject(this);
    }

    public void showShareView(){
        topviewShareImg.setVisibility(View.VISIBLE);
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public void setCurrentIndex(int mCurrentIndex) {
        this.mCurrentIndex = mCurrentIndex;
    }

    public ImageView getTopviewShareImg() {
        return topviewShareImg;
    }

    public void setTopviewShareImg(ImageView topviewShareImg) {
        this.topviewShareImg = topviewShareImg;
    }

    public RankModel.DataBean.HotBean getHotBean() {
        return hotBean;
    }

    public void setHotBean(RankModel.DataBean.HotBean hotBean) {
        this.hotBean = hotBean;
    }

    public RankModel.DataBean.HotBean getOrderBean() {
        return orderBean;
    }

    public void setOrderBean(RankModel.DataBean.HotBean orderBean) {
        this.orderBean = orderBean;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name given to onPageEnd must match the one in onResume's onPageStart so Umeng
        // pairs the two calls.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("RankingActivity");

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("RankingActivity");

    }
}
