/*
 * Recreates Metadata objects from a Parcel via the Metadata Parcel constructor and allocates
 * Metadata arrays of the requested size.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MetadataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new Metadata(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Metadata[size];
    }
}
