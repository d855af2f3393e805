package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Recreates a User from a Parcel through its Parcel constructor, and allocates User arrays of the
 * requested length.
 */
final class UserCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new User(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new User[size];
    }
}
