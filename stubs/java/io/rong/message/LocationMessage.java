// Stand-in for RongCloud's LocationMessage (RC:LBSMsg): a location message.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:LBSMsg", flag = MessageTag.ISCOUNTED)
public class LocationMessage extends JsonContent {
    private LocationMessage() {
    }

    public LocationMessage(byte[] data) {
        super(data);
    }

    public LocationMessage(Parcel in) {
        super(in);
    }

    public static LocationMessage obtain(double lat, double lng, String poi) {
        LocationMessage m = new LocationMessage();
        m.put("latitude", lat);
        m.put("longitude", lng);
        m.put("poi", poi);
        return m;
    }

    public static final Creator<LocationMessage> CREATOR = new Creator<LocationMessage>() {
        @Override
        public LocationMessage createFromParcel(Parcel source) {
            return new LocationMessage(source);
        }

        @Override
        public LocationMessage[] newArray(int size) {
            return new LocationMessage[size];
        }
    };
}
