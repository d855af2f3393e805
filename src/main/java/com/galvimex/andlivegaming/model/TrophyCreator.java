package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Creator that rebuilds Trophy through its Parcel constructor.
 */
final class TrophyCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new Trophy(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Trophy[size];
    }
}
