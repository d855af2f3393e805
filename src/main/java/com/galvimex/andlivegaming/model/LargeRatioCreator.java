/*
 * Rebuilds a Large_ratio from a Parcel via its Parcel constructor, and allocates Large_ratio
 * arrays of the size Android passes.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LargeRatioCreator implements Parcelable.Creator{
    @Override
    public final Object createFromParcel(Parcel source) {
        return new Large_ratio(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Large_ratio[size];
    }
}
