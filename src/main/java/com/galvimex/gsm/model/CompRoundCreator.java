/*
 * Rebuilds CompRound objects from a Parcel through CompRound's Parcel constructor, and makes
 * null-filled CompRound arrays of a requested size.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CompRoundCreator implements Parcelable.Creator<CompRound> {

    @Override
    public CompRound createFromParcel(Parcel source) {
        return new CompRound(source);
    }

    @Override
    public CompRound[] newArray(int size) {
        return new CompRound[size];
    }

}
