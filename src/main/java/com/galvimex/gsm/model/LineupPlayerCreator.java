/*
 * Rebuilds LineupPlayer objects from a Parcel through LineupPlayer's Parcel constructor, and makes
 * null-filled LineupPlayer arrays of a requested size.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LineupPlayerCreator implements Parcelable.Creator<LineupPlayer> {

    @Override
    public LineupPlayer createFromParcel(Parcel source) {
        return new LineupPlayer(source);
    }

    @Override
    public LineupPlayer[] newArray(int size) {
        return new LineupPlayer[size];
    }

}
