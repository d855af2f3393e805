/*
 * Parcelable creator that rebuilds an Alert through its Parcel constructor and makes Alert arrays
 * of the requested size.
 */
package com.galvimex.andpush.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class AlertCreator implements Parcelable.Creator {

    @Override
    public final Alert createFromParcel(final Parcel pIn) {
        return new Alert(pIn);
    }

    @Override
    public final Alert[] newArray(final int pSize) {
        return new Alert[pSize];
    }
}
