/*
 * Rebuilds Tag objects from a Parcel through Tag's parcel constructor, and allocates Tag arrays,
 * for Tag.CREATOR.
 */
package com.galvimex.andpush.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class TagCreator implements Parcelable.Creator {

    @Override
    public final Tag createFromParcel(final Parcel pIn) {
        return new Tag(pIn);
    }

    @Override
    public final Tag[] newArray(final int pSize) {
        return new Tag[pSize];
    }
}
