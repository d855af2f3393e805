/*
 * Rebuilds an Answer from a Parcel through its Parcel constructor, and creates Answer arrays of
 * the requested length for Android.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AnswerCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new Answer(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Answer[size];
    }
}
