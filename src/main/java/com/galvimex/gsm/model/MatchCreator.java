/*
 * Rebuilds Match objects from a Parcel through Match's Parcel constructor, and makes null-filled
 * Match arrays of a requested size.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MatchCreator implements Parcelable.Creator<Match> {

    @Override
    public Match createFromParcel(Parcel source) {
        return new Match(source);
    }

    @Override
    public Match[] newArray(int size) {
        return new Match[size];
    }

}
