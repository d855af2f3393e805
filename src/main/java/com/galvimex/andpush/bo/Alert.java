/*
 * Holds four on/off alert choices (cards, lineups, periods, scores) and moves them through an
 * Android Parcel as four ints, 1 for on and 0 for off.
 */
package com.galvimex.andpush.bo;

import android.os.Parcel;
import android.os.Parcelable;

public class Alert implements Parcelable {

    public boolean cards = false;
    public boolean lineups = false;
    public boolean periods = false;
    public boolean scores = false;

    public static final Parcelable.Creator<Alert> CREATOR = new AlertCreator();

    public Alert() {
    }

    /**
     * Reads the ints in the same order writeToParcel writes them; any value other than 1 reads as
     * false, so reordering either side would swap flags.
     */
    public Alert(final Parcel pIn) {
        cards = pIn.readInt() == 1 ? true : false;
        lineups = pIn.readInt() == 1 ? true : false;
        periods = pIn.readInt() == 1 ? true : false;
        scores = pIn.readInt() == 1 ? true : false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(cards ? 1 : 0);
        dest.writeInt(lineups ? 1 : 0);
        dest.writeInt(periods ? 1 : 0);
        dest.writeInt(scores ? 1 : 0);
    }
}
