/*
 * Maps a list of message search rows (date, type, avatar, nickname), exposed through ListEntity's
 * getList; it has no request method of its own.
 */
package com.ZalteZa.Taomodle.msg.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.entity.ListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息搜索结果列表
 */
public class SearchMsgResultModel extends Entity implements ListEntity<SearchMsgResultModel.DataBean> {

    /**
     * Starts empty, so getList gives an empty list rather than null when nothing replaces it.
     */
    private List<DataBean> data = new ArrayList<>();

    @Override
    public List<DataBean> getList() {
        return data;
    }

    public static class DataBean extends Entity {
        private String date;
        private String type;
        private String avatar_url;
        private String nickname;

        public String getDate() {
            return date;
        }

        public String getType() {
            return type;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
