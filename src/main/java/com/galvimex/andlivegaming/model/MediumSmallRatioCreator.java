/*
 * Parcelable creator that rebuilds a Medium_small_ratio from a Parcel and hands out
 * Medium_small_ratio arrays of the requested size.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MediumSmallRatioCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new Medium_small_ratio(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Medium_small_ratio[size];
    }
}
