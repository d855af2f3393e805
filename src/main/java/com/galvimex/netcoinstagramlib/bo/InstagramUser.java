/*
 * Holds a user profile with its id, picture url, username, full name, website and bio. It is built
 * from explicit values, from a JSON object or from a Parcel, and the Parcel constructor reads the
 * six fields in the same order writeToParcel writes them.
 */
package com.galvimex.netcoinstagramlib.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import org.json.JSONObject;

public class InstagramUser implements Parcelable {

	public final long id;

	public final String profilePicture;

	public final String username;

	public final String fullName;

	public final String website;

	public final String bio;

	/**
	 * Arguments are stored as given; no field is checked for null.
	 */
	public InstagramUser(long id, String profilePicture, String username, String fullName, String website, String bio) {
		this.id = id;
		this.profilePicture = profilePicture;
		this.username = username;
		this.fullName = fullName;
		this.website = website;
		this.bio = bio;
	}

	public InstagramUser(JSONObject obj) {
		id = d.c(obj, "id");
		profilePicture = d.b(obj, "profile_picture");
		username = d.b(obj, "username");
		fullName = d.b(obj, "full_name");
		website = d.b(obj, "website");
		bio = d.b(obj, "bio");
	}

	/**
	 * Must stay in step with writeToParcel: a new field has to go in at the same position in both.
	 */
	public InstagramUser(Parcel in) {
		id = in.readLong();
		profilePicture = in.readString();
		username = in.readString();
		fullName = in.readString();
		website = in.readString();
		bio = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(profilePicture);
		dest.writeString(username);
		dest.writeString(fullName);
		dest.writeString(website);
		dest.writeString(bio);
	}

	public static final Creator<InstagramUser> CREATOR = new InstagramUserCreator();

}
