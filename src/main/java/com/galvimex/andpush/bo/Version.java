/*
 * Holds version-check data (current and minimum version numbers, an update URL, platform and
 * bundle), built either from a JSON object or from a Parcel, and writes itself back to a Parcel in
 * the same field order it reads.
 */
package com.galvimex.andpush.bo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Version implements Parcelable {

    public static final Parcelable.Creator<Version> CREATOR = new VersionCreator();

    public final int currentVersion;
    public final String updateUrl;
    public final int minVersion;
    public final String platform;
    public final String bundle;

    /**
     * Absent integer keys become -1 and absent string keys become empty strings through org.json's
     * opt methods; a null object throws.
     */
    public Version(JSONObject object) {
        currentVersion = object.optInt("current_version", -1);
        updateUrl = object.optString("update_url");
        minVersion = object.optInt("min_version", -1);
        platform = object.optString("platform");
        bundle = object.optString("bundle");
    }

    public Version(final Parcel pIn) {
        currentVersion = pIn.readInt();
        updateUrl = pIn.readString();
        minVersion = pIn.readInt();
        platform = pIn.readString();
        bundle = pIn.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(currentVersion);
        dest.writeString(updateUrl);
        dest.writeInt(minVersion);
        dest.writeString(platform);
        dest.writeString(bundle);
    }
}
