/*
 * Rebuilds PagerSlidingTabStrip.SavedState objects from a Parcel for Android's parcelling, passing
 * a zero byte as the constructor's second argument, and makes typed arrays of the requested size.
 */
package com.galvimex.andcafhub.views;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<PagerSlidingTabStrip.SavedState> {

    @Override
    public final PagerSlidingTabStrip.SavedState createFromParcel(Parcel in) {
        return new PagerSlidingTabStrip.SavedState(in, (byte) 0);
    }

    @Override
    public final PagerSlidingTabStrip.SavedState[] newArray(int size) {
        return new PagerSlidingTabStrip.SavedState[size];
    }
}
