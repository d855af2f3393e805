/*
 * Carries one result record with its text, sender and recipient names, ids, query, source details,
 * and attached url and media entries, and has only a Parcel constructor. Eighteen scalar fields
 * are written and read in a fixed order, followed by the urls list and then the media list, so any
 * change must be made on both sides at the same position.
 */
package com.galvimex.netcoinstagramlib.bo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SearchResult implements Parcelable {

	public final String text;

	public final long createdTime;

	public final String profileImageUrl;

	public final String fromUser;

	public final String fromUserName;

	public final String toUser;

	public final String toUserName;

	public final long sinceId;

	public final long id;

	public final String queryText;

	public final String location;

	public final String source;

	public final String fullName;

	public final String avatar;

	/**
	 * Kept as a string rather than a number, and parcelled with writeString.
	 */
	public final String retweetCount;

	public final String mediaType;

	public final String sourceUrl;

	public final String lang;

	public ArrayList<UrlEntity> urls;

	public ArrayList<MediaEntity> media;

	public SearchResult(Parcel parcel) {
		text = parcel.readString();
		createdTime = parcel.readLong();
		profileImageUrl = parcel.readString();
		fromUser = parcel.readString();
		fromUserName = parcel.readString();
		toUser = parcel.readString();
		toUserName = parcel.readString();
		sinceId = parcel.readLong();
		id = parcel.readLong();
		queryText = parcel.readString();
		location = parcel.readString();
		source = parcel.readString();
		fullName = parcel.readString();
		avatar = parcel.readString();
		retweetCount = parcel.readString();
		mediaType = parcel.readString();
		sourceUrl = parcel.readString();
		lang = parcel.readString();
		urls = new ArrayList<UrlEntity>();
		// readArrayList builds a new list from the parcel and uses this class's loader to resolve
		// the UrlEntity and MediaEntity elements, which sit in the same package.
		urls = parcel.readArrayList(getClass().getClassLoader());
		media = new ArrayList<MediaEntity>();
		media = parcel.readArrayList(getClass().getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(text);
		dest.writeLong(createdTime);
		dest.writeString(profileImageUrl);
		dest.writeString(fromUser);
		dest.writeString(fromUserName);
		dest.writeString(toUser);
		dest.writeString(toUserName);
		dest.writeLong(sinceId);
		dest.writeLong(id);
		dest.writeString(queryText);
		dest.writeString(location);
		dest.writeString(source);
		dest.writeString(fullName);
		dest.writeString(avatar);
		dest.writeString(retweetCount);
		dest.writeString(mediaType);
		dest.writeString(sourceUrl);
		dest.writeString(lang);
		// The lists go last, and each element is written through its own writeToParcel, so the
		// UrlEntity and MediaEntity layouts must also stay stable.
		dest.writeList(urls);
		dest.writeList(media);
	}

	public static final Parcelable.Creator<SearchResult> CREATOR = new SearchResultCreator();

}
