/*
 * Parcelable creator that rebuilds an Original_auto_oriented from a Parcel and returns typed
 * Original_auto_oriented arrays of the requested size.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

final class OriginalAutoOrientedCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new Original_auto_oriented(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Original_auto_oriented[size];
    }
}
