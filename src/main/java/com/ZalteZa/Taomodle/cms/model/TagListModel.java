/*
 * Keeps channel tags in the local SQLite table tag_list. initSqlHelper must run first: it opens
 * the writable database and creates the table if it is missing. Every other method uses db, so
 * calling one earlier throws NullPointerException. Writes take Tag objects, and reads return one
 * string map per row.
 */
package com.ZalteZa.Taomodle.cms.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ZalteZa.Taomodle.cms.model.entity.Tag;
import com.ZalteZa.Taomodle.common.db.SQLHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 频道标签的本地缓存表 (TagManage): 列 id, name, selected
 */
public class TagListModel {
    private static final String TABLE = "tag_list";
    private SQLiteDatabase db;

    public TagListModel() {
    }

    public void initSqlHelper(Context context) {
        db = new SQLHelper(context).getWritableDatabase();
        // The table has no key, so adding the same tag twice stores two rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (id INTEGER, name TEXT, selected TEXT)");
    }

    /**
     * 查询缓存, 每行一个 {id, name, selected} 的 Map
     */
    public List<Map<String, String>> listCache(String where, String[] args) {
        List<Map<String, String>> list = new ArrayList<>();
        // A null where returns every row. Each ? in where is filled from args, in order.
        Cursor cursor = db.query(TABLE, new String[]{"id", "name", "selected"}, where, args, null, null, null);
        try {
            while (cursor.moveToNext()) {
                Map<String, String> map = new HashMap<>();
                // Every column is read as a string, so an id of 3 comes back as "3".
                map.put("id", cursor.getString(0));
                map.put("name", cursor.getString(1));
                map.put("selected", cursor.getString(2));
                list.add(map);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public void addCache(Tag tag) {
        ContentValues values = new ContentValues();
        values.put("id", tag.getId());
        values.put("name", tag.getName());
        // selected is stored as text, for example 1 becomes "1", so filters compare it with the
        // string "1".
        values.put("selected", String.valueOf(tag.getSelected()));
        db.insert(TABLE, null, values);
    }

    public void updateCache(ContentValues values, String where, String[] args) {
        db.update(TABLE, values, where, args);
    }

    public void clearFeedTable() {
        // Removes every row but keeps the table.
        db.delete(TABLE, null, null);
    }
}
