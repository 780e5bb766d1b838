/*
 * Opens the app database yunmodel.db at version 1. onCreate and onUpgrade do nothing, so each user
 * creates its own tables. Raising VERSION would leave the existing tables unchanged.
 */
package com.ZalteZa.Taomodle.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 应用数据库帮助类（标签等本地缓存表由使用方按需创建）。
 */
public class SQLHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "yunmodel.db";
    public static final int VERSION = 1;
    private final Context context;

    public SQLHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
