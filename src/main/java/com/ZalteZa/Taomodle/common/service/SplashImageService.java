/*
 * Works in the background to download the splash advertisement images listed in the start intent,
 * then records the outcome in the "userDate" preferences. The URL at position i is saved as
 * adv_i.jpg in the advertisement directory. The number of successful saves decides whether advDwn
 * and splash_code mark the images as ready (1 and 3) or not (0 and 0). The md5 and first=false are
 * written whatever the outcome.
 */
package com.ZalteZa.Taomodle.common.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ZalteZa.Taomodle.AppConfig;
import com.ZalteZa.Taomodle.common.util.DownloadUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 下载启动页广告图片：extras "image"（图片地址列表）和 "md5"。
 * 图片存到 AppConfig.DEFAULT_SAVE_ADV_PATH（adv_0.jpg …），然后在偏好 "userDate" 中记下
 * md5、first=false、advDwn=1，以及 splash_code=3（有图片时；SplashActivity 据此显示广告页）。
 */
public class SplashImageService extends IntentService {

    public static final int SPLASH_CODE_READY = 3;

    public SplashImageService() {
        super("SplashImageService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService can deliver a null intent, and in that case nothing is downloaded or
        // written.
        if (intent == null) {
            return;
        }
        ArrayList<String> images = intent.getStringArrayListExtra("image");
        String md5 = intent.getStringExtra("md5");
        File dir = new File(AppConfig.DEFAULT_SAVE_ADV_PATH);
        // The result of mkdirs is not checked; if the directory is missing, each save fails and
        // saved stays 0.
        dir.mkdirs();
        int saved = 0;
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                if (DownloadUtils.save(images.get(i), new File(dir, "adv_" + i + ".jpg"))) {
                    saved++;
                }
            }
        }
        SharedPreferences.Editor editor = getSharedPreferences("userDate", Context.MODE_PRIVATE).edit();
        editor.putString("md5", md5);
        editor.putBoolean("first", false);
        // Example: three URLs with one success give saved 1, so advDwn 1 and splash_code 3; no
        // successes give 0 and 0.
        editor.putInt("advDwn", saved > 0 ? 1 : 0);
        editor.putInt("splash_code", saved > 0 ? SPLASH_CODE_READY : 0);
        // commit writes synchronously, so the values are stored before onHandleIntent returns.
        editor.commit();
    }
}
