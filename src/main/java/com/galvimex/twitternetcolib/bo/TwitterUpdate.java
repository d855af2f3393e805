/*
 * Tweet value built from a timeline JSON object and passed between components as a Parcel. The
 * constructor reads the id, the date and the favorited and retweeted flags from the outer object,
 * and takes text, author and links from the retweeted status when there is one. The two flags stay
 * mutable so a finished star or retweet request can update the shown tweet in place.
 */
package com.galvimex.twitternetcolib.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One tweet. For a retweet, text and user are those of the retweeted status.
 */
public class TwitterUpdate implements Parcelable {

	public final long id;
	public final String text;
	public final String createdAt;
	public final TwitterUser user;
	public boolean favorited;
	public boolean retweeted;
	public final ArrayList<UrlEntity> urls = new ArrayList<UrlEntity>();

	public TwitterUpdate(JSONObject json) {
		id = d.c(json, "id");
		createdAt = d.b(json, "created_at");
		favorited = d.e(json, "favorited");
		retweeted = d.e(json, "retweeted");
		// For a retweet whose outer id is 7 and inner id is 3, id stays 7 while text, user and
		// urls come from the inner object.
		JSONObject shown = json.optJSONObject("retweeted_status") != null ? json.optJSONObject("retweeted_status") : json;
		text = d.b(shown, "text");
		user = shown.optJSONObject("user") != null ? new TwitterUser(shown.optJSONObject("user")) : null;
		JSONObject entities = shown.optJSONObject("entities");
		JSONArray urlArray = entities != null ? entities.optJSONArray("urls") : null;
		for (int i = 0; urlArray != null && i < urlArray.length(); i++) {
			urls.add(new UrlEntity(urlArray.optJSONObject(i)));
		}
	}

	public TwitterUpdate(Parcel in) {
		id = in.readLong();
		text = in.readString();
		createdAt = in.readString();
		user = in.readParcelable(TwitterUser.class.getClassLoader());
		// Booleans travel as ints, 1 for true, matching writeToParcel; any other value reads as
		// false.
		favorited = in.readInt() == 1;
		retweeted = in.readInt() == 1;
		in.readTypedList(urls, UrlEntity.CREATOR);
	}

	public static final Creator<TwitterUpdate> CREATOR = new TwitterUpdateCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(text);
		dest.writeString(createdAt);
		dest.writeParcelable(user, flags);
		dest.writeInt(favorited ? 1 : 0);
		dest.writeInt(retweeted ? 1 : 0);
		dest.writeTypedList(urls);
	}
}
