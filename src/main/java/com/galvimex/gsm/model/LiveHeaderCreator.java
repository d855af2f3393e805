/*
 * Rebuilds LiveHeader objects from a Parcel through LiveHeader's Parcel constructor, and makes
 * null-filled LiveHeader arrays of a requested size.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LiveHeaderCreator implements Parcelable.Creator<LiveHeader> {

    @Override
    public LiveHeader createFromParcel(Parcel source) {
        return new LiveHeader(source);
    }

    @Override
    public LiveHeader[] newArray(int size) {
        return new LiveHeader[size];
    }

}
