// Stand-in for RongCloud's InformationNotificationMessage (RC:InfoNtf): a grey information line in a conversation.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:InfoNtf", flag = MessageTag.ISPERSISTED)
public class InformationNotificationMessage extends JsonContent {
    private InformationNotificationMessage() {
    }

    public InformationNotificationMessage(byte[] data) {
        super(data);
    }

    public InformationNotificationMessage(Parcel in) {
        super(in);
    }

    public static InformationNotificationMessage obtain(String message) {
        InformationNotificationMessage m = new InformationNotificationMessage();
        m.put("message", message);
        return m;
    }

    public String getMessage() {
        return get("message");
    }

    public static final Creator<InformationNotificationMessage> CREATOR = new Creator<InformationNotificationMessage>() {
        @Override
        public InformationNotificationMessage createFromParcel(Parcel source) {
            return new InformationNotificationMessage(source);
        }

        @Override
        public InformationNotificationMessage[] newArray(int size) {
            return new InformationNotificationMessage[size];
        }
    };
}
