/*
 * Holds one key/value metadata entry together with its id, read from JSON or restored from a
 * Parcel.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Metadata implements Parcelable {
    public final String metaId;
    public final String value;
    public final String key;

    public Metadata(org.json.JSONObject json) {
        // The JSON id key is stored as metaId. Missing id, value or key come back from optString
        // as empty strings, not null.
        this.metaId = json.optString("id");
        this.value = json.optString("value");
        this.key = json.optString("key");
    }

    public static final Parcelable.Creator<Metadata> CREATOR = new MetadataCreator();

    public Metadata(Parcel source) {
        this.metaId = source.readString();
        this.value = source.readString();
        this.key = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order of id, value, then key must match the Parcel constructor's read order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.metaId);
        dest.writeString(this.value);
        dest.writeString(this.key);
    }
}
