/*
 * Keeps the tag channels in a database table through TagListModel, split into user-selected rows
 * (selected 1) and other rows (selected 0). The single instance comes from getManage. Building it
 * clears the table and writes the built-in default lists, so the first call in each process resets
 * any saved channels. getUserTag and getOtherTag read the two groups back and fall back to the
 * static defaults when the table has none.
 */
package com.ZalteZa.Taomodle.extend.thirdpart.draggrid;

import android.content.ContentValues;
import android.database.SQLException;
import android.util.Log;

import com.ZalteZa.Taomodle.cms.model.TagListModel;
import com.ZalteZa.Taomodle.cms.model.entity.Tag;
import com.ZalteZa.Taomodle.common.db.SQLHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TagManage {

    private TagListModel tagListModel;
    public static TagManage tagManage;
    private boolean userExist=false;


    /**
     * Shared default lists: the user list starts empty and the other list holds four built-in
     * tags. The getters return both as they are, so callers that change them change the defaults.
     */
    public static List<Tag> defaultUserChannels ;
    public static List<Tag> defaultOtherChannels ;

    static {
        defaultUserChannels = new ArrayList<>();

        defaultOtherChannels = new ArrayList<>();
        defaultOtherChannels.add(new Tag(11, "复古", 0));
        defaultOtherChannels.add(new Tag(3, "日系甜美", 0));
        defaultOtherChannels.add(new Tag(101, "御姐范", 0));
        defaultOtherChannels.add(new Tag(102, "就要代言购", 0));
    }

    /**
     * Double-checked locking on the class creates the instance once; later calls ignore dbHelper.
     */
    public static TagManage getManage(SQLHelper dbHelper) throws SQLException {
        if (tagManage == null) {
            synchronized (TagManage.class) {
                if (tagManage == null) {
                    tagManage = new TagManage(dbHelper);
                }
            }
        }
        return tagManage;
    }

    private TagManage(SQLHelper paramDBHelper) throws SQLException {
        if (tagListModel == null ) {
            tagListModel = new TagListModel();
        }
        tagListModel.initSqlHelper(paramDBHelper.getContext());
        initDefaultTag();
    }

    /**
     * 初始化频道
     */
    private void initDefaultTag() {
        Log.d("deleteAll", "deleteAll");
        deleteAllChannel();
        saveUserTag(defaultUserChannels);
        saveOtherTag(defaultOtherChannels);
    }

    /**
     * 获取用户频道
     */
    public List<Tag> getUserTag() {
        List<Tag> channelList = null;
        // Any selected row sets userExist, which getOtherTag reads; it is never set back to false.
        List<Map<String, String>> maplist = tagListModel.listCache("selected= ?", new String[]{"1"});

        if (maplist != null && !maplist.isEmpty()) {
            userExist=true;
            int count = maplist.size();
            channelList = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                Tag navigate = new Tag();
                // Each row's id and selected strings are parsed as integers, so a non-numeric
                // value throws NumberFormatException.
                navigate.setId(Integer.parseInt(maplist.get(i).get("id")));
                navigate.setName(maplist.get(i).get("name"));
                navigate.setSelected(Integer.valueOf(maplist.get(i).get("selected")));
                channelList.add(navigate);
            }
        } else {
            //为空，则返回默认的频道
            channelList = defaultUserChannels;
        }
        return channelList;
    }


    public List<Tag> getOtherTag(){
        List<Map<String, String>> maplist= tagListModel.listCache("selected= ?",
                new String[]{"0"});
        List<Tag> channelList = new ArrayList<>();

        if (maplist != null && !maplist.isEmpty()) {
            int count = maplist.size();
            for (int i = 0; i < count; i++) {
                Tag navigate = new Tag();
                navigate.setId( Integer.parseInt(maplist.get(i).get("id")));
                navigate.setName(maplist.get(i).get("name"));
                navigate.setSelected( Integer.valueOf(maplist.get(i).get("selected")));
                channelList.add( navigate);
            }
        } else if (!userExist){
            channelList = defaultOtherChannels;
        }
        return channelList;
    }

    /**
     * 保存用户频道到数据库
     */
    public void saveUserTag(List<Tag> userList) {
        for (int i = 0; i< userList.size() ;i++)
        {
            Tag navigate = userList.get(i);
            // Sets selected on the passed Tag objects themselves before each insert.
            navigate.setSelected(1);
            tagListModel.addCache(navigate);
        }

    }

    /**
     * 保存其它频道
     */
    public void saveOtherTag(List<Tag> otherList) {
        for (int i = 0; i < otherList.size(); i++)
        {
            Tag navigate = otherList.get(i);
            navigate.setSelected(0);
            tagListModel.addCache(navigate);
        }

    }
    public void updateChannel(Tag tag,String selected){
        ContentValues values = new ContentValues();
        values.put("selected", selected);
        values.put("id", Integer.valueOf(tag.getId()));
        values.put("name", tag.getName());

        // Rows are matched by name, so every row with that name gets the new selected flag, id and
        // name.
        tagListModel.updateCache(values," name = ?",new String[]{tag.getName()});

    }
    /**
     * 清除所有的频道
     */
    public void deleteAllChannel() {
        tagListModel.clearFeedTable();
    }

}
