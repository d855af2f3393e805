/*
 * Parcelable creator that rebuilds a Medium_small_square from a Parcel and returns typed
 * Medium_small_square arrays of the requested size.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MediumSmallSquareCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new Medium_small_square(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Medium_small_square[size];
    }
}
