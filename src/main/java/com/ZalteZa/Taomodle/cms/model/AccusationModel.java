/*
 * Builds the two report requests and carries a report's data between Android components as a
 * Parcelable. createReport and createOrderReport each put an id and a remark into RequestParams
 * and post them to the same createReport action. They differ only in whether the id goes under
 * circle_uuid or order_uuid. The four string fields are written to a Parcel by writeToParcel and
 * read back in the same order by the protected constructor, which CREATOR calls when the object is
 * rebuilt.
 */
package com.ZalteZa.Taomodle.cms.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ZalteZa.Taomodle.common.http.ApiHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 举报
 */
public class AccusationModel implements Parcelable {

    private String circle_uuid;
    private String remark;
    private String avatar_url;
    private String nickname;

    public static void createReport(String circleUuid, String remark, AsyncHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("circle_uuid", circleUuid);
        params.put("remark", remark);
        ApiHttpClient.post("createReport", params, handler);
    }

    /**
     * Posts to the same createReport action as createReport, so the id key is the only thing that
     * tells the two report kinds apart in the request.
     */
    public static void createOrderReport(String order_uuid, String remark, AsyncHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("order_uuid", order_uuid);
        params.put("remark", remark);
        ApiHttpClient.post("createReport", params, handler);
    }

    public String getCircle_uuid() {
        return circle_uuid;
    }

    public void setCircle_uuid(String circle_uuid) {
        this.circle_uuid = circle_uuid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public static final Creator<AccusationModel> CREATOR = new Creator<AccusationModel>() {
        @Override
        public AccusationModel createFromParcel(Parcel source) {
            return new AccusationModel(source);
        }

        @Override
        public AccusationModel[] newArray(int size) {
            return new AccusationModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in AccusationModel(Parcel); changing it on one side only
        // would put each value into the wrong field.
        dest.writeString(this.circle_uuid);
        dest.writeString(this.remark);
        dest.writeString(this.avatar_url);
        dest.writeString(this.nickname);
    }

    /**
     * Empty constructor for building an instance through the setters; every field stays null until
     * set.
     */
    public AccusationModel() {
    }

    protected AccusationModel(Parcel in) {
        this.circle_uuid = in.readString();
        this.remark = in.readString();
        this.avatar_url = in.readString();
        this.nickname = in.readString();
    }
}
