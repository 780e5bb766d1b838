/*
 * Shows the launch screen, can page through cached advert images with a countdown, and then moves
 * on to the guide or the main screen. initData takes the image list from the intent extra, or else
 * from files in the advert folder. It then sends an advert request whose handler compares a stored
 * md5 with the server's; when they differ, or the "first" flag is set, it deletes the cached
 * adverts and starts a download service. If the stored "splash_code" equals service_splash_code,
 * the pager is shown and a background thread counts down through mHandler; otherwise startRedirect
 * runs at once. mDestroyed, set in onDestroy, stops both the counting thread and the handler.
 */
package com.ZalteZa.Taomodle.index.controller;

import android.content.Context;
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

public class SplashActivity extends BaseActivity{


    // splash界面最长等待时间
    public static final int MAX_WATTING_TIME = 4 * 1000;
    /**
     * Compared with the stored "splash_code", which defaults to 0 when absent. With this value of
     * 3, a device with no stored code skips the advert pager and redirects at once.
     */
    private int service_splash_code = 3;
    private String fireName = AppConfig.DEFAULT_SAVE_FILE_PATH + "splash.jpg";
    private SharedPreferences perPreferences;
    /**
     * volatile because onDestroy writes it on the main thread while the timer thread reads it in
     * its loop condition.
     */
    private volatile boolean mDestroyed = false;
    @InjectView(R.id.tv_timer)
    TextView tvTimer;
    @InjectView(R.id.app_start_view)
    FrameLayout appStartView;


    @InjectView(R.id.view_pager)
    PhotoViewPager viewPager;
    @InjectView(R.id.indicator)
    CircleIndicator indicator;

    private SplashAdapter mAdapter;
    private List<String> mImgUrls = new ArrayList<String>();



    /**
     * 是否需要转到引导界面
     */
    protected boolean mShouldGoTo = false;

    @Override
    protected int getLayoutId() {
        return R.layout.index_activity_splash;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        mImgUrls.clear();
        // The intent extra wins. Only when it is absent (null) does the list come from the images
        // on disk.
        mImgUrls = getIntent().getStringArrayListExtra("advImageList");
        if (mImgUrls == null) mImgUrls = FileUtils.getAdvImages(new File(AppConfig.DEFAULT_SAVE_ADV_PATH));
        perPreferences = getSharedPreferences("userDate", Context.MODE_PRIVATE);
        // 获取广告更新code判断是否需要更新；
        int splash_code = perPreferences.getInt("splash_code", 0);
        // The advert check is sent on both branches below. Its handler reads perPreferences, which
        // is why the preferences are assigned before this call.
        AdvModel.getAdv(mAdvHandler);

        // Equal codes show the adverts and wait for the countdown to reach zero before
        // redirecting. Any other stored code redirects straight away.
        if (splash_code == service_splash_code) {
            loadSplashImage();
            startTimer();
        } else {
            startRedirect();
        }


    }

    private void startTimer() {
        // 开启计时器；
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Posts 4, 3, 2, 1 and 0, one second apart, so the final 0 arrives about four
                // seconds after start. The mDestroyed check ends the loop early once the activity
                // is destroyed. An exception from sleep is printed, and the loop goes on to the
                // next count.
                for (int i = 4; i >= 0 && !mDestroyed; i--) {
                    try {
                        Message msg = mHandler.obtainMessage();
                        msg.what = 1;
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
    public void onClick(View view) {

    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    /**
     * Created as a field during construction, so it is bound to the main thread's looper. This
     * lets the timer thread's messages update tvTimer safely on the UI thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages already queued when the activity dies are dropped here, so a late 0 cannot
            // trigger a redirect.
            if (mDestroyed) {
                return;
            }
            switch (msg.what) {
                case 1:
                    if (tvTimer != null) {
                        tvTimer.setText(msg.arg1 + " 秒");
                    }
                    // The 0 message is the last one, and it starts the step that leaves the
                    // screen.
                    if (msg.arg1 == 0) {
                        startAnimation();

                    }
            }
        }
    };

    private void startAnimation() {
        // The zero-length fade exists only to reach onAnimationEnd. That callback calls
        // startRedirect after the animation runs on appStartView.
        AlphaAnimation aa = new AlphaAnimation(0, 1);
        aa.setDuration(0);
        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startRedirect();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        appStartView.startAnimation(aa);
    }


    private void startRedirect() {

        // The default of true sends the first launch to the guide. The else branch then stores
        // false, so later launches go to the main screen. commit writes the change synchronously.
        mShouldGoTo = perPreferences.getBoolean("mShouldGoTo",true);

        if (!mShouldGoTo) {
            redirectTo();
        } else {
            redirectToGuide();
            SharedPreferences.Editor editor = perPreferences.edit();
            editor.putBoolean("mShouldGoTo", false);
            editor.commit();
        }
    }


    /**
     * 跳转至主界面
     */
    private void redirectTo() {
        // finish takes the splash off the back stack, so pressing back on the main screen does not
        // return here. The new activity still starts normally after it.
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }


    /**
     * 跳转至引导界面
     */
    private void redirectToGuide() {
        finish();
        Intent intent = new Intent(this, GuideActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    private void loadSplashImage() {
        // The indicator follows the pager, and its data observer is registered so the dots update
        // when the adapter's data changes. A single image hides the indicator, because one dot
        // would serve no purpose.
        mAdapter = new SplashAdapter(mImgUrls, this);
        viewPager.setAdapter(mAdapter);
        indicator.setViewPager(viewPager);
        mAdapter.registerDataSetObserver(indicator.getDataSetObserver());
        viewPager.setCurrentItem(0);
        if (mImgUrls != null && mImgUrls.size() == 1) {
            indicator.setVisibility(View.GONE);
        }
    }


    /*
  * 检查广告MD5值是否更新；
  * */

    private AsyncHttpResponseHandler mAdvHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // The body is parsed twice: first as a generic Result to check its status, then as an
            // AdvModel to read the advert data.
            Result resulte = new Gson().fromJson(new String(responseBody), Result.class);
            if (resulte.OK()) {
                AdvModel gmodel = new Gson().fromJson(new String(responseBody), AdvModel.class);
                // The default "-1" means that when no md5 is stored, any other server md5 triggers
                // a refresh.
                String md5 = perPreferences.getString("md5", "-1");
                boolean first = perPreferences.getBoolean("first", true);
                if (!md5.equals(gmodel.getData().getMd5()) || first) { // 需要更新广告
                    // md5值不同需要更新广告删除广告文件
                    FileUtils.deleteAllAdv(new File(AppConfig.DEFAULT_SAVE_ADV_PATH));
                    // 开启更新广告的Service
                    startSplashService(gmodel.getData());
                }

            } else {
                // A response that is not OK shows the server's message; no cached adverts are
                // touched.
                AppContext.showToast(resulte.getMsg());
            }
        }


        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            AppContext.showToast("网络出错" + statusCode);

        }
    };


    /*
    * 下载最新广告service
    * */
    private void startSplashService(AdvBean advBean) {
        Intent downSplash = new Intent(this, SplashImageService.class);
        // The image list is cast to ArrayList because putStringArrayListExtra needs that type. The
        // service receives the URLs under "image" and the md5 under "md5".
        downSplash.putStringArrayListExtra("image", (ArrayList<String>) advBean.getImage()); //url列表
        downSplash.putExtra("md5", advBean.getMd5());//md5值
        startService(downSplash);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields through SplashActivity$$ViewInjector. Those fields stay
        // null until this call returns.
        ButterKnife.inject(this);

    }

    @Override
    protected void onDestroy() {
        // The flag is set before the queue is cleared, so the timer thread stops posting.
        // removeCallbacksAndMessages(null) then drops any countdown messages still waiting.
        mDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
