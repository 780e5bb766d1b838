/*
 * Custom RongIM message content that carries an order id, a transaction id and sender and receiver
 * display names under the tag "YMD:ThirdOrderIDMsg". A message is built with obtain. encode turns
 * it into a UTF-8 JSON object, and the byte[] constructor reads it back from those bytes. It is
 * also Parcelable through writeToParcel, the Parcel constructor and CREATOR. The JSON keys, and
 * the field order used by the Parcel methods, must match between the writing and reading sides.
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

@MessageTag(value="YMD:ThirdOrderIDMsg",flag= 3)
public class ThirdOrderIDMessage extends MessageContent {

    private String senderName;
    private String receiverName;

    private String orderID;// 订单id
    private String transID;


    /**
     * Leaves every field null; obtain or the setters fill them.
     */
    public ThirdOrderIDMessage() {
    }

    /**
     * The arguments come in a different order from the JSON and Parcel order (orderID, senderName,
     * receiverName, transID), so callers must pass transID last.
     */
    public static ThirdOrderIDMessage obtain(String orderID, String senderName, String receiverName,String transID) {
        ThirdOrderIDMessage thirdOrderIDMessage = new ThirdOrderIDMessage();
        thirdOrderIDMessage.orderID = orderID;
        thirdOrderIDMessage.senderName = senderName;
        thirdOrderIDMessage.receiverName = receiverName;
        thirdOrderIDMessage.transID = transID;
        return thirdOrderIDMessage;
    }

    /**
     * Decodes UTF-8 JSON written by encode. A key that is absent leaves its field null. If the
     * JSON cannot be parsed, the exception is logged and the object keeps all fields null instead
     * of throwing.
     */
    public ThirdOrderIDMessage(byte[] data) {

        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("orderID"))
                orderID = jsonObj.optString("orderID");
            if (jsonObj.has("senderName"))
                senderName = jsonObj.optString("senderName");
            if (jsonObj.has("receiverName"))
                receiverName = jsonObj.optString("receiverName");
            if (jsonObj.has("transID"))
                transID = jsonObj.optString("transID");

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
            jsonObj.put("orderID",orderID);
            jsonObj.put("senderName", senderName);
            jsonObj.put("receiverName", receiverName);
            jsonObj.put("transID", transID);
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
        // The write order is orderID, senderName, receiverName, transID. The Parcel constructor
        // reads in exactly this order, so both sides must change together.
        ParcelUtils.writeToParcel(dest, orderID);//该类为工具类，消息属性
        ParcelUtils.writeToParcel(dest, senderName);//该类为工具类，消息属性
        ParcelUtils.writeToParcel(dest, receiverName);//该类为工具类，消息属性
        ParcelUtils.writeToParcel(dest, transID);//该类为工具类，消息属性
    }

    /**
     * Reads fields in the same sequence writeToParcel wrote them; a mismatch would put values into
     * the wrong fields.
     */
    public ThirdOrderIDMessage(Parcel in) {
        orderID = ParcelUtils.readFromParcel(in);//该类为工具类，消息属性
        senderName = ParcelUtils.readFromParcel(in);//该类为工具类，消息属性
        receiverName = ParcelUtils.readFromParcel(in);//该类为工具类，消息属性
        transID = ParcelUtils.readFromParcel(in);//该类为工具类，消息属性
    }

    /**
     * Android uses this to rebuild instances from a Parcel by delegating to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ThirdOrderIDMessage> CREATOR = new Parcelable.Creator<ThirdOrderIDMessage>() {

        @Override
        public ThirdOrderIDMessage createFromParcel(Parcel source) {
            return new ThirdOrderIDMessage(source);
        }

        @Override
        public ThirdOrderIDMessage[] newArray(int size) {
            return new ThirdOrderIDMessage[size];
        }
    };

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getTransID() {
        return transID;
    }

    public void setTransID(String transID) {
        this.transID = transID;
    }
}
