/*
 * Stores one avatar variant's MIME type, media size, URL and size, read from JSON or a Parcel,
 * with the Parcel constructor reading fields in the same order writeToParcel writes them.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class AvatarFormat implements Parcelable {

    public static final Parcelable.Creator<AvatarFormat> CREATOR = new AvatarFormatCreator();

    public final String mimeType;
    public final String mediaSize;
    public final String url;
    public final int size;

    /**
     * Missing string keys become empty strings through optString, and size becomes -1 when absent
     * or not numeric.
     */
    public AvatarFormat(JSONObject json) {
        mimeType = json.optString("mime_type");
        mediaSize = json.optString("media_size");
        url = json.optString("url");
        size = json.optInt("size", -1);
    }

    public AvatarFormat(Parcel in) {
        mimeType = in.readString();
        mediaSize = in.readString();
        url = in.readString();
        size = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mimeType);
        dest.writeString(mediaSize);
        dest.writeString(url);
        dest.writeInt(size);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
