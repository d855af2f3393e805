/*
 * Wraps one media rendition's MIME type, media size label, URL and size, read from a JSON object
 * or unpacked from a Parcel. Missing string keys yield empty strings rather than null.
 * writeToParcel and the Parcel constructor share one field order that must not drift apart.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Medium_small_square implements Parcelable {
    public final String mimeType;
    public final String mediaSize;
    public final String url;
    public final int size;

    public Medium_small_square(JSONObject json) {
        this.mimeType = json.optString("mime_type");
        this.mediaSize = json.optString("media_size");
        this.url = json.optString("url");
        // -1 is the fallback optInt returns for a missing or unparseable size.
        this.size = json.optInt("size", -1);
    }

    public static final Parcelable.Creator<Medium_small_square> CREATOR = new MediumSmallSquareCreator();

    public Medium_small_square(Parcel source) {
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
