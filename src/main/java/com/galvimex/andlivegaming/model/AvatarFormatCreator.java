/*
 * Turns a Parcel back into an AvatarFormat using its Parcel constructor, and allocates
 * AvatarFormat arrays of the length Android asks for.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AvatarFormatCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new AvatarFormat(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AvatarFormat[size];
    }
}
