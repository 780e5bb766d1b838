/*
 * Holds one lazily created SQLite helper for the app database, opened with the application context
 * that initialize stores. getDatabase must come after initialize. Its first call builds the helper
 * at schema version 1, and every call returns that helper's writable database. The create and
 * upgrade hooks are empty, so no tables are made here.
 */
package com.ZalteZa.Taomodle.common.db.litepal.tablemanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库连接（应用启动时由 BaseApplication 初始化）。表在第一次使用模型时创建。
 */
public class Connector {

    private static final String DB_NAME = "yunmodel_litepal.db";
    private static Context sContext;
    private static SQLiteOpenHelper sHelper;

    public static void initialize(Context context) {
        // The application context is stored rather than the caller's, so the static field does not
        // hold on to a screen.
        sContext = context.getApplicationContext();
    }

    /**
     * Synchronized so that two threads cannot both see a null helper and each build one.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        if (sHelper == null) {
            if (sContext == null) {
                // Fails fast when called before initialize, rather than passing a null context to
                // the helper.
                throw new IllegalStateException("Connector.initialize(context) was not called");
            }
            sHelper = new SQLiteOpenHelper(sContext, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }
}
