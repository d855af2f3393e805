/*
 * Immutable push payload, built from a JSON object or restored from a Parcel. Fields come from the
 * nested "aps" object, and the full JSON is kept as rawJson.
 */
package com.galvimex.andpush;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class PushAlert implements Parcelable {
	
	public static final Parcelable.Creator<PushAlert> CREATOR = new PushAlertCreator(); 
	
	public final String sound;
	public final String alert;
	public final String xid;
	public final int badge;
	public final String type;
	public final String rawJson;
	
	public PushAlert(JSONObject json) {
		JSONObject aps = json.optJSONObject("aps");
		sound = aps != null ? aps.optString("sound") : "";
		alert = aps != null ? aps.optString("alert") : "";
		xid = aps != null ? aps.optString("xid") : "";
		// Without an "aps" object the strings are "" and badge is -1. With one, a missing badge
		// gives 0, because optInt defaults to 0.
		badge = aps != null ? aps.optInt("badge") : -1;
		type = aps != null ? aps.optString("type") : "";
		rawJson = json.toString();
	}
	
	/**
	 * Reads fields in exactly the order writeToParcel writes them, so changing one order without
	 * the other mixes up the fields.
	 */
	public PushAlert(Parcel source) {
		this.sound = source.readString();
		this.alert = source.readString();
		this.xid = source.readString();
		this.badge = source.readInt();
		this.type = source.readString();
		this.rawJson = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(sound);
		dest.writeString(alert);
		dest.writeString(xid);
		dest.writeInt(badge);
		dest.writeString(type);
		dest.writeString(rawJson);
	}
	
	
	
}
