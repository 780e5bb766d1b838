/*
 * Custom RongIM message content for order verification under the tag "YMD:VerifyMsg". It carries
 * nine text fields: title, digest, image URL, content, order id, type, extra, and sender and
 * receiver names. obtain builds a message. encode writes the fields as a UTF-8 JSON object, and
 * the byte[] constructor reads them back. writeToParcel, the Parcel constructor and CREATOR make
 * it Parcelable. The JSON keys, and the Parcel order of the nine fields, must stay identical
 * between the writing and reading methods. Most setters return this so calls can be chained.
 */
package com.ZalteZa.Taomodle.msg.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imkit.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value="YMD:VerifyMsg",flag= 3)
public class VerifyOrderMessage extends MessageContent {

    private String title;//标题
    private String digest;//摘要
    private String imageURL;
    private String content;

    private String orderID;//订单id

    private String type;//订单类型
    private String extra;//额外的信息

    private String senderName;
    private String receiverName;

    /**
     * Leaves every field null; obtain or the setters fill them.
     */
    public VerifyOrderMessage() {
    }

    /**
     * The arguments follow the same order as the JSON and Parcel layout, ending with senderName
     * and receiverName.
     */
    public static VerifyOrderMessage obtain(String title, String digest, String imageURL, String content, String orderID ,String type, String extra,String senderName,String receiverName) {
        VerifyOrderMessage thirdOrderIDMessage = new VerifyOrderMessage();
        thirdOrderIDMessage.title = title;
        thirdOrderIDMessage.digest = digest;
        thirdOrderIDMessage.imageURL = imageURL;
        thirdOrderIDMessage.content = content;
        thirdOrderIDMessage.orderID = orderID;
        thirdOrderIDMessage.type = type;
        thirdOrderIDMessage.extra = extra;
        thirdOrderIDMessage.senderName = senderName;
        thirdOrderIDMessage.receiverName = receiverName;
        return thirdOrderIDMessage;
    }

    /**
     * Decodes UTF-8 JSON produced by encode. Each field is assigned only when its key is present,
     * so missing keys leave nulls. A parse failure is logged rather than thrown, and the fields
     * stay null.
     */
    public VerifyOrderMessage(byte[] data) {

        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("title"))
                title = jsonObj.optString("title");
            if (jsonObj.has("digest"))
                digest = jsonObj.optString("digest");
            if (jsonObj.has("imageURL"))
                imageURL = jsonObj.optString("imageURL");
            if (jsonObj.has("content"))
                content = jsonObj.optString("content");
            if (jsonObj.has("orderID"))
                orderID = jsonObj.optString("orderID");
            if (jsonObj.has("type"))
                type = jsonObj.optString("type");
            if (jsonObj.has("extra"))
                extra = jsonObj.optString("extra");
            if (jsonObj.has("senderName"))
                senderName = jsonObj.optString("senderName");
            if (jsonObj.has("receiverName"))
                receiverName = jsonObj.optString("receiverName");

        } catch (JSONException e) {
            RLog.e(this, "JSONException", e.getMessage());
        }catch (UnsupportedEncodingException e){
            RLog.e(this, "UnsupportedEncodingException", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("title",title);
            jsonObj.put("digest", digest);
            jsonObj.put("imageURL", imageURL);
            jsonObj.put("content", content);
            jsonObj.put("orderID", orderID);
            jsonObj.put("type", type);
            jsonObj.put("extra", extra);
            jsonObj.put("senderName",senderName);
            jsonObj.put("receiverName",receiverName);
        } catch (JSONException e) {
            RLog.e(this, "JSONException", e.getMessage());
        }

        try {
            // The result is null only if the UTF-8 charset is reported as unsupported.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nine fields are written in a fixed order that the Parcel constructor reads back one
        // by one. Adding or moving a field requires the same change on both sides.
        ParcelUtils.writeToParcel(dest, title);//该类为工具类，消息属性
        ParcelUtils.writeToParcel(dest, digest);//该类为工具类，消息属性
        ParcelUtils.writeToParcel(dest, imageURL);//该类为工具类，消息属性
        ParcelUtils.writeToParcel(dest, content);//该类为工具类，消息属性
        ParcelUtils.writeToParcel(dest, orderID);//该类为工具类，消息属性
        ParcelUtils.writeToParcel(dest, type);//该类为工具类，消息属性
        ParcelUtils.writeToParcel(dest, extra);//该类为工具类，消息属性
        ParcelUtils.writeToParcel(dest, senderName);//该类为工具类，消息属性
        ParcelUtils.writeToParcel(dest, receiverName);//该类为工具类，消息属性
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a mismatch would put values into
     * the wrong fields.
     */
    public VerifyOrderMessage(Parcel in) {
        title = ParcelUtils.readFromParcel(in);//该类为工具类，消息属性
        digest = ParcelUtils.readFromParcel(in);//该类为工具类，消息属性
        imageURL = ParcelUtils.readFromParcel(in);//该类为工具类，消息属性
        content = ParcelUtils.readFromParcel(in);//该类为工具类，消息属性
        orderID = ParcelUtils.readFromParcel(in);//该类为工具类，消息属性
        type = ParcelUtils.readFromParcel(in);//该类为工具类，消息属性
        extra = ParcelUtils.readFromParcel(in);//该类为工具类，消息属性
        senderName = ParcelUtils.readFromParcel(in);//该类为工具类，消息属性
        receiverName = ParcelUtils.readFromParcel(in);//该类为工具类，消息属性
    }

    /**
     * Android uses this to rebuild instances from a Parcel by delegating to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<VerifyOrderMessage> CREATOR = new Parcelable.Creator<VerifyOrderMessage>() {

        @Override
        public VerifyOrderMessage createFromParcel(Parcel source) {
            return new VerifyOrderMessage(source);
        }

        @Override
        public VerifyOrderMessage[] newArray(int size) {
            return new VerifyOrderMessage[size];
        }
    };

    public String getSenderName() {
        return senderName;
    }

    /**
     * Unlike the setters below, the sender and receiver setters return nothing and cannot be
     * chained.
     */
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns this so a message can be configured in one chained expression; the other order
     * setters do the same.
     */
    public VerifyOrderMessage setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getDigest() {
        return digest;
    }

    public VerifyOrderMessage setDigest(String digest) {
        this.digest = digest;
        return this;
    }

    public String getImageURL() {
        return imageURL;
    }

    public VerifyOrderMessage setImageURL(String imageURL) {
        this.imageURL = imageURL;
        return this;
    }

    public String getContent() {
        return content;
    }

    public VerifyOrderMessage setContent(String content) {
        this.content = content;
        return this;
    }

    public String getOrderID() {
        return orderID;
    }

    public VerifyOrderMessage setOrderID(String orderID) {
        this.orderID = orderID;
        return this;
    }

    public String getType() {
        return type;
    }

    public VerifyOrderMessage setType(String type) {
        this.type = type;
        return this;
    }

    public String getExtra() {
        return extra;
    }

    public VerifyOrderMessage setExtra(String extra) {
        this.extra = extra;
        return this;
    }
}
