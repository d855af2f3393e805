/*
 * Holds one url entry's text, a two-int indices array, its display url and its url; it has only a
 * Parcel constructor.
 */
package com.galvimex.netcoinstagramlib.bo;

import android.os.Parcel;
import android.os.Parcelable;

public class UrlEntity implements Parcelable {

	public final String text;

	public int[] indices;

	public final String displayUrl;

	public final String url;

	public UrlEntity(Parcel in) {
		text = in.readString();
		indices = new int[2];
		// The parcel must carry exactly two indices, since readIntArray fills the preallocated
		// two-slot array.
		in.readIntArray(indices);
		displayUrl = in.readString();
		url = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(text);
		dest.writeIntArray(indices);
		dest.writeString(displayUrl);
		dest.writeString(url);
	}

	public static final Parcelable.Creator<UrlEntity> CREATOR = new UrlEntityCreator();

}
