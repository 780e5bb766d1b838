/*
 * Defines a chat message content that carries a nickname, a product name, a market price and an
 * image URL, registered with the IM library under the tag YMD:BenefitMsg. It is carried two ways.
 * encode turns the four fields into a UTF-8 JSON object and the byte[] constructor reads them
 * back. writeToParcel and the Parcel constructor move the fields between Android components. Both
 * pairs must cover the same field set, and the Parcel pair must also keep one order: nickName,
 * product_name, market_price, tag_image. The static obtain factory builds an instance for sending.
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

@MessageTag(value = "YMD:BenefitMsg", flag = 3)
public class BenefitMessage extends MessageContent {
    private String nickName;            //昵称
    private String product_name;        //商品名称
    private String market_price;        //商品价格
    private String tag_image;           //图片

    public BenefitMessage() {
    }

    /**
     * Copies the four values in without checks. A null argument stays null, and encode then leaves
     * its key out of the JSON.
     */
    public static BenefitMessage obtain(String nickName, String product_name, String market_price, String tag_image) {
        BenefitMessage thirdOrderIDMessage = new BenefitMessage();
        thirdOrderIDMessage.nickName = nickName;
        thirdOrderIDMessage.product_name = product_name;
        thirdOrderIDMessage.market_price = market_price;
        thirdOrderIDMessage.tag_image = tag_image;
        return thirdOrderIDMessage;
    }


    /**
     * Decodes the UTF-8 JSON that encode produces. Each key is read only when present, so a
     * missing key leaves its field null, and optString turns a non-string value into its string
     * form. Only the JSONObject constructor can throw JSONException here, so malformed JSON is
     * logged and swallowed with all four fields still null.
     */
    public BenefitMessage(byte[] data) {

        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");


            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("nickName")) {
                nickName = jsonObj.optString("nickName");
            }

            if (jsonObj.has("product_name")) {
                product_name = jsonObj.optString("product_name");
            }

            if (jsonObj.has("market_price")) {
                market_price = jsonObj.optString("market_price");
            }

            if (jsonObj.has("tag_image")) {
                tag_image = jsonObj.optString("tag_image");
            }

        } catch (JSONException e) {
            RLog.e(this, "JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e) {
            RLog.e(this, "UnsupportedEncodingException", e.getMessage());
        }
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。
     *
     * @param in 实现了Parcelable 的类的Parcel。
     */
    public BenefitMessage(Parcel in) {
        // Reads in exactly the order writeToParcel writes. Changing the order on either side would
        // silently swap the field values.
        nickName = ParcelUtils.readFromParcel(in);
        product_name = ParcelUtils.readFromParcel(in);
        market_price = ParcelUtils.readFromParcel(in);
        tag_image = ParcelUtils.readFromParcel(in);
    }

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    @Override
    public int describeContents() {
        // Nothing written to the parcel is a file descriptor, so no special content flag is
        // reported.
        return 0;
    }

    /**
     * 将类的数据写入外部提供的 Parcel 中。
     *
     * @param dest  对象被写入的 Parcel。
     * @param flags 对象如何被写入的附加标志。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        ParcelUtils.writeToParcel(dest, nickName);
        ParcelUtils.writeToParcel(dest, product_name);
        ParcelUtils.writeToParcel(dest, market_price);
        ParcelUtils.writeToParcel(dest, tag_image);
    }

    /**
     * 将类的数据写入JSON格式的字符串
     */
    @Override
    public byte[] encode() {
        // Uses the same keys the byte[] constructor checks for. JSONObject.put with a null value
        // removes the key, so a null field is left out and decodes back as null.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("nickName", nickName);
            jsonObj.put("product_name", product_name);
            jsonObj.put("market_price", market_price);
            jsonObj.put("tag_image", tag_image);
        } catch (JSONException e) {
            RLog.e(this, "JSONException", e.getMessage());
        }

        try {
            // Java requires every platform to support UTF-8, so the exception path and the null
            // return below only follow if that charset lookup fails.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The Parcelable machinery uses this to rebuild instances through the Parcel constructor and
     * to allocate typed arrays.
     */
    public static final Parcelable.Creator<BenefitMessage> CREATOR = new Parcelable.Creator<BenefitMessage>() {

        @Override
        public BenefitMessage createFromParcel(Parcel source) {
            return new BenefitMessage(source);
        }

        @Override
        public BenefitMessage[] newArray(int size) {
            return new BenefitMessage[size];
        }
    };

    public String getTag_image() {
        return tag_image;
    }

    public void setTag_image(String tag_image) {
        this.tag_image = tag_image;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public static Parcelable.Creator<BenefitMessage> getCREATOR() {
        return CREATOR;
    }
}
