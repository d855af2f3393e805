package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds a UserResult from a Parcel using its Parcel constructor, and returns UserResult arrays of
 * the size Android asks for.
 */
final class UserResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new UserResult(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UserResult[size];
    }
}
