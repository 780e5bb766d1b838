// Stand-in for RongCloud's TextMessage (RC:TxtMsg): a text message with an optional extra (the app reads JSON from it).
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED)
public class TextMessage extends JsonContent {
    private TextMessage() {
    }

    public TextMessage(byte[] data) {
        super(data);
    }

    public TextMessage(Parcel in) {
        super(in);
    }

    public static TextMessage obtain(String text) {
        TextMessage m = new TextMessage();
        m.put("content", text);
        return m;
    }

    public String getContent() {
        return get("content");
    }

    public String getExtra() {
        return get("extra");
    }

    public void setExtra(String extra) {
        put("extra", extra);
    }

    public static final Creator<TextMessage> CREATOR = new Creator<TextMessage>() {
        @Override
        public TextMessage createFromParcel(Parcel source) {
            return new TextMessage(source);
        }

        @Override
        public TextMessage[] newArray(int size) {
            return new TextMessage[size];
        }
    };
}
