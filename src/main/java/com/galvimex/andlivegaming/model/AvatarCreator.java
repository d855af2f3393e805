/*
 * Gives Android the factory for Avatar parcels: each call builds an Avatar from the Parcel or an
 * Avatar array of the given size.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AvatarCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new Avatar(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Avatar[size];
    }
}
