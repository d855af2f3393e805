/*
 * Holds a place's id, name and coordinates, read from a JSON object or from a Parcel and written
 * back in the order id, name, longitude, latitude.
 */
package com.galvimex.netcoinstagramlib.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import org.json.JSONObject;

/**
 * Place attached to a media item, with its coordinates in degrees.
 */
public class InstagramLocation implements Parcelable {

	public final long id;

	public final String name;

	public final double longitude;

	public final double latitude;

	public InstagramLocation(JSONObject obj) {
		id = d.c(obj, "id");
		name = d.b(obj, "name");
		// optDouble gives -1 for a missing or non-numeric key, and the null check gives -1 when no
		// location object was passed.
		longitude = obj == null ? -1 : obj.optDouble("longitude", -1);
		latitude = obj == null ? -1 : obj.optDouble("latitude", -1);
	}

	public InstagramLocation(Parcel in) {
		id = in.readLong();
		name = in.readString();
		longitude = in.readDouble();
		latitude = in.readDouble();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(name);
		dest.writeDouble(longitude);
		dest.writeDouble(latitude);
	}

	public static final Parcelable.Creator<InstagramLocation> CREATOR = new InstagramLocationCreator();

}
