/*
 * Backs Ranking.CREATOR: rebuilds Ranking objects through the Parcel constructor and makes
 * null-filled Ranking arrays of a requested size.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RankingCreator implements Parcelable.Creator<Ranking> {

    @Override
    public Ranking createFromParcel(Parcel source) {
        return new Ranking(source);
    }

    @Override
    public Ranking[] newArray(int size) {
        return new Ranking[size];
    }

}
