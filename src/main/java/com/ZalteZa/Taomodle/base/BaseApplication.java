/*
 * Application subclass that stores the application context in a static field during onCreate and
 * initializes the local database connector with it. Every static helper here reads that field, so
 * the helpers depend on onCreate having run.
 */
package com.ZalteZa.Taomodle.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ZalteZa.Taomodle.common.db.litepal.tablemanager.Connector;

/**
 * 应用基类：保存全局Context，提供Toast与偏好设置的静态方法，并初始化本地数据库(LitePal)。
 */
public class BaseApplication extends Application {

    private static final String PREF_NAME = "yunmodel.pref";
    /**
     * Package-visible static. It is null until onCreate runs.
     */
    static Context _context;

    @Override
    public void onCreate() {
        super.onCreate();
        _context = getApplicationContext();
        Connector.initialize(_context);
    }

    public static synchronized BaseApplication context() {
        return (BaseApplication) _context;
    }

    public static SharedPreferences getPreferences() {
        return _context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void set(String key, boolean value) {
        // apply saves in the background, so the method returns before the value reaches disk.
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void set(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static void showToast(final String message) {
        // A null message, or a context not yet set, makes this a no-op.
        if (message == null || _context == null) {
            return;
        }
        // Off the main thread, the call is posted to the main looper and this method runs again
        // there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(_context, message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToast(message);
                }
            });
        }
    }

    public static void showToastShort(int message) {
        // message is a string resource id, resolved through the stored context.
        showToast(_context.getString(message));
    }
}
