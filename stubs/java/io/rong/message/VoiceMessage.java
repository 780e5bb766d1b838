// Stand-in for RongCloud's VoiceMessage (RC:VcMsg): a voice message (file URI and duration).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISCOUNTED)
public class VoiceMessage extends JsonContent {
    private VoiceMessage() {
    }

    public VoiceMessage(byte[] data) {
        super(data);
    }

    public VoiceMessage(Parcel in) {
        super(in);
    }

    public static VoiceMessage obtain(Uri uri, int duration) {
        VoiceMessage m = new VoiceMessage();
        m.put("uri", uri);
        m.put("duration", duration);
        return m;
    }

    public Uri getUri() {
        return getUri("uri");
    }

    public static final Creator<VoiceMessage> CREATOR = new Creator<VoiceMessage>() {
        @Override
        public VoiceMessage createFromParcel(Parcel source) {
            return new VoiceMessage(source);
        }

        @Override
        public VoiceMessage[] newArray(int size) {
            return new VoiceMessage[size];
        }
    };
}
