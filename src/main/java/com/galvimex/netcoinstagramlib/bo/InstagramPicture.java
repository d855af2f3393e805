/*
 * Holds one image's width, height and url, read from a JSON object or from a Parcel.
 */
package com.galvimex.netcoinstagramlib.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import org.json.JSONObject;

public class InstagramPicture implements Parcelable {

	public final int width;

	public final int  height;

	public final String url;

	public InstagramPicture(JSONObject obj) {
		height = d.a(obj, "height", -1);
		width = d.a(obj, "width", -1);
		url = d.b(obj, "url");
	}

	public InstagramPicture(Parcel in) {
		// Height is read before width, as writeToParcel writes them; changing the order on one
		// side only would swap the two dimensions.
		height = in.readInt();
		width = in.readInt();
		url = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(height);
		dest.writeInt(width);
		dest.writeString(url);
	}

	public static final Parcelable.Creator<InstagramPicture> CREATOR = new InstagramPictureCreator();

}
