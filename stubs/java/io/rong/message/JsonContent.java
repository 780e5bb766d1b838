// Stand-in helper for RongCloud's built-in message types: fields kept in a JSON object that encode() and the Parcel carry.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

abstract class JsonContent extends MessageContent {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private JSONObject json;

    JsonContent() {
        json = new JSONObject();
    }

    JsonContent(byte[] data) {
        this(data == null ? null : new String(data, UTF8));
    }

    JsonContent(Parcel in) {
        this(in.readString());
    }

    private JsonContent(String text) {
        try {
            json = text == null ? new JSONObject() : new JSONObject(text);
        } catch (JSONException e) {
            json = new JSONObject();
        }
    }

    final String get(String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    final Uri getUri(String key) {
        String s = get(key);
        return s == null ? null : Uri.parse(s);
    }

    final void put(String key, Object value) {
        try {
            json.put(key, value == null ? null : value instanceof Number ? value : value.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public byte[] encode() {
        return json.toString().getBytes(UTF8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json.toString());
    }
}
