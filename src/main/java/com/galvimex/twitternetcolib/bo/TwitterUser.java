/*
 * Holds one account's profile as public fields, filled in one of three ways: from explicit
 * constructor arguments, from a JSONObject, or from a Parcel. The JSON constructor reads each
 * field through the d helpers. The Parcel constructor and writeToParcel must list the fields in
 * exactly the same order and with the same widths, so that a Parcel written by one instance
 * rebuilds the same field values. Only extraOne and extraTwo are mutable, and the JSON constructor
 * never assigns them.
 */
package com.galvimex.twitternetcolib.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import org.json.JSONObject;

public class TwitterUser implements Parcelable {

    public final String location;

    public final boolean defaultProfile;

    public final int statusesCount;

    public final boolean profileBackgroundTile;

    public final String language;

    public final String profileLinkColor;

    public final long id;

    /**
     * following, followRequestSent and notifications are kept as text, not booleans, because the
     * JSON constructor reads them with the same d.b call it uses for the other string keys.
     */
    public final String following;

    public final int favouritesCount;

    public final boolean protectedAccount;

    /**
     * Unlike the other profile colours, which are strings read with d.b, this one is an int read
     * with d.a and -1, the same call the count fields use.
     */
    public final int profileTextColor;

    public final boolean contributorsEnabled;

    public final boolean verified;

    public final String description;

    public final String name;

    public final String profileSidebarBorderColor;

    public final String profileBackgroundColor;

    public final String createdAt;

    public final boolean defaultProfileImage;

    public final int followersCount;

    public final String profileImageUrlHttps;

    public final boolean geoEnabled;

    public final String profileBackgroundImageUrl;

    public final String profileBackgroundImageUrlHttps;

    public final String followRequestSent;

    public final String url;

    /**
     * Kept as a String rather than a number, and read with d.b like the other text keys.
     */
    public final String utcOffset;

    public final String timeZone;

    public final String notifications;

    public final boolean profileUseBackgroundImage;

    public final int friendsCount;

    public final String profileSidebarFillColor;

    public final String screenName;

    /**
     * Comes from the separate "id_str" key, so it is read independently of the numeric id field
     * and is not derived from it.
     */
    public final String idStr;

    public final String profileImageUrl;

    public final boolean showAllInlineMedia;

    public final boolean translator;

    public final int listedCount;

    /**
     * Not final and has no JSON key, so it stays null after the JSON constructor; it can be set
     * later and travels at the very end of the Parcel.
     */
    public String extraOne;

    public String extraTwo;

    /**
     * Assigns every argument straight to its field with no checks, so null strings and negative
     * counts are stored as given; the parameter protectedt fills protectedAccount.
     */
    public TwitterUser(String location, boolean defaultProfile, int statusesCount, boolean profileBackgroundTile, String language,
                       String profileLinkColor, long id, String following, int favouritesCount,
                       boolean protectedt, int profileTextColor, boolean contributorsEnabled, boolean verified,
                       String description, String name, String profileSidebarBorderColor, String profileBackgroundColor,
                       String createdAt, boolean defaultProfileImage, int followersCount, String profileImageUrlHttps,
                       boolean geoEnabled, String profileBackgroundImageUrl, String profileBackgroundImageUrlHttps, String followRequestSent,
                       String url, String utcOffset, String timeZone, String notifications, boolean profileUseBackgroundImage, int friendsCount,
                       String profileSidebarFillColor, String screenName, String idStr, String profileImageUrl,
                       boolean showAllInlineMedia, boolean translator, int listedCount, String extraOne, String extraTwo) {
        this.location = location;
        this.defaultProfile = defaultProfile;
        this.statusesCount = statusesCount;
        this.profileBackgroundTile = profileBackgroundTile;
        this.language = language;
        this.profileLinkColor = profileLinkColor;
        this.id = id;
        this.following = following;
        this.favouritesCount = favouritesCount;
        this.protectedAccount = protectedt;
        this.profileTextColor = profileTextColor;
        this.contributorsEnabled = contributorsEnabled;
        this.verified = verified;
        this.description = description;
        this.name = name;
        this.profileSidebarBorderColor = profileSidebarBorderColor;
        this.profileBackgroundColor = profileBackgroundColor;
        this.createdAt = createdAt;
        this.defaultProfileImage = defaultProfileImage;
        this.followersCount = followersCount;
        this.profileImageUrlHttps = profileImageUrlHttps;
        this.geoEnabled = geoEnabled;
        this.profileBackgroundImageUrl = profileBackgroundImageUrl;
        this.profileBackgroundImageUrlHttps = profileBackgroundImageUrlHttps;
        this.followRequestSent = followRequestSent;
        this.url = url;
        this.utcOffset = utcOffset;
        this.timeZone = timeZone;
        this.notifications = notifications;
        this.profileUseBackgroundImage = profileUseBackgroundImage;
        this.friendsCount = friendsCount;
        this.profileSidebarFillColor = profileSidebarFillColor;
        this.screenName = screenName;
        this.idStr = idStr;
        this.profileImageUrl = profileImageUrl;
        this.showAllInlineMedia = showAllInlineMedia;
        this.translator = translator;
        this.listedCount = listedCount;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
    }

    /**
     * Booleans come from d.e, strings from d.b, the long id from d.c, and every int from d.a with
     * -1 as the third argument. Most keys are the snake-case field names, but language reads
     * "lang", protectedAccount reads "protected" and translator reads "is_translator". Changing a
     * key string here changes which JSON value lands in the field.
     */
    public TwitterUser(JSONObject json) {
        location = d.b(json, "location");
        defaultProfile = d.e(json, "default_profile");
        // The same -1 third argument is passed for statuses, favourites, followers, friends and
        // listed counts, and for profileTextColor.
        statusesCount = d.a(json, "statuses_count", -1);
        profileBackgroundTile = d.e(json, "profile_background_tile");
        language = d.b(json, "lang");
        profileLinkColor = d.b(json, "profile_link_color");
        id = d.c(json, "id");

        following = d.b(json, "following");
        favouritesCount = d.a(json, "favourites_count", -1);
        protectedAccount = d.e(json, "protected");
        profileTextColor = d.a(json, "profile_text_color", -1);
        contributorsEnabled = d.e(json, "contributors_enabled");
        verified = d.e(json, "verified");
        description = d.b(json, "description");
        name = d.b(json, "name");
        profileSidebarBorderColor = d.b(json, "profile_sidebar_border_color");
        profileBackgroundColor = d.b(json, "profile_background_color");
        createdAt = d.b(json, "created_at");
        defaultProfileImage = d.e(json, "default_profile_image");
        followersCount = d.a(json, "followers_count", -1);

        profileImageUrlHttps = d.b(json, "profile_image_url_https");
        geoEnabled = d.e(json, "geo_enabled");
        profileBackgroundImageUrl = d.b(json, "profile_background_image_url");
        profileBackgroundImageUrlHttps = d.b(json, "profile_background_image_url_https");
        followRequestSent = d.b(json, "follow_request_sent");

        url = d.b(json, "url");
        utcOffset = d.b(json, "utc_offset");
        timeZone = d.b(json, "time_zone");
        notifications = d.b(json, "notifications");
        profileUseBackgroundImage = d.e(json, "profile_use_background_image");

        friendsCount = d.a(json, "friends_count", -1);
        profileSidebarFillColor = d.b(json, "profile_sidebar_fill_color");
        screenName = d.b(json, "screen_name");
        idStr = d.b(json, "id_str");
        profileImageUrl = d.b(json, "profile_image_url");
        showAllInlineMedia = d.e(json, "show_all_inline_media");
        translator = d.e(json, "is_translator");
        listedCount = d.a(json, "listed_count", -1);

    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Creator<TwitterUser> CREATOR = new TwitterUserCreator();

    /**
     * Returns 0 because no field holds a file descriptor or any other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If one read is moved or one
     * is added on only one side, every later field is read from the wrong bytes.
     */
    public TwitterUser(Parcel in) {
        location = in.readString();
        // Each boolean travels as a single byte, 1 for true and 0 for false. For example,
        // verified=true is written as 1, and readByte() == 1 turns it back into true; any other
        // byte value reads as false.
        defaultProfile = in.readByte() == 1;
        statusesCount = in.readInt();
        profileBackgroundTile = in.readByte() == 1;
        language = in.readString();
        profileLinkColor = in.readString();
        // readLong must pair with writeLong, because the id takes eight bytes; reading it as an
        // int would shift every following field.
        id = in.readLong();
        following = in.readString();
        favouritesCount = in.readInt();
        protectedAccount = in.readByte() == 1;
        profileTextColor = in.readInt();
        contributorsEnabled = in.readByte() == 1;
        verified = in.readByte() == 1;
        description = in.readString();
        name = in.readString();
        profileSidebarBorderColor = in.readString();
        profileBackgroundColor = in.readString();
        createdAt = in.readString();
        defaultProfileImage = in.readByte() == 1;
        followersCount = in.readInt();
        profileImageUrlHttps = in.readString();
        geoEnabled = in.readByte() == 1;
        profileBackgroundImageUrl = in.readString();
        profileBackgroundImageUrlHttps = in.readString();
        followRequestSent = in.readString();
        url = in.readString();
        utcOffset = in.readString();
        timeZone = in.readString();
        notifications = in.readString();
        profileUseBackgroundImage = in.readByte() == 1;
        friendsCount = in.readInt();
        profileSidebarFillColor = in.readString();
        screenName = in.readString();
        idStr = in.readString();
        profileImageUrl = in.readString();
        showAllInlineMedia = in.readByte() == 1;
        translator = in.readByte() == 1;
        listedCount = in.readInt();
        // extraOne and extraTwo are read last, matching their place at the end of writeToParcel.
        // Instances built from JSON therefore carry two null strings here.
        extraOne = in.readString();
        extraTwo = in.readString();
    }

    /**
     * The flags are ignored. Null strings are allowed, because Parcel.writeString accepts null and
     * readString returns it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(location);
        dest.writeByte((byte) (defaultProfile ? 1 : 0));
        dest.writeInt(statusesCount);
        dest.writeByte((byte) (profileBackgroundTile ? 1 : 0));
        dest.writeString(language);
        dest.writeString(profileLinkColor);
        dest.writeLong(id);
        dest.writeString(following);
        dest.writeInt(favouritesCount);
        dest.writeByte((byte) (protectedAccount ? 1 : 0));
        dest.writeInt(profileTextColor);
        dest.writeByte((byte) (contributorsEnabled ? 1 : 0));
        dest.writeByte((byte) (verified ? 1 : 0));
        dest.writeString(description);
        dest.writeString(name);
        dest.writeString(profileSidebarBorderColor);
        dest.writeString(profileBackgroundColor);
        dest.writeString(createdAt);
        dest.writeByte((byte) (defaultProfileImage ? 1 : 0));
        dest.writeInt(followersCount);
        dest.writeString(profileImageUrlHttps);
        dest.writeByte((byte) (geoEnabled ? 1 : 0));
        dest.writeString(profileBackgroundImageUrl);
        dest.writeString(profileBackgroundImageUrlHttps);
        dest.writeString(followRequestSent);
        dest.writeString(url);
        dest.writeString(utcOffset);
        dest.writeString(timeZone);
        dest.writeString(notifications);
        dest.writeByte((byte) (profileUseBackgroundImage ? 1 : 0));
        dest.writeInt(friendsCount);
        dest.writeString(profileSidebarFillColor);
        dest.writeString(screenName);
        dest.writeString(idStr);
        dest.writeString(profileImageUrl);
        dest.writeByte((byte) (showAllInlineMedia ? 1 : 0));
        dest.writeByte((byte) (translator ? 1 : 0));
        dest.writeInt(listedCount);
        dest.writeString(extraOne);
        dest.writeString(extraTwo);
    }
}
