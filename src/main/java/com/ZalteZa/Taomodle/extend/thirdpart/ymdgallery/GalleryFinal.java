/*
 * Static entry point for picking photos. init stores the application context and the image loader.
 * open remembers the request code and callback, then starts PhotoSelectActivity with the size
 * limit and single flag; that activity hands its result back through onSelected. Only one callback
 * is held at a time, so a new open replaces any pending one, and leaving the selection page
 * without choosing delivers nothing.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery;

import android.content.Context;
import android.content.Intent;

import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.model.PhotoInfo;

import java.util.List;

/**
 * 应用内的图片选择: 打开 PhotoSelectActivity 从手机相册中选图, 选好后通过 OnHanlderResultCallback 返回。
 * 使用前需调用 init (见 AlbumHelper.initGallerFinal)。
 */
public class GalleryFinal {

    private static Context sContext;
    private static ImageLoader sImageLoader;
    private static OnHanlderResultCallback sCallback;
    private static int sRequestCode;

    public static void init(Context context, ImageLoader imageLoader) {
        // Stored as the application context so the static field does not keep an Activity alive.
        sContext = context.getApplicationContext();
        sImageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return sImageLoader;
    }

    /**
     * 单选: 点一张图即返回。
     */
    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, 1, true, callback);
    }

    /**
     * 多选, 最多 maxSize 张。
     */
    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        open(requestCode, maxSize, false, callback);
    }

    /**
     * Failure is reported through the callback, with no Activity started, when init has not run or
     * maxSize is zero or less.
     */
    private static void open(int requestCode, int maxSize, boolean single, OnHanlderResultCallback callback) {
        if (sContext == null) {
            if (callback != null) {
                callback.onHanlderFailure(requestCode, "请先初始化GalleryFinal");
            }
            return;
        }
        if (maxSize <= 0) {
            if (callback != null) {
                callback.onHanlderFailure(requestCode, "已达到图片数量上限");
            }
            return;
        }
        sRequestCode = requestCode;
        sCallback = callback;
        Intent intent = new Intent(sContext, PhotoSelectActivity.class);
        intent.putExtra(PhotoSelectActivity.EXTRA_MAX_SIZE, maxSize);
        intent.putExtra(PhotoSelectActivity.EXTRA_SINGLE, single);
        // Required when starting an Activity from the application context rather than from an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sContext.startActivity(intent);
    }

    /** PhotoSelectActivity 选好后调用 */
    static void onSelected(List<PhotoInfo> photoList) {
        OnHanlderResultCallback callback = sCallback;
        // Cleared before delivery so a second onSelected call cannot report to the same callback
        // twice.
        sCallback = null;
        if (callback != null) {
            callback.onHanlderSuccess(sRequestCode, photoList);
        }
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
