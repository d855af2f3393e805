/*
 * Parcelable creator that rebuilds an AlertItem through its Parcel constructor and makes AlertItem
 * arrays of the requested size.
 */
package com.galvimex.andpush.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class AlertItemCreator implements Parcelable.Creator {

    @Override
    public final AlertItem createFromParcel(final Parcel pIn) {
        return new AlertItem(pIn);
    }

    @Override
    public final AlertItem[] newArray(final int pSize) {
        return new AlertItem[pSize];
    }
}
