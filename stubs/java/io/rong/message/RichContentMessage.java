// Stand-in for RongCloud's RichContentMessage (RC:ImgTextMsg): a title/content/image card with an extra (the app reads an order JSON from it).
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:ImgTextMsg", flag = MessageTag.ISCOUNTED)
public class RichContentMessage extends JsonContent {
    private RichContentMessage() {
    }

    public RichContentMessage(byte[] data) {
        super(data);
    }

    public RichContentMessage(Parcel in) {
        super(in);
    }

    public static RichContentMessage obtain(String title, String content, String imgUrl, String extra) {
        RichContentMessage m = new RichContentMessage();
        m.put("title", title);
        m.put("content", content);
        m.put("imageUri", imgUrl);
        m.put("extra", extra);
        return m;
    }

    public String getContent() {
        return get("content");
    }

    public String getExtra() {
        return get("extra");
    }

    public static final Creator<RichContentMessage> CREATOR = new Creator<RichContentMessage>() {
        @Override
        public RichContentMessage createFromParcel(Parcel source) {
            return new RichContentMessage(source);
        }

        @Override
        public RichContentMessage[] newArray(int size) {
            return new RichContentMessage[size];
        }
    };
}
