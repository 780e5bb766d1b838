/*
 * Fetches an image over HTTP, shrinks it and blurs it into a background bitmap. GetUrlBitmap
 * decodes the stream, divides both sides by scaleRatio and calls blur with radius 8. blur runs
 * pass once along the rows and once along the columns of a pixel array. A stream that does not
 * decode, or any exception, yields null.
 */
package com.ZalteZa.Taomodle.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络图片模糊（用作背景）。访问网络，须在后台线程调用。
 */
public class FastBlurUtil {

    /** 下载图片，缩小到 1/scaleRatio 后做模糊；失败返回 null */
    public static Bitmap GetUrlBitmap(String url, int scaleRatio) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(20 * 1000);
            Bitmap origin;
            try {
                InputStream in = conn.getInputStream();
                try {
                    origin = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } finally {
                conn.disconnect();
            }
            if (origin == null) {
                return null;
            }
            // A ratio below 1 is treated as 1, and each side is at least 1 pixel; 1000x600 with
            // ratio 10 gives 100x60.
            int w = Math.max(1, origin.getWidth() / Math.max(1, scaleRatio));
            int h = Math.max(1, origin.getHeight() / Math.max(1, scaleRatio));
            // Shrinking first cuts the blur's work, which grows with the pixel count times the
            // window size.
            Bitmap small = Bitmap.createScaledBitmap(origin, w, h, false);
            return blur(small, 8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 横向、纵向各做一次均值模糊 */
    private static Bitmap blur(Bitmap source, int radius) {
        // The copy is a mutable ARGB_8888 bitmap because setPixels needs a mutable one.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        // The first call walks rows (len w, step 1, lineStep w) and the second walks columns (len
        // h, step w, lineStep 1).
        pix = pass(pix, w, h, radius, 1, w);
        pix = pass(pix, h, w, radius, w, 1);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** 沿一个方向的均值：len 为该方向长度，lines 为行数，step 为相邻像素的下标差，lineStep 为相邻行的下标差 */
    private static int[] pass(int[] in, int len, int lines, int r, int step, int lineStep) {
        int[] out = new int[in.length];
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the ends, and n counts the pixels actually used; with r
                // 8, pixel 0 averages 9 pixels and a middle pixel averages 17.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = in[base + k * step];
                    // The unsigned shift keeps alpha in 0..255 even when the sign bit is set.
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Integer division truncates each channel's average.
                out[base + i * step] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
        return out;
    }
}
