/*
 * Defines a custom Rong IM message content that carries an order card: title, digest, image URL,
 * order ID, order type, delivery date, and sender and receiver names. A message moves between
 * three forms. obtain builds one from values. encode and the byte[] constructor convert to and
 * from a UTF-8 JSON object whose keys match the field names. writeToParcel, the Parcel constructor
 * and CREATOR carry it across Android parcels. The MessageTag value is the type name that both
 * sending and receiving sides must agree on.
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

/**
 * 订单消息：订单卡片（标题、摘要、类型、交片时间、订单号、商品图），由 OrderMessageProvider 显示。
 */
@MessageTag(value="YMD:OrderMsg",flag= 3)
public class OrderMessage extends MessageContent {

    private String title;//标题
    private String digest;//摘要
    private String imageURL;

    private String orderID;//订单id

    private String type;//订单类型
    private String date;//交片时间

    private String senderName;
    private String receiverName;

    /**
     * Leaves every field null; obtain or one of the decoding constructors fills them.
     */
    public OrderMessage() {
    }

    /**
     * Copies the arguments without checks, so a null argument stays null and is later left out of
     * the JSON by encode.
     */
    public static OrderMessage obtain(String title, String digest, String imageURL, String orderID, String type, String date, String senderName, String receiverName) {
        OrderMessage orderMessage = new OrderMessage();
        orderMessage.title = title;
        orderMessage.digest = digest;
        orderMessage.imageURL = imageURL;
        orderMessage.orderID = orderID;
        orderMessage.type = type;
        orderMessage.date = date;
        orderMessage.senderName = senderName;
        orderMessage.receiverName = receiverName;
        return orderMessage;
    }

    /**
     * Decodes a received payload: the bytes are read as UTF-8 JSON, and each known key fills the
     * matching field.
     */
    public OrderMessage(byte[] data) {

        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Each field is assigned only when its key exists, so a missing key leaves the field
            // null instead of the empty string that optString returns for absent keys.
            if (jsonObj.has("title"))
                title = jsonObj.optString("title");
            if (jsonObj.has("digest"))
                digest = jsonObj.optString("digest");
            if (jsonObj.has("imageURL"))
                imageURL = jsonObj.optString("imageURL");
            if (jsonObj.has("orderID"))
                orderID = jsonObj.optString("orderID");
            if (jsonObj.has("type"))
                type = jsonObj.optString("type");
            if (jsonObj.has("date"))
                date = jsonObj.optString("date");
            if (jsonObj.has("senderName"))
                senderName = jsonObj.optString("senderName");
            if (jsonObj.has("receiverName"))
                receiverName = jsonObj.optString("receiverName");

        } catch (JSONException e) {
            // Errors are logged and not rethrown, so a malformed payload still yields a message,
            // with fields set before the failure kept and the rest null.
            RLog.e(this, "JSONException", e.getMessage());
        }catch (UnsupportedEncodingException e){
            RLog.e(this, "UnsupportedEncodingException", e.getMessage());
        }
    }

    /**
     * Produces the wire form read back by the byte[] constructor: all eight fields go into one
     * JSONObject under the same key names, and its text is returned as UTF-8 bytes.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // org.json's put removes the key when the value is null, so null fields are absent
            // from the output and decode back to null.
            jsonObj.put("title",title);
            jsonObj.put("digest", digest);
            jsonObj.put("imageURL", imageURL);
            jsonObj.put("orderID", orderID);
            jsonObj.put("type", type);
            jsonObj.put("date", date);
            jsonObj.put("senderName",senderName);
            jsonObj.put("receiverName",receiverName);
        } catch (JSONException e) {
            RLog.e(this, "JSONException", e.getMessage());
        }

        try {
            // UTF-8 is a charset every Java platform must support, so the catch below does not run
            // in practice and the null return only follows it.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The eight writes must stay in exactly the order the Parcel constructor reads them; the
     * values are read back one after another, so swapping two would put each value into the
     * other's field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, digest);
        ParcelUtils.writeToParcel(dest, imageURL);
        ParcelUtils.writeToParcel(dest, orderID);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, date);
        ParcelUtils.writeToParcel(dest, senderName);
        ParcelUtils.writeToParcel(dest, receiverName);
    }

    /**
     * Reads the fields back in the same order writeToParcel wrote them.
     */
    public OrderMessage(Parcel in) {
        title = ParcelUtils.readFromParcel(in);
        digest = ParcelUtils.readFromParcel(in);
        imageURL = ParcelUtils.readFromParcel(in);
        orderID = ParcelUtils.readFromParcel(in);
        type = ParcelUtils.readFromParcel(in);
        date = ParcelUtils.readFromParcel(in);
        senderName = ParcelUtils.readFromParcel(in);
        receiverName = ParcelUtils.readFromParcel(in);
    }

    /**
     * Android's Parcelable contract looks this static field up by name to rebuild instances; it
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<OrderMessage> CREATOR = new Parcelable.Creator<OrderMessage>() {

        @Override
        public OrderMessage createFromParcel(Parcel source) {
            return new OrderMessage(source);
        }

        @Override
        public OrderMessage[] newArray(int size) {
            return new OrderMessage[size];
        }
    };

    public String getSenderName() {
        return senderName;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getTitle() {
        return title;
    }

    public String getDigest() {
        return digest;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }
}
