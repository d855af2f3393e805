/*
 * Recreates LiveHeader objects from a Parcel via the LiveHeader Parcel constructor and allocates
 * LiveHeader arrays of the requested size.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LiveHeaderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new LiveHeader(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LiveHeader[size];
    }
}
