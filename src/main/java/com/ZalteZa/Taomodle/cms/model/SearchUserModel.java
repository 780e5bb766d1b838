/*
 * Posts a paged user search to the searchUser endpoint and holds one page of results: total_num,
 * per_page and a list of DataBean rows. As a ListEntity it hands those rows out through getList.
 * The search conditions travel as one JSON string in info, and sort is passed on as given. The
 * reply reaches only the handler, so filling an instance is up to whoever parses it.
 */
package com.ZalteZa.Taomodle.cms.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.entity.ListEntity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索用户 {total_num,per_page,data:[DataBean]}
 */
@SuppressWarnings("serial")
public class SearchUserModel extends Entity implements ListEntity<SearchUserModel.DataBean> {

    private int total_num;
    private int per_page;
    /**
     * Starts as an empty list, so getList returns an empty list rather than null when nothing
     * replaces it.
     */
    private List<DataBean> data = new ArrayList<>();

    public SearchUserModel() {
    }

    /**
     * info 为条件的 JSON 对象 (nickname, sex, city, height, weight, bust, waistline, hipline)
     */
    public static void getSearchUser(int page, String info, String sort, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // page is sent as a number. info must already be serialized JSON text, because it goes out
        // as a plain string field.
        params.put("page", page);
        params.put("info", info);
        params.put("sort", sort);
        ApiHttpClient.post("searchUser", params, handler);
    }

    /**
     * Returns the backing list itself, so changes the caller makes to it show up in this model.
     */
    @Override
    public List<DataBean> getList() {
        return data;
    }

    public int getTotal_num() {
        return total_num;
    }

    public int getPer_page() {
        return per_page;
    }

    public static class DataBean extends Entity {
        private String user_uuid;
        private String avatar_url;
        private String nickname;
        /**
         * grade is the only list field. Like the other fields, it is null when the reply does not
         * fill it.
         */
        private List<String> grade;
        private String city;
        private String height;
        private String reply;
        private String order_num;

        public String getUser_uuid() {
            return user_uuid;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getNickname() {
            return nickname;
        }

        public List<String> getGrade() {
            return grade;
        }

        public String getCity() {
            return city;
        }

        public String getHeight() {
            return height;
        }

        public String getReply() {
            return reply;
        }

        public String getOrder_num() {
            return order_num;
        }
    }
}
