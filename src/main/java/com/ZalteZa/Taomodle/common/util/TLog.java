/*
 * Writes log lines to the platform log: debug output only while DEBUG is set, errors every time.
 */
package com.ZalteZa.Taomodle.common.util;

import android.util.Log;

/**
 * 日志：DEBUG 为 true 时输出 log()，error() 总是输出。
 */
public class TLog {

    public static final String LOG_TAG = "yunmodel";
    /**
     * This is a public mutable static, so any caller can switch debug logging on or off at runtime
     * for the whole process.
     */
    public static boolean DEBUG = false;

    public static void log(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, msg);
        }
    }

    /**
     * Always uses the fixed LOG_TAG, unlike log, which takes the caller's tag.
     */
    public static void error(String msg) {
        Log.e(LOG_TAG, msg);
    }
}
