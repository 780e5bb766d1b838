// Stand-in for RongCloud IMKit's RLog: error log lines from the app's message classes.
package io.rong.imkit;

import android.util.Log;

public class RLog {
    public static void e(Object obj, String tag, String msg) {
        Log.e(tag, obj.getClass().getSimpleName() + ": " + msg);
    }
}
