/*
 * Stores one media rendition's MIME type, media size label, URL and size, parsed from a JSON
 * object or recovered from a Parcel. optString turns missing keys into empty strings.
 * writeToParcel and the Parcel constructor must agree on order and types: three strings, then one
 * int.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Original_auto_oriented implements Parcelable {
    public final String mimeType;
    public final String mediaSize;
    public final String url;
    public final int size;

    public Original_auto_oriented(JSONObject json) {
        this.mimeType = json.optString("mime_type");
        this.mediaSize = json.optString("media_size");
        this.url = json.optString("url");
        // optInt yields -1 for a missing or non-numeric size, so callers can treat -1 as unknown.
        this.size = json.optInt("size", -1);
    }

    public static final Parcelable.Creator<Original_auto_oriented> CREATOR = new OriginalAutoOrientedCreator();

    public Original_auto_oriented(Parcel source) {
        this.mimeType = source.readString();
        this.mediaSize = source.readString();
        this.url = source.readString();
        this.size = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mimeType);
        dest.writeString(this.mediaSize);
        dest.writeString(this.url);
        dest.writeInt(this.size);
    }
}
