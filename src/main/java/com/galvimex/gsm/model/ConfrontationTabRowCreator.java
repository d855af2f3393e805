/*
 * Rebuilds ConfrontationTabRow objects from a Parcel through their Parcel constructor, and makes
 * ConfrontationTabRow arrays of the requested size with every slot null.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ConfrontationTabRowCreator implements Parcelable.Creator<ConfrontationTabRow> {

    @Override
    public ConfrontationTabRow createFromParcel(Parcel source) {
        return new ConfrontationTabRow(source);
    }

    @Override
    public ConfrontationTabRow[] newArray(int size) {
        return new ConfrontationTabRow[size];
    }

}
