/*
 * Creates a Big_ratio from a Parcel by calling its Parcel constructor, and returns Big_ratio
 * arrays of the requested size.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BigRatioCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new Big_ratio(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Big_ratio[size];
    }
}
