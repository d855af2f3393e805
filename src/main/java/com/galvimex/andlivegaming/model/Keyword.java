/*
 * Carries a keyword's text, weight, type and id across Parcels, and the only constructor shown
 * builds it from a Parcel. Reads follow the write order exactly: string, int, string, string.
 * Reordering either side shifts every later field.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Keyword implements Parcelable {
    public final String text;
    public final int weight;
    public final String type;
    public final String keywordId;

    public static final Parcelable.Creator<Keyword> CREATOR = new KeywordCreator();

    public Keyword(Parcel source) {
        this.text = source.readString();
        this.weight = source.readInt();
        this.type = source.readString();
        this.keywordId = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeInt(this.weight);
        dest.writeString(this.type);
        dest.writeString(this.keywordId);
    }
}
