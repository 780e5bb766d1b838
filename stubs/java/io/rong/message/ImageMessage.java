// Stand-in for RongCloud's ImageMessage (RC:ImgMsg): an image message; sending fills the remote URI (no upload here: it is the local one).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends JsonContent {
    private ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        super(data);
    }

    public ImageMessage(Parcel in) {
        super(in);
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        ImageMessage m = new ImageMessage();
        m.put("thumUri", thumUri);
        m.put("localUri", localUri);
        return m;
    }

    public Uri getThumUri() {
        return getUri("thumUri");
    }

    public Uri getLocalUri() {
        return getUri("localUri");
    }

    public Uri getRemoteUri() {
        return getUri("remoteUri");
    }

    public void setRemoteUri(Uri remoteUri) {
        put("remoteUri", remoteUri);
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            return new ImageMessage(source);
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
