/*
 * Holds one media entry's text, a two-int indices array, its display, short and expanded urls, and
 * a type; it has only a Parcel constructor.
 */
package com.galvimex.netcoinstagramlib.bo;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaEntity implements Parcelable {

	public final String text;

	public int[] indices;

	public final String displayUrl;

	public final String url;

	public final String expandedUrl;

	public final String type;

	public MediaEntity(Parcel parcel) {
		text = parcel.readString();
		// readIntArray fills the array already allocated, so the written indices must hold exactly
		// two values or the read fails.
		indices = new int[2];
		parcel.readIntArray(indices);
		displayUrl = parcel.readString();
		url = parcel.readString();
		expandedUrl = parcel.readString();
		type = parcel.readString();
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
		dest.writeString(expandedUrl);
		dest.writeString(type);
	}

	public static final Parcelable.Creator<MediaEntity> CREATOR = new MediaEntityCreator();

}
