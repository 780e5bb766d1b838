/*
 * Sets up the global Universal Image Loader once and hands out shared display options, plus a
 * helper that builds a scaled video thumbnail. initLoader must run before any image is loaded
 * through ImageLoader: it initialises the loader with a cache folder from CacheManager and a 10 MB
 * LRU memory cache, then stores the default options. getDefaultOptions builds the same options
 * lazily if initLoader has not stored them yet.
 */
package com.ZalteZa.Taomodle.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import com.ZalteZa.Taomodle.R;
import com.ZalteZa.Taomodle.common.cache.CacheManager;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.io.File;

public enum ImageLoaderHelper {
    INSTANCE;

    private static final String TAG = "UIL";
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the size limit given to the LRU memory cache in
     * initLoader.
     */
    private static final int MEMORY_CACHE_MAX_SIZE = 10 * 1024 * 1024;
    private static final int DISK_CACHE_MAX_SIZE = 50 * 1024 * 1024;

    private static final int THREAD_POOL_SIZE = 3;
    /**
     * Thread.NORM_PRIORITY is 5, so loader threads run at priority 3, below normal threads such as
     * the UI thread.
     */
    private static final int THREAD_PRIORITY = Thread.NORM_PRIORITY - 2;
    private static final int M_SIZE = 1024 * 1024;

    /**
     * Shared by every caller; filled by initLoader or by the first getDefaultOptions call.
     */
    private DisplayImageOptions defaultOptions;

    public DisplayImageOptions getDefaultOptions() {
        if (defaultOptions == null) {
            synchronized (getClass()) {
                defaultOptions = createDefaultOptions();
            }
        }
        return defaultOptions;
    }

    /**
     * Images are cached in memory but not on disk, decoded with an integer sample size, and stored
     * as RGB_565, which takes 2 bytes per pixel instead of 4 and has no alpha channel.
     */
    private DisplayImageOptions createDefaultOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.imageloader_black)
                .showImageForEmptyUri(R.drawable.de_pic_default_error)
                .showImageOnFail(R.drawable.de_pic_default_error)
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .displayer(new SimpleBitmapDisplayer())
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)   //缩放处理模式
                .bitmapConfig(Bitmap.Config.RGB_565).build();   //Bitmap 处理模式
    }

    public void initLoader(Context context) {
        File cacheDir = CacheManager.getOwnCacheDirectory(context, "/yunmodel/cache");
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(THREAD_POOL_SIZE)
                .threadPriority(THREAD_PRIORITY) // default  处理优先 不要在UI线程处理，渲染去做
                .denyCacheImageMultipleSizesInMemory()  //不在内存中缓存同一url的多种大小
                .diskCache(new UnlimitedDiskCache(cacheDir))//自定义缓存路径
                .memoryCache(new LRULimitedMemoryCache(MEMORY_CACHE_MAX_SIZE))
                .build();//开始构建
        // The loader must be initialised once, here, before any display call uses
        // ImageLoader.getInstance().
        ImageLoader.getInstance().init(config);
        defaultOptions = createDefaultOptions();
    }

    /**
     * 获取视頻缩略图
     *
     * @param videoPath 视频的路径
     * @param width     宽度
     * @param height    高度
     * @param kind      参照MediaStore.Images.Thumbnails 常量
     */
    public Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
        Bitmap bitmap = null;
        // kind picks the thumbnail size class, such as MediaStore's MINI_KIND or MICRO_KIND; the
        // frame is then scaled to width by height.
        bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        // OPTIONS_RECYCLE_INPUT recycles the full-size frame after scaling, so only the returned
        // bitmap stays usable.
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

}
