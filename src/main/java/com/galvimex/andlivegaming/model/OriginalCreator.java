/*
 * Recreates Original objects from a Parcel via the Original Parcel constructor and allocates
 * Original arrays of the requested size.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

final class OriginalCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new Original(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Original[size];
    }
}
