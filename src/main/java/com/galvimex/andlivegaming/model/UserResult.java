/*
 * Carries a result name and a result code between components as a Parcelable, restored from a
 * parcel through UserResultCreator.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserResult implements Parcelable {

    public final String resultName;
    public final int resultCode;

    // ////////////////////////////////////////////////////////////
    // Parcelable
    // ////////////////////////////////////////////////////////////
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Name first, then code, matching the order in which the Parcel constructor reads them.
        dest.writeString(this.resultName);
        dest.writeInt(this.resultCode);
    }

    public UserResult(Parcel source) {
        this.resultName = source.readString();
        this.resultCode = source.readInt();
    }

    public static final Creator<UserResult> CREATOR = new UserResultCreator();
}
