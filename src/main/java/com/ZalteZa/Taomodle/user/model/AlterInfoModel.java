/*
 * Holds the profile answer and sends the three profile requests. Each static method posts to a
 * named endpoint through ApiHttpClient and passes the raw answer to the caller's handler. For
 * getUserInfo the answer parses into this class; for modelAuthInfo it parses into ModelAuthInfo.
 * The nested DataBean reuses the body fields of the model-auth info and adds an avatar and a
 * nickname.
 */
package com.ZalteZa.Taomodle.user.model;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.ZalteZa.Taomodle.order.model.ModelAuthInfo;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 个人资料：{code, msg, data: {avatar_url, nickname, sex, city, height, weight, bust, waistline, hipline, isBindSina}}
 */
public class AlterInfoModel extends Entity {

    /**
     * There is no setter, so this is filled only by parsing the answer and read through getData.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 获取个人资料
     */
    public static void getUserInfo(AsyncHttpResponseHandler handler) {
        ApiHttpClient.post("getUserInfo", handler);
    }

    /**
     * 修改个人资料
     *
     * @param info 只含已填字段的 JSON 对象字符串
     */
    public static void setUserInfo(String info, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The whole edit travels as one form field holding a JSON string, so only the keys put
        // into that string reach the server.
        params.put("info", info);
        ApiHttpClient.post("setUserInfo", params, handler);
    }

    /**
     * 获取模特认证资料（应答按 order.model.ModelAuthInfo 解析）
     */
    public static void modelAuthInfo(AsyncHttpResponseHandler handler) {
        ApiHttpClient.post("modelAuthInfo", handler);
    }

    /**
     * 性别 ("1" 男，"2" 女)、城市编号（前两位为省编号）、身材数据与 isBindSina ("1" 已绑定新浪微博粉丝渠道)
     * 同模特认证资料的 ModelAuthInfo.DataBean.InfoBean，另有头像与昵称
     */
    public static class DataBean extends ModelAuthInfo.DataBean.InfoBean {
        private String avatar_url;
        private String nickname;

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
