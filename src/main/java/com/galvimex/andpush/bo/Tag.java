/*
 * Splits an underscore-separated tag string into up to four parts, carries them through a Parcel
 * as four strings in a fixed order, and joins them back with underscores in toString.
 */
package com.galvimex.andpush.bo;

import android.os.Parcel;
import android.os.Parcelable;

public class Tag implements Parcelable {

    public static final Parcelable.Creator<Tag> CREATOR = new TagCreator();

    public final String firstPart;
    public final String secondPart;
    public final String thirdPart;
    public final String fourthPart;

    /**
     * Parts beyond the fourth are dropped and missing ones become empty; split also drops trailing
     * empty pieces, so "a_b__" yields only two parts.
     */
    public Tag(final String pTag) {
        final String[] values = pTag.split("_");

        firstPart = values.length > 0 ? values[0] : "";
        secondPart = values.length >= 2 ? values[1] : "";
        thirdPart = values.length >= 3 ? values[2] : "";
        fourthPart = values.length >= 4 ? values[3] : "";
    }

    public Tag(final Parcel pIn) {
        firstPart = pIn.readString();
        secondPart = pIn.readString();
        thirdPart = pIn.readString();
        fourthPart = pIn.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(firstPart);
        dest.writeString(secondPart);
        dest.writeString(thirdPart);
        dest.writeString(fourthPart);
    }

    /**
     * Always emits three underscores: a tag built from "x_y" prints as "x_y__", so short tags do
     * not come back unchanged.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder
                .append(firstPart)
                .append("_")
                .append(secondPart)
                .append("_")
                .append(thirdPart)
                .append("_")
                .append(fourthPart);
        return builder.toString();
    }
}
