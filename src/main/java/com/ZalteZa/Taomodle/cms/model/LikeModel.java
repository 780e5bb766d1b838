/*
 * Holds a circle's like counts split in two: serverNum is the count the server has accepted, and
 * nativeNum is the likes made on the device that have not been uploaded yet. The total shown is
 * their sum. LikeNumberAsynTask reads every stored row in the background and builds a JSON array
 * of circle_uuid and like_num from nativeNum. It records each uploaded count, then posts the array
 * through circleLike. On success it moves the recorded counts from nativeNum into serverNum. On
 * failure nothing changes, so the same likes are sent again on the next run. Rows are stored
 * through DataSupport and looked up by circleUuid.
 */
package com.ZalteZa.Taomodle.cms.model;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.common.db.litepal.annotation.Column;
import com.ZalteZa.Taomodle.common.db.litepal.crud.DataSupport;
import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 点赞Model
 */
@SuppressWarnings("serial")
public class LikeModel extends Entity {
    /**
     * getTotalNum computes nativeNum plus serverNum and never reads this field, so setTotalNum
     * does not change what getTotalNum returns.
     */
    private int totalNum; //点赞总数
    /**
     * The unique constraint on circleUuid is what lets LikeDB update rows by circleUuid and take
     * the first match as the only one.
     */
    @Column(defaultValue = "unknown", unique = true)
    private String circleUuid;
    private int serverNum; //服务器给的
    private int nativeNum;

    /**
     * For example, serverNum 10 and nativeNum 3 give 13.
     */
    public int getTotalNum() {
        return nativeNum + serverNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getCircleUuid() {
        return circleUuid;
    }

    public void setCircleUuid(String circleUuid) {
        this.circleUuid = circleUuid;
    }

    public int getServerNum() {
        return serverNum;
    }

    public void setServerNum(int serverNum) {
        this.serverNum = serverNum;
    }

    public int getNativeNum() {
        return nativeNum;
    }

    public void setNativeNum(int nativeNum) {
        this.nativeNum = nativeNum;
    }

    /**
     * The whole JSON array string is sent as the single form field total_like.
     */
    public static void circleLike(String jsonArrayStr, AsyncHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("total_like",jsonArrayStr);

        ApiHttpClient.post("circleLike", params, handler);
    }

    /**
     * The Integer parameters are never read, so the task can be executed with no arguments. Each
     * run keeps its own sentNum map.
     */
    public static class LikeNumberAsynTask extends AsyncTask<Integer, Integer, String> {
        /** The local count each circle uploaded, by circle uuid. */
        private final Map<String, Integer> sentNum = new HashMap<>();

        @Override
        protected String doInBackground(Integer... integers) {
            // Stays empty only when findAll returns null, and then no request is made. An empty
            // table still produces "[]", which is posted.
            String result = "";
            List<LikeModel> likeModels = DataSupport.findAll(LikeModel.class);

            JsonArray jsonArray = new JsonArray();
            if(likeModels != null){
                for (int i = 0; i < likeModels.size(); i ++){
                    LikeModel likeModel = likeModels.get(i);
                    JsonObject jb = new JsonObject();
                    jb.addProperty("circle_uuid", likeModel.getCircleUuid());
                    jb.addProperty("like_num", likeModel.getNativeNum());
                    // Records the snapshot that was uploaded, so that onSuccess subtracts exactly
                    // this amount rather than the row's count at reply time.
                    sentNum.put(likeModel.getCircleUuid(), likeModel.getNativeNum());
                    jsonArray.add(jb);
                }
                result = jsonArray.toString();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the main thread after doInBackground. The upload happens only when a JSON
            // string was built.
            if(!TextUtils.isEmpty(s)){
                circleLike(s, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                        List<LikeModel> likeModels = DataSupport.findAll(LikeModel.class);
                        if(likeModels != null){
                            for (int i = 0; i < likeModels.size(); i ++){
                                LikeModel likeModel = likeModels.get(i);
                                // Moves the uploaded count into serverNum so the total is
                                // unchanged; likes made while the request ran stay local. For
                                // example, serverNum 10 and nativeNum 3 with 2 uploaded become 12
                                // and 1.
                                Integer sent = sentNum.get(likeModel.getCircleUuid());
                                // A row created after the upload has no sentNum entry, so num is 0
                                // and the row is saved with its counts unchanged.
                                int num = sent == null ? 0 : sent;
                                likeModel.setServerNum(likeModel.getServerNum() + num);
                                likeModel.setNativeNum(likeModel.getNativeNum() - num);
                                // Writes the adjusted counts back to the row. The total stays the
                                // same because one field gains exactly what the other loses.
                                likeModel.save();
                            }
                        }

                    }

                    // Failures are ignored; nativeNum keeps the unsent likes, so the next run
                    // uploads them again.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                    }
                });
            }
        }
    }
}
