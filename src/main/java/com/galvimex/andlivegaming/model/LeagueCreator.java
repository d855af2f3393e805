/*
 * Recreates League objects from a Parcel via League's Parcel constructor and allocates League
 * arrays of the requested length.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LeagueCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        return new League(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new League[size];
    }
}
