/*
 * Rebuilds KeyValue objects from a Parcel through KeyValue's Parcel constructor, and makes
 * null-filled KeyValue arrays of a requested size.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

final class KeyValueCreator implements Parcelable.Creator<KeyValue> {

    @Override
    public KeyValue createFromParcel(Parcel source) {
        return new KeyValue(source);
    }

    @Override
    public KeyValue[] newArray(int size) {
        return new KeyValue[size];
    }

}
