/*
 * Supplies Version.CREATOR: rebuilds a Version from a Parcel through its parcel constructor and
 * allocates Version arrays.
 */
package com.galvimex.andpush.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class VersionCreator implements Parcelable.Creator {

    @Override
    public final Version createFromParcel(final Parcel pIn) {
        return new Version(pIn);
    }

    @Override
    public final Version[] newArray(final int pSize) {
        return new Version[pSize];
    }
}
