package com.galvimex.netcoinstagramlib.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import org.json.JSONObject;

/**
 * Place attached to a media item. Coordinates are stored as ints, so any fractional part of a JSON
 * number does not survive here.
 */
public class InstagramLocation implements Parcelable {

	public final long id;

	public final String name;

	public final int longitude;

	public final int latitude;

	public InstagramLocation(JSONObject obj) {
		id = d.c(obj, "id");
		name = d.b(obj, "name");
		// A missing coordinate becomes -1.
		longitude = d.a(obj, "longitude", -1);
		latitude = d.a(obj, "latitude", -1);
	}

	/**
	 * Reads id, name, longitude, latitude in the order writeToParcel writes them.
	 */
	public InstagramLocation(Parcel in) {
		id = in.readLong();
		name = in.readString();
		longitude = in.readInt();
		latitude = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(name);
		dest.writeInt(longitude);
		dest.writeInt(latitude);
	}

	public static final Parcelable.Creator<InstagramLocation> CREATOR = new InstagramLocationCreator();

}
