/*
 * Holds one URL entity from a tweet: the url, its expanded and display forms, and a two-slot
 * indices array. It is built from JSON or from a Parcel, and the Parcel form writes the fields in
 * the same order that Parcel constructor reads them.
 */
package com.galvimex.twitternetcolib.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import org.json.JSONArray;
import org.json.JSONObject;

public class UrlEntity implements Parcelable{

	public final String expandedUrl;
	public int[] indices;
	public final String displayUrl;
	public final String url;

	public UrlEntity(JSONObject json) {
		expandedUrl = d.b(json, "expanded_url");
		
		// The array is allocated before the reads. If "indices" is missing, optJSONArray yields
		// null and the first getInt throws, leaving {0, 0}; with only one element, say [5],
		// indices becomes {5, 0}.
		try {
			JSONArray indicesArray = json.optJSONArray("indices");
		    indices = new int[2];
			indices[0] = indicesArray.getInt(0);
			indices[1] = indicesArray.getInt(1);
		} catch (Exception ex) {
			// missing or malformed indices are ignored
		}
		displayUrl = d.b(json, "display_url");
		url = d.b(json, "url");
	}
	
	public static final Creator<UrlEntity> CREATOR = new UrlEntityCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(expandedUrl);
		dest.writeIntArray(indices);
		dest.writeString(displayUrl);
		dest.writeString(url);
	}
	
	public UrlEntity(Parcel in){
		expandedUrl = in.readString();
		// readIntArray fills a preallocated array, so its length must equal the length
		// writeToParcel wrote, which is two for anything built by these constructors.
		indices = new int[2];
		in.readIntArray(indices);
		displayUrl = in.readString();
		url = in.readString();
	}
}
