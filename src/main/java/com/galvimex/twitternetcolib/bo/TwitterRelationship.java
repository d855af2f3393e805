/*
 * Parcelable view of one relationship entry: built from a JSON object, then carried between
 * components through a Parcel that holds id, screen name and connection list in that order.
 */
package com.galvimex.twitternetcolib.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Relationship between the user and one account. connections holds every listed value except "none".
 */
public class TwitterRelationship implements Parcelable {

	public final long id;
	public final String screenName;
	public final ArrayList<String> connections = new ArrayList<String>();

	public TwitterRelationship(Parcel in) {
		id = in.readLong();
		screenName = in.readString();
		// Read order must match writeToParcel; the strings are added to the list the field already
		// holds.
		in.readStringList(connections);
	}

	public TwitterRelationship(JSONObject obj) {
		id = d.c(obj, "id");
		screenName = d.b(obj, "screen_name");
		JSONArray arr = obj.optJSONArray("connections");
		// A missing "connections" array leaves the list empty; the null check runs before each
		// index, so no array read is attempted.
		for (int i = 0; arr != null && i < arr.length(); i++) {
			// An account listed as ["none"] thus ends with an empty list, the same as one with no
			// array at all.
			if (!arr.optString(i).equals("none")) {
				connections.add(arr.optString(i));
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(screenName);
		dest.writeStringList(connections);
	}

	public static final Creator<TwitterRelationship> CREATOR = new TwitterRelationshipCreator();
}
