/*
 * Holds one media item with its caption, author, tags, tagged users, location, three picture
 * sizes, likes and comments, built from a JSON object or from a Parcel. The JSON constructor walks
 * nested objects and arrays and turns each entry into an InstagramUser, InstagramComment,
 * InstagramPicture or InstagramLocation. writeToParcel and the Parcel constructor must keep the
 * same field order, nested parcelables and lists included. Equality and hashing depend only on id.
 */
package com.galvimex.netcoinstagramlib.bo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.foxykeep.datadroid.c.d;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class InstagramFeed implements Parcelable {

	public final String link;

	public final String caption;

	/**
	 * Not final, so it can change after construction; it crosses a Parcel as the int 1 or 0.
	 */
	public boolean userHasLiked;

	public final String type;

	public final String id;

	public final long createdTime;

	public final ArrayList<String> tags = new ArrayList<String>();

	public final String attribution;

	public final String filter;

	public final InstagramUser user;

	public final ArrayList<InstagramUser> usersInPhoto = new ArrayList<InstagramUser>();

	public final InstagramLocation location;

	public final InstagramPicture thumbnail;

	public final InstagramPicture standardResolution;

	public final InstagramPicture lowResolution;

	/**
	 * Taken from the count entry of the likes object and not from the likes list, so it can differ
	 * from the number of users in likes.
	 */
	public final int likesCount;

	public final int commentsCount;

	public final ArrayList<InstagramUser> likes = new ArrayList<InstagramUser>();

	public final ArrayList<InstagramComment> comments = new ArrayList<InstagramComment>();

	/**
	 * Cache for getJoinedTags; it stays null until that method sees a non-empty tags list.
	 */
	public String joinedTags;

	public InstagramFeed(Parcel parcel) {
		link = parcel.readString();
		caption = parcel.readString();
		// Any value other than 1 reads back as false.
		userHasLiked = parcel.readInt() == 1;
		type = parcel.readString();
		createdTime = parcel.readLong();
		attribution = parcel.readString();
		filter = parcel.readString();
		id = parcel.readString();
		location = parcel.readParcelable(InstagramLocation.class
				.getClassLoader());
		thumbnail = parcel.readParcelable(InstagramPicture.class
				.getClassLoader());
		standardResolution = parcel.readParcelable(InstagramPicture.class
				.getClassLoader());
		lowResolution = parcel.readParcelable(InstagramPicture.class
				.getClassLoader());
		user = parcel.readParcelable(InstagramUser.class.getClassLoader());
		// readList fills the already created final lists in place, so these reads must follow the
		// order of the writeList calls in writeToParcel.
		parcel.readList(usersInPhoto, InstagramUser.class.getClassLoader());
		parcel.readStringList(tags);
		parcel.readList(likes, InstagramUser.class.getClassLoader());
		parcel.readList(comments, InstagramComment.class.getClassLoader());
		likesCount = parcel.readInt();
		commentsCount = parcel.readInt();
	}

	public InstagramFeed(JSONObject obj) {
		link = d.b(obj, "link");
		JSONObject caption = obj.optJSONObject("caption");
		this.caption = d.b(caption, "text");
		this.userHasLiked = d.e(obj, "user_has_liked");
		type = d.b(obj, "type");
		id = d.b(obj, "id");
		createdTime = d.a(obj, "created_time", -1);
		user = new InstagramUser(obj.optJSONObject("user"));
		attribution = d.b(obj, "attribution");
		filter = d.b(obj, "filter");
		JSONArray arr = obj.optJSONArray("tags");
		// Without a tags array, tags stays empty; otherwise each entry is copied as a string, in
		// order.
		if (arr != null) {
			for (int i = 0, len = arr.length(); i < len; i++) {
				tags.add(arr.optString(i));
			}
		}
		JSONArray arr1 = obj.optJSONArray("users_in_photo");
		if (arr1 != null) {
			for (int i = 0, len = arr1.length(); i < len; i++) {
				InstagramUser txt = new InstagramUser(arr1.optJSONObject(i));
				usersInPhoto.add(txt);
			}
		}
		JSONObject images = obj.optJSONObject("images");
		// Without an images object all three picture fields are null, so callers must check them
		// before use.
		if (images != null) {
			thumbnail = new InstagramPicture(images.optJSONObject("thumbnail"));
			standardResolution = new InstagramPicture(
					images.optJSONObject("standard_resolution"));
			lowResolution = new InstagramPicture(
					images.optJSONObject("low_resolution"));
		} else {
			thumbnail = null;
			standardResolution = null;
			lowResolution = null;
		}
		JSONObject location = obj.optJSONObject("location");
		// A location is built even when the location object is absent, so this field is set
		// whenever JSON parsing finishes.
		this.location = new InstagramLocation(location);
		JSONObject likes = obj.optJSONObject("likes");
		// Without a likes object, likesCount is 0 and likes stays empty.
		if (likes != null) {
			likesCount = d.a(likes, "count", -1);
			JSONArray arr2 = likes.optJSONArray("data");
			if (arr2 != null) {
				for (int i = 0, len = arr2.length(); i < len; i++) {
					InstagramUser user = new InstagramUser(arr2.optJSONObject(i));
					this.likes.add(user);
				}
			}
		} else {
			likesCount = 0;
		}
		JSONObject comments = obj.optJSONObject("comments");
		if (comments != null) {
			// Comments follow the same pattern as likes: the count comes from the count entry, and
			// each item in data becomes an InstagramComment.
			JSONArray arr2 = comments.optJSONArray("data");
			commentsCount = d.a(comments, "count", -1);
			if (arr2 != null) {
				for (int i = 0, len = arr2.length(); i < len; i++) {
					InstagramComment comment = new InstagramComment(
							arr2.optJSONObject(i));
					this.comments.add(comment);
				}
			}
		} else {
			commentsCount = 0;
		}
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(link);
		dest.writeString(caption);
		dest.writeInt(userHasLiked ? 1 : 0);
		dest.writeString(type);
		dest.writeLong(createdTime);
		dest.writeString(attribution);
		dest.writeString(filter);
		dest.writeString(id);
		dest.writeParcelable(location, 0);
		dest.writeParcelable(thumbnail, 0);
		dest.writeParcelable(standardResolution, 0);
		dest.writeParcelable(lowResolution, 0);
		dest.writeParcelable(user, 0);
		// Each list element is written through its own writeToParcel and read back through its
		// CREATOR, using the class loader given to readList.
		dest.writeList(usersInPhoto);
		dest.writeStringList(tags);
		dest.writeList(likes);
		dest.writeList(comments);
		dest.writeInt(likesCount);
		dest.writeInt(commentsCount);
	}

	/** Lazily builds and caches the tags as a comma-separated string. */
	public final String getJoinedTags() {
		// Builds only while the cache is null or empty and tags has entries. With no tags it
		// returns the cached value, which is null if nothing was ever built. Once the cache is
		// set, later changes to tags are not reflected.
		if (TextUtils.isEmpty(joinedTags) && tags != null
				&& tags.size() != 0) {
			StringBuilder finalTextBuilder = new StringBuilder();
			for (String text : tags) {
				finalTextBuilder.append(text).append(", ");
			}
			// Every tag is followed by ", ", so the last two characters are cut: tags a and b give
			// "a, b, " and then "a, b".
			finalTextBuilder.setLength(finalTextBuilder.length() - 2);
			joinedTags = finalTextBuilder.toString();
		}
		return joinedTags;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof InstagramFeed) {
			// TextUtils.equals counts two null ids as equal.
			return TextUtils.equals(id, ((InstagramFeed) o).id);
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Based on the same id as equals, so feeds with equal ids hash alike.
		return id.hashCode();
	}

	public static final Creator<InstagramFeed> CREATOR = new InstagramFeedCreator();

}
