/*
 * Rebuilds CompetitionsByApps objects from a Parcel through their Parcel constructor, and makes
 * CompetitionsByApps arrays of the requested size with every slot null.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CompetitionsByAppsCreator implements Parcelable.Creator<CompetitionsByApps> {

    @Override
    public CompetitionsByApps createFromParcel(Parcel source) {
        return new CompetitionsByApps(source);
    }

    @Override
    public CompetitionsByApps[] newArray(int size) {
        return new CompetitionsByApps[size];
    }

}
