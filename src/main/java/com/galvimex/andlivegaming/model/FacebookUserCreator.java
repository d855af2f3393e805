/*
 * Lets Android recreate a FacebookUser from a Parcel using its Parcel constructor, and allocate
 * FacebookUser arrays of a given size.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

final class FacebookUserCreator implements Parcelable.Creator{
    @Override
    public final Object createFromParcel(Parcel source) {
        return new FacebookUser(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FacebookUser[size];
    }
}
