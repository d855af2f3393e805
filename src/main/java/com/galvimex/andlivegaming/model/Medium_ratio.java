/*
 * Models one media rendition's MIME type, media size label, URL and size, built from a JSON object
 * or from a Parcel. Absent string keys give empty strings and an absent size gives -1. The Parcel
 * constructor reads strings then the int in the same order writeToParcel writes them.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Medium_ratio implements Parcelable {
    public final String mimeType;
    public final String mediaSize;
    public final String url;
    public final int size;

    public Medium_ratio(JSONObject json) {
        this.mimeType = json.optString("mime_type");
        this.mediaSize = json.optString("media_size");
        this.url = json.optString("url");
        // optInt also returns -1 when the size value is present but cannot be converted to a
        // number.
        this.size = json.optInt("size", -1);
    }

    public static final Parcelable.Creator<Medium_ratio> CREATOR = new MediumRatioCreator();

    public Medium_ratio(Parcel source) {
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
