package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator that rebuilds Small_square through its Parcel constructor.
 */
final class SmallSquareCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new Small_square(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Small_square[size];
    }
}
