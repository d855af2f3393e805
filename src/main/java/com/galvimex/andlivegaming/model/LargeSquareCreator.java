/*
 * Parcelable creator that rebuilds a Large_square through its Parcel constructor and supplies
 * Large_square arrays of the asked size.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LargeSquareCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new Large_square(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Large_square[size];
    }
}
