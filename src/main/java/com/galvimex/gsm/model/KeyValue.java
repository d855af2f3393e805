/*
 * Immutable key/value pair that crosses component boundaries as a Parcel; both strings are written
 * and read in the same order, key first.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One labelled value of a player sheet, parcelled as key then value.
 */
public class KeyValue implements Parcelable {

    public final String key;
    public final String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Reads in the order writeToParcel writes, so swapping either pair of lines would exchange key
     * and value.
     */
    public KeyValue(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    public static final Parcelable.Creator<KeyValue> CREATOR = new KeyValueCreator();
}
