/*
 * Manages circle tags from three sources: the server through circleTag, the local database through
 * getCircleTagFromDb, and three fixed tags from getCircleTagByCustom. saveCircleTagToDb writes a
 * server list into the database, updating saved tags by tag_name and inserting the others.
 * linkUserTag posts a JSON string of tags for the user. TagEvent carries a tag list between
 * components.
 */
package com.ZalteZa.Taomodle.cms.model;

import android.content.ContentValues;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.cms.model.entity.CircleTag;
import com.ZalteZa.Taomodle.common.db.litepal.crud.DataSupport;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

/**
 * 标签
 */
@SuppressWarnings("serial")
public class TagModel extends Entity {
    /**
     * Null until setData is called; getData returns the same list object that was stored.
     */
    private ArrayList<CircleTag> data;

    public ArrayList<CircleTag> getData() {
        return data;
    }

    public void setData(ArrayList<CircleTag> data) {
        this.data = data;
    }

    public TagModel() {
    }


    /**
     * 获取圈子标签列表
     */
    public static void getCircleTag(AsyncHttpResponseHandler handler) {
        // Posts without parameters; the tag list arrives in the caller's handler.
        ApiHttpClient.post("circleTag", handler);
    }

    /**
     * 关联用户和标签
     */
    public static void linkUserTag(String jsonString, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The tags are sent as one pre-built JSON string under the tags field.
        params.put("tags", jsonString);
        ApiHttpClient.post("linkUserTag", params, handler);
    }

    /**
     * 获取数据库中的圈子标签
     */
    public static ArrayList<CircleTag> getCircleTagFromDb() {
        // The cast succeeds only if findAll returns an ArrayList at runtime; any other List type
        // throws ClassCastException.
        ArrayList<CircleTag> circleTags = (ArrayList<CircleTag>) CircleTag.findAll(CircleTag.class);
        return circleTags;
    }

    /**
     * 根据自定义的创建三个圈子标签
     */
    public static ArrayList<CircleTag> getCircleTagByCustom() {
        // Each call builds three new, unsaved CircleTag objects with fixed values; nothing is read
        // from or written to the database.
        ArrayList<CircleTag> circleTags = new ArrayList<>();
        CircleTag circleTag1 = new CircleTag(1, "热门", "T8923922393");
        CircleTag circleTag2 = new CircleTag(1, "关注", "T8923928328");
        CircleTag circleTag3 = new CircleTag(1, "广场", "T8923928323");
        circleTags.add(circleTag1);
        circleTags.add(circleTag2);
        circleTags.add(circleTag3);
        return circleTags;
    }

    /**
     * 保存圈子标签到本地数据库
     */
    public static void saveCircleTagToDb(ArrayList<CircleTag> circleTags) {
        // Throws NullPointerException for a null list. An empty list does nothing.
        for (int i = 0; i < circleTags.size(); i++) {
            CircleTag circleTag = circleTags.get(i);
            // For a saved tag, every row whose tag_name matches gets the new tag_code and type.
            // The name is the match key and is itself never changed.
            if (circleTag.isSaved()) {
                ContentValues values = new ContentValues();
                values.put("tag_code", circleTag.getTag_code());
                values.put("type", circleTag.getType());
                DataSupport.updateAll(CircleTag.class, values, "tag_name = ?", circleTag.getTag_name());
            } else {
                circleTag.save();
            }
        }
    }

    /**
     * 圈子标签事件
     */
    public static class TagEvent {
        /**
         * Stores the list passed in; getCircleTags returns that same list object.
         */
        private ArrayList<CircleTag> circleTags;

        public TagEvent(ArrayList<CircleTag> circleTags) {
            this.circleTags = circleTags;
        }

        public ArrayList<CircleTag> getCircleTags() {
            return circleTags;
        }
    }
}
