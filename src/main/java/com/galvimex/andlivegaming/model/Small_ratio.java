/*
 * Holds one media entry (MIME type, media size, URL and size) read from JSON and carried in
 * parcels through SmallRatioCreator.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Small_ratio implements Parcelable {

    public final String mimeType;
    public final String mediaSize;
    public final String url;
    public final int size;

    public Small_ratio(JSONObject data) {
        mimeType = data.optString("mime_type");
        mediaSize = data.optString("media_size");
        url = data.optString("url");
        // size is -1 when its key is missing, while the string fields fall back to an empty
        // string.
        size = data.optInt("size", -1);
    }

    // ////////////////////////////////////////////////////////////
    // Parcelable
    // ////////////////////////////////////////////////////////////
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in the order the Parcel constructor reads them; changing one side alone
        // misaligns every later field.
        dest.writeString(this.mimeType);
        dest.writeString(this.mediaSize);
        dest.writeString(this.url);
        dest.writeInt(this.size);
    }

    public Small_ratio(Parcel source) {
        this.mimeType = source.readString();
        this.mediaSize = source.readString();
        this.url = source.readString();
        this.size = source.readInt();
    }

    public static final Creator<Small_ratio> CREATOR = new SmallRatioCreator();
}
