/*
 * Guide screen built from a slide page view, with four radio buttons that mirror the current page
 * and a button that opens MainActivity and closes the guide. Like the splash screen, initData asks
 * the server for advertisement data. When the returned md5 differs from the stored one, it deletes
 * the saved advertisement files and starts SplashImageService with the new image list.
 */
package com.ZalteZa.Taomodle.index.controller;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.InjectView;

import cn.w.song.widget.scroll.SlidePageView;

import com.ZalteZa.Taomodle.AppConfig;
import com.ZalteZa.Taomodle.AppContext;
import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.base.BaseActivity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.service.SplashImageService;
import com.ZalteZa.Taomodle.common.util.FileUtils;
import com.ZalteZa.Taomodle.user.model.entity.AdvBean;
import com.ZalteZa.Taomodle.user.model.entity.AdvModel;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;

/**
 * @栏目：引导页
 */
public class GuideActivity extends BaseActivity {


    @InjectView(R.id.app_go)
    ImageView appGo;
    @InjectView(R.id.toggle1)
    RadioButton toggle1;
    @InjectView(R.id.toggle2)
    RadioButton toggle2;
    @InjectView(R.id.toggle3)
    RadioButton toggle3;
    @InjectView(R.id.toggle4)
    RadioButton toggle4;
    @InjectView(R.id.slidepageview)
    SlidePageView slidepageview;

    /**
     * mAdvHandler reads this field, so it has to be set before the reply arrives. initData assigns
     * it just before making the request.
     */
    private SharedPreferences perPreferences;
    @Override
    public void initView() {

        // The activity is its own click listener, and onClick matches the go button by id.
        appGo.setOnClickListener(this);

        //设置引导页滚动监听
        slidepageview.setOnPageViewChangedListener(new SlidePageView.OnPageViewChangedListener() {
            @Override
            public void OnPageViewChanged(int currPagePosition, View currPageView) {

                // For pages 0 to 3 exactly one toggle is checked; for example, page 2 checks
                // toggle3 and clears the other three. Any other position leaves the toggles
                // unchanged.
                if(currPagePosition == 0 ) {
                    toggle1.setChecked(true);
                    toggle2.setChecked(false);
                    toggle3.setChecked(false);
                    toggle4.setChecked(false);
                }else if(currPagePosition == 1 ) {
                    toggle1.setChecked(false);
                    toggle2.setChecked(true);
                    toggle3.setChecked(false);
                    toggle4.setChecked(false);
                }else if(currPagePosition == 2 ) {
                    toggle1.setChecked(false);
                    toggle2.setChecked(false);
                    toggle3.setChecked(true);
                    toggle4.setChecked(false);
                }else if(currPagePosition == 3 ) {
                    toggle1.setChecked(false);
                    toggle2.setChecked(false);
                    toggle3.setChecked(false);
                    toggle4.setChecked(true);
                }
            }
        });
    }

    @Override
    public void initData() {

        // This is the same 'userDate' preferences file the splash screen reads, so both screens
        // compare against one stored md5.
        perPreferences = getSharedPreferences("userDate", 0);
        AdvModel.getAdv(mAdvHandler);
    }

    /**
     * method:开启启动页服务
     */
    private void startSplashService(AdvBean advBean) {

        Intent intent = new Intent(this, SplashImageService.class);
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

            // The body is parsed first as a plain Result for its status and message, then again as
            // AdvModel for the data.
            Result result = new Gson().fromJson(new String(responseBody), Result.class);
            if (result.OK()) {

                AdvModel advModel = new Gson().fromJson(new String(responseBody), AdvModel.class);
                // A missing md5 reads as '-1', which differs from any other server value and so
                // triggers a new download.
                String md5 = perPreferences.getString("md5", "-1");
                if (!md5.equals(advModel.getData().getMd5())) {
                    // The existing files are removed before the service starts on the new set.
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
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.app_go:

                // finish follows startActivity, so Back from MainActivity does not return to the
                // guide. The fade applies to this switch because it is set after startActivity.
                Intent intent = new Intent(this,MainActivity.class);

                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                break;
        }
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.index_activity_guide;
    }
}
