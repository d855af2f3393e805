/*
 * Builds a Competition from a Parcel with its Parcel constructor, and hands Android Competition
 * arrays of whatever length it asks for.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CompetitionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new Competition(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Competition[size];
    }
}
