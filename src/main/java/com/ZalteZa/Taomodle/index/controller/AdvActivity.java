/*
 * Splash screen that shows the advertisement images passed in the intent, counts down and then
 * opens MainActivity. Meanwhile it asks the server whether the advertisement set has changed. The
 * pager and a background countdown thread start only when the 'advImageList' extra holds images
 * and the 'advDwn' preference equals 1. The thread posts ticks to mHandler on the main thread.
 * Each tick updates the label, and the tick at zero runs a zero-length fade whose end triggers the
 * redirect. The volatile mDestroyed flag is shared by both threads and stops the ticks once the
 * activity is destroyed.
 */
package com.ZalteZa.Taomodle.index.controller;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ZalteZa.Taomodle.AppConfig;
import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.service.SplashImageService;
import com.ZalteZa.Taomodle.common.util.AgentUtils;
import com.ZalteZa.Taomodle.common.util.FileUtils;
import com.ZalteZa.Taomodle.extend.thirdpart.photo.PhotoViewPager;
import com.ZalteZa.Taomodle.user.controller.adapter.SplashAdapter;
import com.ZalteZa.Taomodle.user.model.entity.AdvBean;
import com.ZalteZa.Taomodle.user.model.entity.AdvModel;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * @栏目：闪屏页
 */
public class AdvActivity extends BaseActivity {

    @InjectView(R.id.tv_timer)
    TextView tvTimer;
    @InjectView(R.id.app_start_view)
    FrameLayout appStartView;
    @InjectView(R.id.view_pager)
    PhotoViewPager viewPager;
    @InjectView(R.id.indicator)
    CircleIndicator indicator;
    private SplashAdapter mAdapter;

    /**
     * Used both as the message code for countdown ticks and as the 'advDwn' preference value that
     * allows the splash images to be shown.
     */
    private final int ADVDWONLOAD = 1;

    /**
     * The main thread writes this flag in onDestroy and the timer thread reads it. It is volatile
     * so that the timer thread sees the change.
     */
    private volatile boolean mDestroyed = false;

    private SharedPreferences perPreferences;
    private String fireName = AppConfig.DEFAULT_SAVE_FILE_PATH + "splash.jpg";
    private List<String> mImgUrls = new ArrayList<String>();

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // A tick can still arrive after onDestroy has begun. Returning here stops it from
            // touching views or starting the redirect.
            if (mDestroyed) {
                return;
            }
            switch (msg.what) {
                case ADVDWONLOAD:
                    if (tvTimer != null) {
                        tvTimer.setText(msg.arg1 + " 秒");
                    }
                    // Only the last tick carries arg1 0, so this runs once, about four seconds
                    // after the first tick.
                    if (msg.arg1 == 0) {
                        startAnimation();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.index_activity_splash;
    }

    /**
     * method:初始化布局
     */
    @Override
    public void initView() {
    }

    /**
     * method:绑定数据
     */
    @Override
    public void initData() {

        AgentUtils.onEvent(this, "v3_launch_adv");

        mImgUrls.clear();
        // The extra can be null, and the null check in the condition below covers that case.
        mImgUrls = getIntent().getStringArrayListExtra("advImageList");

        perPreferences = getSharedPreferences("userDate", 0);

        int adv_code = perPreferences.getInt("advDwn", 0);
        // The request is made whether or not the images are shown, and mAdvHandler handles the
        // reply.
        AdvModel.getAdv(mAdvHandler);
        if (mImgUrls != null && mImgUrls.size() > 0 && adv_code == ADVDWONLOAD) {
            loadSplashImage();
            startTimer();
        }
    }

    /**
     * method:开始加载定时器
     */
    private void startTimer() {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Counts 4, 3, 2, 1, 0, sending one tick and then sleeping one second, so the
                // label reads '4 秒' down to '0 秒'. The loop stops early once mDestroyed is set. An
                // interrupted sleep is only printed, and the count goes on.
                for (int i = 4; i >= 0 && !mDestroyed; i--) {

                    try {
                        Message msg = mHandler.obtainMessage();
                        msg.what = ADVDWONLOAD;
                        msg.arg1 = i;

                        mHandler.sendMessage(msg);
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        thread.start();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * method:动画开始
     */
    private void startAnimation() {

        AlphaAnimation aa = new AlphaAnimation(0, 1);
        // With a zero duration the animation ends at once, so its end callback only starts the
        // redirect. If appStartView is null, no animation starts and no redirect follows.
        aa.setDuration(0);

        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startRedirect();
            }
        });
        if (appStartView != null) {
            appStartView.startAnimation(aa);
        }
    }

    /**
     * method:开始定向跳转
     */
    private void startRedirect() {
        redirectTo();
    }

    /**
     * method:开始跳转
     */
    private void redirectTo() {
        // Finishing the splash means Back from MainActivity does not return to it.
        // overridePendingTransition comes after startActivity so the fade applies to this switch.
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    /**
     * method:加载图片
     */
    private void loadSplashImage() {

        mAdapter = new SplashAdapter(mImgUrls, this);
        viewPager.setAdapter(mAdapter);                                     /** 绑定适配器  */

        indicator.setViewPager(viewPager);
        // Lets the indicator dots follow later changes to the adapter's data.
        mAdapter.registerDataSetObserver(indicator.getDataSetObserver());
        viewPager.setCurrentItem(0);

        if (mImgUrls != null) {
            // A single image needs no page dots, so the indicator is hidden.
            if (mImgUrls.size() == 1) {
                indicator.setVisibility(View.GONE);
            }
        }
    }

    /**
     * method:开启启动页服务
     */
    private void startSplashService(AdvBean advBean) {

        Intent intent = new Intent(this, SplashImageService.class);
        // The service receives the image URLs and the md5 of the new set.
        intent.putStringArrayListExtra("image", (ArrayList<String>) advBean.getImage());
        intent.putExtra("md5", advBean.getMd5());
        startService(intent);
    }

    /**
     * 启动页回调
     */
    private AsyncHttpResponseHandler mAdvHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {
                AdvModel advModel = new Gson().fromJson(new String(responseBody), AdvModel.class);
                // The stored md5 reads as '-1' when none is saved, so the first reply counts as a
                // new set unless the server also sends '-1'.
                String md5 = perPreferences.getString("md5", "-1");
                if (!md5.equals(advModel.getData().getMd5())) {
                    // The old advertisement files are deleted before the service starts on the new
                    // set.
                    FileUtils.deleteAllAdv(new File(AppConfig.DEFAULT_SAVE_ADV_PATH));            /** 删除所以启动页 */
                    startSplashService(advModel.getData());
                }
            } else {
                AppContext.showToast(result.getMsg());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                              Throwable error) {
            AppContext.showToast("网络出错" + statusCode);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields through the generated injector.
        ButterKnife.inject(this);
    }

    @Override
    protected void onDestroy() {
        // The flag is set before the queue is cleared, so the timer thread stops posting and any
        // tick still being handled sees it. removeCallbacksAndMessages(null) then drops the
        // pending ticks.
        mDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
