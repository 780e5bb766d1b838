/*
 * Describes one circle tag. tag_name, tag_code and type are its data, while selected, imageUrl and
 * showType hold the state of the tag pickers. It travels between Android components as a
 * Parcelable. writeToParcel writes six values and the Parcel constructor reads them back in
 * exactly the same order, so both must change together. A null showType is written as -1 and read
 * back as null.
 */
package com.ZalteZa.Taomodle.cms.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ZalteZa.Taomodle.base.entity.Entity;
import com.ZalteZa.Taomodle.common.db.litepal.annotation.Column;

/**
 * 圈子标签. Filled by Gson from the circleTag / wholeTag replies and stored with LitePal
 * (columns tag_name, tag_code, type; one row per tag_name). type 1 = 固定标签 (热门/关注/广场).
 * selected, imageUrl and showType are screen state of the tag pickers.
 */
@SuppressWarnings("serial")
public class CircleTag extends Entity implements Parcelable {

    /**
     * Parcels carry the ordinal, for example RECOMMEND_IMAGE as 3. Reordering or inserting values
     * changes what a packed tag decodes to.
     */
    public enum SHOW_TYPE {
        SELECT_FIX, SELECT_CUSTOM, SELECT_CHANGE, RECOMMEND_IMAGE, RECOMMEND_TAG, RECOMMEND_PLACE_HOLDER
    }

    /**
     * When DataSupport builds a table from these fields, this column gets UNIQUE, so the table
     * holds at most one row per tag_name.
     */
    @Column(unique = true)
    private String tag_name;
    private String tag_code;
    private int type;
    private int selected;
    private String imageUrl;
    private SHOW_TYPE showType;

    public CircleTag() {
    }

    /**
     * selected stays 0, and imageUrl and showType stay null.
     */
    public CircleTag(int type, String tag_name, String tag_code) {
        this.type = type;
        this.tag_name = tag_name;
        this.tag_code = tag_code;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getTag_code() {
        return tag_code;
    }

    public void setTag_code(String tag_code) {
        this.tag_code = tag_code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public SHOW_TYPE getShowType() {
        return showType;
    }

    public void setShowType(SHOW_TYPE showType) {
        this.showType = showType;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag_name);
        dest.writeString(tag_code);
        dest.writeInt(type);
        dest.writeInt(selected);
        dest.writeString(imageUrl);
        dest.writeInt(showType == null ? -1 : showType.ordinal());
    }

    protected CircleTag(Parcel in) {
        tag_name = in.readString();
        tag_code = in.readString();
        type = in.readInt();
        selected = in.readInt();
        imageUrl = in.readString();
        int show = in.readInt();
        // Any value other than -1 is used as an index into values(), so it must be a valid
        // ordinal.
        showType = show == -1 ? null : SHOW_TYPE.values()[show];
    }

    public static final Creator<CircleTag> CREATOR = new Creator<CircleTag>() {
        @Override
        public CircleTag createFromParcel(Parcel in) {
            return new CircleTag(in);
        }

        @Override
        public CircleTag[] newArray(int size) {
            return new CircleTag[size];
        }
    };
}
