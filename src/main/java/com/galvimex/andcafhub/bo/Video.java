/*
 * Holds one video entry, built from a JSON object or a Parcel, and writes itself back to a Parcel
 * in the same field order it is read. All fields are final, so an instance never changes after it
 * is constructed.
 */
package com.galvimex.andcafhub.bo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Video implements Parcelable {

	public final long id;
	public final String thumbLink;
	public final String duration;
	public final long relationId;
	public final long datePublished;
	public final String viewCount;
	public final String link;
	public final String title;
	public final String description;

	/**
	 * The opt getters never throw on a missing key. A missing or non-numeric id, fk_relation_id or
	 * date_pub becomes -1, and a missing string key becomes the empty string that optString
	 * returns by default.
	 */
	public Video(JSONObject  videoObject) {
		this.id = videoObject.optLong("id", -1);
		this.thumbLink = videoObject.optString("thumb_lnk");
		this.duration = videoObject.optString("v_duration");
		this.relationId = videoObject.optLong("fk_relation_id", -1);
		this.datePublished = videoObject.optLong("date_pub", -1);
		this.viewCount = videoObject.optString("v_nbviews");
		this.link = videoObject.optString("v_lnk");
		this.title = videoObject.optString("v_title");
		this.description = videoObject.optString("v_desc");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The read order must match writeToParcel exactly: long, two strings, two longs, then four
	 * strings. Reordering either method corrupts every later field.
	 */
	public Video(Parcel in) {
		this.id = in.readLong();
		this.thumbLink = in.readString();
		this.duration = in.readString();
		this.relationId = in.readLong();
		this.datePublished = in.readLong();
		this.viewCount = in.readString();
		this.link = in.readString();
		this.title = in.readString();
		this.description = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.id);
		dest.writeString(this.thumbLink);
		dest.writeString(this.duration);
		dest.writeLong(this.relationId);
		dest.writeLong(this.datePublished);
		dest.writeString(this.viewCount);
		dest.writeString(this.link);
		dest.writeString(this.title);
		dest.writeString(this.description);
	}

	public static final Parcelable.Creator<Video> CREATOR = new VideoCreator();
}
