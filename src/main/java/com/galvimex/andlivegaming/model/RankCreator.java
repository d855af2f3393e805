/*
 * Recreates Rank objects from a Parcel via Rank's Parcel constructor and allocates Rank arrays of
 * the requested length.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RankCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        return new Rank(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Rank[size];
    }
}
