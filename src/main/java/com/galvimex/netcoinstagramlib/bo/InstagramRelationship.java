/*
 * Holds an account's id, name, screen name, the int id_str and a list of connection labels, parsed
 * from a JSON object or restored from a Parcel. The Parcel constructor reads the fields in the
 * order writeToParcel writes them.
 */
package com.galvimex.netcoinstagramlib.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class InstagramRelationship implements Parcelable {

	public final long id;

	public final String name;

	public final String screenName;

	public final ArrayList<String> connections = new ArrayList<String>();

	public final int idStr;

	public InstagramRelationship(Parcel in) {
		id = in.readLong();
		name = in.readString();
		screenName = in.readString();
		// The final connections list is filled in place with the strings that writeList stored.
		in.readList(connections, String.class.getClassLoader());
		idStr = in.readInt();
	}

	public InstagramRelationship(JSONObject obj) {
		id = d.c(obj, "id");
		name = d.b(obj, "name");
		screenName = d.b(obj, "screen_name");
		idStr = d.a(obj, "id_str", -1);
		JSONArray arr = obj.optJSONArray("connections");
		// A missing connections array gives a length of 0, so the loop never touches arr when it
		// is null.
		for (int i = 0, len = arr == null ? 0 : arr.length(); i < len; i++) {
			// Entries equal to "none" are dropped, so an array holding only "none" yields an empty
			// list.
			if (arr.optString(i).equals("none")) {
				continue;
			}
			connections.add(arr.optString(i));
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(name);
		dest.writeString(screenName);
		dest.writeList(connections);
		dest.writeInt(idStr);
	}

	public static final Creator<InstagramRelationship> CREATOR = new InstagramRelationshipCreator();

}
