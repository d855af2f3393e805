/*
 * Reconstructs a Gamer from a Parcel through its Parcel constructor, and returns Gamer arrays of
 * the length Android requests.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GamerCreator implements Parcelable.Creator{
    @Override
    public final Object createFromParcel(Parcel source) {
        return new Gamer(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Gamer[size];
    }
}
