/*
 * Renders a string as a QR code bitmap with the surrounding white margin removed. zxing encodes
 * the content as UTF-8 into a size-by-size matrix. The bounding rectangle of the dark modules is
 * then copied pixel by pixel into a black-and-white ARGB bitmap.
 */
package com.ZalteZa.Taomodle.common.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码生成。
 */
public class EncodingHandler {

    /** 在 size 像素内生成二维码，去掉白边：位图只含码的模块 */
    public static Bitmap createQRCodeDeleteWhite(String content, int size) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        // getEnclosingRectangle returns {left, top, width, height} of the set modules, so the
        // bitmap usually comes out smaller than size.
        int[] rect = matrix.getEnclosingRectangle();
        int width = rect[2];
        int height = rect[3];
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Dark modules become opaque black and the rest opaque white; adding left and top
                // shifts the rectangle to the origin.
                pixels[y * width + x] = matrix.get(rect[0] + x, rect[1] + y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
