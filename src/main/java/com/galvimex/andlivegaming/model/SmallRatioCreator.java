package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator that rebuilds Small_ratio through its Parcel constructor.
 */
final class SmallRatioCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new Small_ratio(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Small_ratio[size];
    }
}
