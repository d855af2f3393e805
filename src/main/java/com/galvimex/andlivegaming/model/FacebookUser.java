/*
 * Holds a Facebook Graph user as a parcelable value. The GraphUser constructor copies the id and
 * names, derives a display name and a prefixed email, and sets link and locale to null. The Parcel
 * constructor and writeToParcel move all seven string fields in one fixed order. Both must keep
 * that order in step so CREATOR can rebuild an equal object on the receiving side.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.facebook.model.GraphUser;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookUser implements Parcelable {
    public String id;
    public String facebookEmail;
    public String displayName;
    public String facebookLink;
    public String firstName;
    public String lastName;
    public String locale;


    public FacebookUser(GraphUser user) {
        id = user.getId();
        facebookEmail = buildFacebookEmail(user);
        // Takes the first non-empty choice: username; else first and last name joined by a dot
        // (Ann and Lee give Ann.Lee); else the first name alone; else the last name, which may
        // itself be empty or null.
        displayName = (!TextUtils.isEmpty(user.getUsername())) ? user.getUsername() : ((!TextUtils.isEmpty(user.getFirstName()) && !TextUtils.isEmpty(user.getLastName())) ? user.getFirstName() + "." + user.getLastName() : ((!TextUtils.isEmpty(user.getFirstName())) ? user.getFirstName() : user.getLastName()));
        facebookLink = null;
        lastName = user.getLastName();
        firstName = user.getFirstName();
        locale = null;
    }

    private static String buildFacebookEmail(GraphUser user) {
        final JSONObject jsonObject = user.getInnerJSONObject();
        if (jsonObject.has("email")) {
            try {
                return "fb." + jsonObject.getString("email");
            } catch (JSONException ignored) {
            }
        }
        return null;
    }

    /**
     * The Parcelable contract needs this public static CREATOR so the framework can rebuild
     * instances from a Parcel.
     */
    public static final Creator<FacebookUser> CREATOR = new FacebookUserCreator();

    public FacebookUser(Parcel source) {
        this.id = source.readString();
        this.facebookEmail = source.readString();
        this.displayName = source.readString();
        this.facebookLink = source.readString();
        // lastName is read before firstName, matching the write order in writeToParcel.
        this.lastName = source.readString();
        this.firstName = source.readString();
        this.locale = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.facebookEmail);
        dest.writeString(this.displayName);
        dest.writeString(this.facebookLink);
        dest.writeString(this.lastName);
        dest.writeString(this.firstName);
        dest.writeString(this.locale);
    }
}
