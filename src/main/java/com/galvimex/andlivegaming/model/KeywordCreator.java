/*
 * Reads a Keyword back out of a Parcel by its Parcel constructor, and creates Keyword arrays of
 * the requested size.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

final class KeywordCreator implements Parcelable.Creator{
    @Override
    public final Object createFromParcel(Parcel source) {
        return new Keyword(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Keyword[size];
    }
}
