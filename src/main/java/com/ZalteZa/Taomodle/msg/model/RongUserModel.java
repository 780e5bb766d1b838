/*
 * Fetches a user's nickname and avatar URL from the server by user uuid and pushes them into the
 * RongIM user info cache. The class also serves as the Gson target for the response body, holding
 * code, msg and a RongUser payload. The request runs asynchronously through ApiHttpClient. On
 * success the body is parsed twice, first as a generic Result to check the status and then as this
 * class to read the payload. On failure the status code is only logged and the cache stays
 * unchanged.
 */
package com.ZalteZa.Taomodle.msg.model;

import android.net.Uri;
import android.text.TextUtils;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.base.entity.Result;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.ZalteZa.Taomodle.common.util.TLog;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class RongUserModel extends Entity {

    private final static String TAG = "RongUserModel";

    /**
     * Gson fills these by matching field names to the JSON keys, so renaming a field breaks
     * parsing of that key.
     */
    private int code;
    private String msg;
    private RongUser data;

    /**
     * 获取用户头像和昵称
     */
    public static void getAvatarNickname(final String user_uuid) {
        RequestParams params = new RequestParams();
        params.put("user_uuid", user_uuid);

        ApiHttpClient.post("getAvatarNickname", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The first parse is only for OK(); the typed payload is read by the second parse
                // of the same body.
                Result resultModel = new Gson().fromJson(new String(responseBody), Result.class);
                if (resultModel.OK()) {
                    RongUserModel userModel = new Gson().fromJson(new String(responseBody),
                            RongUserModel.class);
                    // The cache update is skipped when the payload is absent or has an empty uuid,
                    // because the UserInfo is keyed by that uuid.
                    if (userModel.getData() != null && !TextUtils.isEmpty(userModel.getData().getUser_uuid())) {
                        String avatarUrl = userModel.getData().getAvatar_url();
                        // A null avatar URL becomes a null Uri instead of being passed to
                        // Uri.parse.
                        UserInfo userInfo = new UserInfo(userModel.getData().getUser_uuid(), userModel.getData().getNickname(),
                                avatarUrl == null ? null : Uri.parse(avatarUrl));
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // No retry is attempted; the cache keeps whatever it held before.
                TLog.log(TAG, "getAvatarNickname(),网络出错" + statusCode);
            }
        });
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public RongUser getData() {
        return data;
    }

    public void setData(RongUser data) {
        this.data = data;
    }

}
