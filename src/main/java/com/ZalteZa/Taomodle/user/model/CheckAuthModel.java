/*
 * Fetches one user's real-person verification material and posts a reviewer's pass or reject
 * verdict. Both requests are keyed by user_uuid and sent as form fields through ApiHttpClient. The
 * fetch answer parses into this class. Its DataBean carries the images to review and two counters
 * that can be changed locally.
 */
package com.ZalteZa.Taomodle.user.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.List;

/**
 * 真人认证审核：{code, msg, data: {avatar_url, nickname, passCount, images[], is_follow, verify_status}}
 */
public class CheckAuthModel extends Entity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 获取某用户的真人认证资料
     */
    public static void getRealModelAuth(String user_uuid, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("user_uuid", user_uuid);
        ApiHttpClient.post("getRealModelAuth", params, handler);
    }

    /**
     * 审核真人认证
     *
     * @param verify "1" 通过，"0" 不通过
     */
    public static void verifyRealModel(String user_uuid, String verify, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("user_uuid", user_uuid);
        // verify is sent exactly as given, and nothing here checks it against the documented
        // values "1" and "0".
        params.put("verify", verify);
        ApiHttpClient.post("verifyRealModel", params, handler);
    }

    /**
     * Implements Serializable, so a parsed instance can be put into an Intent or a Bundle.
     */
    public static class DataBean implements Serializable {
        private String avatar_url;
        private String nickname;
        private int passCount;
        private List<String> images;
        private int is_follow;
        /** 1 = 我已审核过 */
        private int verify_status;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getNickname() {
            return nickname;
        }

        public int getPassCount() {
            return passCount;
        }

        /**
         * One of the two mutable fields, with is_follow; a change stays in this object and is not
         * sent to the server.
         */
        public void setPassCount(int passCount) {
            this.passCount = passCount;
        }

        public List<String> getImages() {
            return images;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getVerify_status() {
            return verify_status;
        }
    }
}
