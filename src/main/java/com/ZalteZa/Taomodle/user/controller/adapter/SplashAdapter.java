/*
 * Feeds ImageViewAdapter a list of image addresses, turning local file paths into file URIs first.
 */
package com.ZalteZa.Taomodle.user.controller.adapter;

import android.content.Context;

import com.ZalteZa.Taomodle.base.ImageViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页/广告页图片适配器：图片可以是网址，也可以是已下载到本地的广告文件路径
 */
public class SplashAdapter extends ImageViewAdapter {

    public SplashAdapter(List<String> mImgUrls, Context context) {
        super(toUris(mImgUrls), context);
    }

    /**
     * 本地路径加上 file:// 前缀，空列表代替 null
     */
    private static List<String> toUris(List<String> imgs) {
        List<String> uris = new ArrayList<>();
        if (imgs != null) {
            for (String img : imgs) {
                uris.add(img.startsWith("/") ? "file://" + img : img);
            }
        }
        return uris;
    }
}
