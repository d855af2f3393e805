/*
 * Recreates Question objects from a Parcel via the Question Parcel constructor and allocates
 * Question arrays of the requested size.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

final class QuestionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new Question(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Question[size];
    }
}
