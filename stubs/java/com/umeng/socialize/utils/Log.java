// Stand-in for the umeng share SDK 6.0.x (com.umeng.socialize.utils.Log), which no registry here
// serves: writes to the Android log.
package com.umeng.socialize.utils;

public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
