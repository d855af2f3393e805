/*
 * Rebuilds Competition objects from a Parcel through Competition's Parcel constructor, and makes
 * null-filled Competition arrays of a requested size.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CompetitionCreator implements Parcelable.Creator<Competition> {

    @Override
    public Competition createFromParcel(Parcel source) {
        return new Competition(source);
    }

    @Override
    public Competition[] newArray(int size) {
        return new Competition[size];
    }

}
