/*
 * Holds four strings (id, picture URL, description and name) read from JSON and sent through
 * parcels via TrophyCreator.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Trophy implements Parcelable {

    public final String id;
    public final String pictureUrl;
    public final String description;
    public final String name;

    public Trophy(JSONObject data) {
        // Each field falls back to an empty string when its key is missing.
        id = data.optString("id");
        pictureUrl = data.optString("picture_url");
        description = data.optString("description");
        name = data.optString("name");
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
        // The four strings are written in the same order the Parcel constructor reads them back;
        // changing one side alone shifts every later field.
        dest.writeString(this.id);
        dest.writeString(this.pictureUrl);
        dest.writeString(this.description);
        dest.writeString(this.name);
    }

    public Trophy(Parcel source) {
        this.id = source.readString();
        this.pictureUrl = source.readString();
        this.description = source.readString();
        this.name = source.readString();
    }

    public static final Creator<Trophy> CREATOR = new TrophyCreator();
}
