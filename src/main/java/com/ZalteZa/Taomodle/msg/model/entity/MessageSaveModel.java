/*
 * Uploads a chat message record to the server's saveHistoryMsg endpoint, but only when the content
 * passes a garbled-text check. saveHistoryMsg puts all seven values into request params and posts
 * them through ApiHttpClient, and the caller's handler receives the response. When isMessyCode
 * flags the content, nothing is sent and the handler is never called.
 */
package com.ZalteZa.Taomodle.msg.model.entity;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageSaveModel extends Entity {

    /**
     * 内容不是乱码时上传消息记录
     *
     * @param fromUserId   发送者的id
     * @param toId         接收消息者的id
     * @param chat_type    会话类型
     * @param objectName   内容的类型
     * @param content      消息内容
     * @param receivedTime 接收消息时的时间戳
     * @param sentTime     发送消息时的时间戳
     */
    public static void saveHistoryMsg(String fromUserId, String toId, int chat_type, String objectName, String content, long receivedTime, long sentTime, AsyncHttpResponseHandler handler) {
        boolean messyCode = isMessyCode(content);
        if(!messyCode){
            RequestParams params = new RequestParams();
            params.put("fromUserId", fromUserId);
            params.put("toId", toId);
            params.put("chat_type", chat_type);
            params.put("objectName", objectName);
            params.put("content", content);
            params.put("receivedTime", receivedTime);
            params.put("sentTime", sentTime);
            ApiHttpClient.post("saveHistoryMsg", params, handler);
        }
    }
    // 判断是否为乱码
    private static boolean isMessyCode(String strName) {
        try {
            // Strips runs of whitespace, tabs and line breaks; each alternative can also match an
            // empty string, which removes nothing.
            Pattern p = Pattern.compile("\\s*|\t*|\r*|\n*");
            Matcher m = p.matcher(strName);
            String after = m.replaceAll("");
            // Removes Unicode punctuation, so "hi, 你好!" becomes "hi你好" and passes the check.
            String temp = after.replaceAll("\\p{P}", "");
            char[] ch = temp.trim().toCharArray();
            int length = (ch != null) ? ch.length : 0;
            // Any remaining character that is not a letter or digit and not in the range U+4E00 to
            // U+9FA5, such as half of an emoji's surrogate pair, marks the text as garbled.
            for (int i = 0; i < length; i++) {
                char c = ch[i];
                if (!Character.isLetterOrDigit(c)) {
                    String str = "" + ch[i];
                    if (!str.matches("[\u4e00-\u9fa5]+")) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // A null argument throws inside the try and is caught here, so null content counts as
            // not garbled and is uploaded.
            e.printStackTrace();
        }
        return false;
    }

}
