// Stand-in for RongCloud's ContactNotificationMessage (RC:ContactNtf): a contact (friend request) notification.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:ContactNtf", flag = MessageTag.ISPERSISTED)
public class ContactNotificationMessage extends JsonContent {
    private ContactNotificationMessage() {
    }

    public ContactNotificationMessage(byte[] data) {
        super(data);
    }

    public ContactNotificationMessage(Parcel in) {
        super(in);
    }

    public static ContactNotificationMessage obtain(String message, String extra) {
        ContactNotificationMessage m = new ContactNotificationMessage();
        m.put("message", message);
        m.put("extra", extra);
        return m;
    }

    public String getMessage() {
        return get("message");
    }

    public String getExtra() {
        return get("extra");
    }

    public static final Creator<ContactNotificationMessage> CREATOR = new Creator<ContactNotificationMessage>() {
        @Override
        public ContactNotificationMessage createFromParcel(Parcel source) {
            return new ContactNotificationMessage(source);
        }

        @Override
        public ContactNotificationMessage[] newArray(int size) {
            return new ContactNotificationMessage[size];
        }
    };
}
