/*
 * Works with network image addresses: it returns grid thumbnail URLs unchanged and reads an
 * image's pixel size from its header. The width and height helpers each call
 * getNetImgWidthAndHeight, so each makes its own network request, and both turn a failure into 0.
 */
package com.ZalteZa.Taomodle.common.util;

import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络图片地址工具。读取尺寸会访问网络，须在后台线程调用。
 */
public class ImgUrlUtil {

    /** 九宫格缩略图地址（服务端不做缩放时原样返回） */
    public static String getGridPic(String url) {
        return url;
    }

    /**
     * Asking for the width and the height separately downloads the header twice;
     * getNetImgWidthAndHeight returns both from one request.
     */
    public static int getNetImgWidth(String url) {
        int[] wh = getNetImgWidthAndHeight(url);
        return wh == null ? 0 : wh[0];
    }

    public static int getNetImgHeight(String url) {
        int[] wh = getNetImgWidthAndHeight(url);
        return wh == null ? 0 : wh[1];
    }

    /** {宽, 高}，读取失败返回 null */
    public static int[] getNetImgWidthAndHeight(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            InputStream in = conn.getInputStream();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds decodes only the header, filling outWidth and outHeight without
            // allocating a bitmap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            // A header that cannot be parsed leaves the sizes at zero or below, so null is
            // returned.
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            return new int[]{options.outWidth, options.outHeight};
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
