// Stand-in for RongCloud IMLib's MessageContent: the base of every message type (the app's own ones encode to JSON and parcel).
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    public abstract byte[] encode();
}
