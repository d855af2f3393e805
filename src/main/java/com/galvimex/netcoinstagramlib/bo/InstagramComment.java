/*
 * Holds one comment, filled from a JSON object, from explicit values or from a Parcel, and writes
 * itself back to a Parcel. The Parcel constructor reads fields in the order writeToParcel writes
 * them: id, text, createdTime, then the nested user.
 */
package com.galvimex.netcoinstagramlib.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import org.json.JSONObject;

public class InstagramComment implements Parcelable {

	public final String text;

	public final long id;

	public final long createdTime;

	public final InstagramUser user;

	public InstagramComment(JSONObject obj) {
		id = d.c(obj, "id");
		text = d.b(obj, "text");
		createdTime = d.c(obj, "created_time");
		JSONObject from = obj.optJSONObject("from");
		// The "from" object is handed on as is, so user is set whenever this constructor returns.
		user = new InstagramUser(from);
	}

	public InstagramComment(String text, InstagramUser user, long createdTime) {
		id = -1;
		this.text = text;
		this.createdTime = createdTime;
		this.user = user;
	}

	public InstagramComment(Parcel in) {
		id = in.readLong();
		text = in.readString();
		createdTime = in.readLong();
		// The user is read with InstagramUser's class loader so that its CREATOR can be found.
		user = in.readParcelable(InstagramUser.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(text);
		dest.writeLong(createdTime);
		dest.writeParcelable(user, 0);
	}

	public static final Creator<InstagramComment> CREATOR = new InstagramCommentCreator();

}
