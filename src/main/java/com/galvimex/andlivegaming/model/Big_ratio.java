package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Big_ratio implements Parcelable {

    /**
     * Creator used to create an instance of a Big_ratio from Parcel.
     */
    public static final Parcelable.Creator<Big_ratio> CREATOR = new BigRatioCreator();

    public final String mimeType;
    public final String mediaSize;
    public final String url;
    public final int size;

    /**
     * Public constructor to unserialize object from Parcel. This is used in the CREATOR.
     *
     * @param in - Parcel to unserialize from
     */
    public Big_ratio(Parcel in) {
        // Fields are read in the same order writeToParcel writes them.
        mimeType = in.readString();
        mediaSize = in.readString();
        url = in.readString();
        size = in.readInt();
    }

    /**
     * Public constructor of the Big_ratio to create it from a JSONObject
     */
    public Big_ratio(JSONObject json) {
        // Missing strings become empty strings, and a missing size becomes -1.
        mimeType = json.optString("mime_type");
        mediaSize = json.optString("media_size");
        url = json.optString("url");
        size = json.optInt("size", -1);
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
