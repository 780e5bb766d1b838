/*
 * Returns the app's external cache directory straight from the context, which gives null when
 * shared storage is not available.
 */
package com.ZalteZa.Taomodle.common.util;

import android.content.Context;

import java.io.File;

/**
 * 系统方法兼容封装。
 */
public class MethodsCompat {

    public static File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }
}
