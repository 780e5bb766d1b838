/*
 * Wires the gallery component to Universal Image Loader. initGallerFinal registers a
 * UILImageLoader, which the gallery then calls to show local photos and to drop cached bitmaps.
 * Both methods check that the loader's singleton has been set up before using it.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.album;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.GalleryFinal;
import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.ImageLoader;
import com.ZalteZa.Taomodle.extend.thirdpart.ymdgallery.widget.GFImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * 相册 (GalleryFinal) 的初始化: 图片用 Universal Image Loader 加载。
 */
public class AlbumHelper {

    public static void initGallerFinal(Context context) {
        GalleryFinal.init(context, new UILImageLoader());
    }

    /**
     * 用 Universal Image Loader (由 ImageLoaderHelper 初始化) 显示本地图片。
     */
    static class UILImageLoader implements ImageLoader {

        @Override
        public void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height) {
            com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
            // If the loader was never configured, the placeholder is shown and nothing is loaded,
            // so the gallery still shows something.
            if (!loader.isInited()) {
                imageView.setImageDrawable(defaultDrawable);
                return;
            }
            // Memory and disk caching are both off, and RGB_565 uses 2 bytes per pixel instead of
            // 4. The placeholder serves both while loading and on failure.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(false)
                    .cacheOnDisk(false)
                    .showImageOnLoading(defaultDrawable)
                    .showImageOnFail(defaultDrawable)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
            loader.displayImage("file://" + path, new ImageViewAware(imageView), options,
                    new ImageSize(width, height), null, null);
        }

        @Override
        public void clearMemoryCache() {
            com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
            if (loader.isInited()) {
                loader.clearMemoryCache();
            }
        }
    }
}
