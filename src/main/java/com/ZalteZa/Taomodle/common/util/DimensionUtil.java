/*
 * Converts a dp value to pixels for the given context by delegating to TDevice.dip2px.
 */
package com.ZalteZa.Taomodle.common.util;

import android.content.Context;

/**
 * dp 与像素换算。
 */
public class DimensionUtil {

    public static int dp2px(Context context, int dp) {
        return TDevice.dip2px(context, dp);
    }
}
