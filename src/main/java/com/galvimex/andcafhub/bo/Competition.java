/*
 * Holds a competition's name, short name and code, and passes them through a Parcel in that order.
 */
package com.galvimex.andcafhub.bo;

import android.os.Parcel;
import android.os.Parcelable;

public class Competition implements Parcelable {

    public String name;
    public String shortName;
    public int code;

    /**
     * Fields start as null and 0 until the caller sets them.
     */
    public Competition() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeString(shortName);
        parcel.writeInt(code);
    }

    public static final Parcelable.Creator<Competition> CREATOR = new Parcelable.Creator<Competition>() {
        @Override
        public final Competition createFromParcel(Parcel parcel) {
            return new Competition(parcel);
        }

        @Override
        public final Competition[] newArray(int size) {
            return new Competition[size];
        }
    };

    public Competition(Parcel in) {
        // Reads name, shortName and code in the same order writeToParcel writes them.
        this.name = in.readString();
        shortName = in.readString();
        this.code = in.readInt();
    }
}
