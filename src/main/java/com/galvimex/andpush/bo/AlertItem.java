/*
 * Pairs a read-only numeric id with an Alert and parcels them as a long followed by the nested
 * Alert.
 */
package com.galvimex.andpush.bo;

import android.os.Parcel;
import android.os.Parcelable;

public class AlertItem implements Parcelable {

    public static final Parcelable.Creator<AlertItem> CREATOR = new AlertItemCreator();

    public final long id;
    public Alert alert;

    public AlertItem(final Parcel pIn) {
        id = pIn.readLong();
        // Uses this class's loader so the nested Alert's creator can be found when unparcelling.
        alert = pIn.readParcelable(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(id);
        dest.writeParcelable(alert, 0);
    }
}
