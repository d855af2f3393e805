/*
 * Holds up to four image variants of an avatar, each an AvatarFormat or null, built from a JSON
 * object or from a Parcel. The Parcel constructor must read the four fields in exactly the order
 * writeToParcel writes them, since a Parcel carries no field names.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Avatar implements Parcelable {

    public static final Parcelable.Creator<Avatar> CREATOR = new AvatarCreator();

    private final AvatarFormat smallSquare;

    private final AvatarFormat mediumSmallSquare;

    private final AvatarFormat mediumSquare;

    private final AvatarFormat original;

    public Avatar(JSONObject json) {
        smallSquare = parseFormat(json, "small_square");
        mediumSmallSquare = parseFormat(json, "medium_small_square");
        mediumSquare = parseFormat(json, "medium_square");
        original = parseFormat(json, "original");
    }

    /**
     * Returns null when json is null or the key is absent or not a JSON object, so a missing
     * variant leaves its field null instead of failing.
     */
    private static AvatarFormat parseFormat(JSONObject json, String format) {
        AvatarFormat value = null;
        if (json != null) {
            final JSONObject subObject = json.optJSONObject(format);
            if (subObject != null) {
                value = new AvatarFormat(subObject);
            }
        }
        return value;
    }

    /**
     * Null fields survive the round trip, because writeParcelable writes a null marker that
     * readParcelable turns back into null.
     */
    public Avatar(Parcel in) {
        smallSquare = in.readParcelable(AvatarFormat.class.getClassLoader());
        mediumSmallSquare = in.readParcelable(AvatarFormat.class.getClassLoader());
        mediumSquare = in.readParcelable(AvatarFormat.class.getClassLoader());
        original = in.readParcelable(AvatarFormat.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(smallSquare, 0);
        dest.writeParcelable(mediumSmallSquare, 0);
        dest.writeParcelable(mediumSquare, 0);
        dest.writeParcelable(original, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
