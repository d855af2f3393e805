/*
 * Holds a user profile parsed from JSON, including a list of key/value Metadata entries that
 * getMetadataValue searches. It is sent between components as a Parcelable. writeToParcel and the
 * Parcel constructor share one field order, and the metadata is rebuilt through Metadata's class
 * loader.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class User implements Parcelable {

    private static String SMALL_SQUARE = "small_square";
    private static String MEDIUM_SQUARE = "medium_square";
    private static String LARGE_SQUARE = "large_square";

    public final int version; //__v
    /**
     * Initialised at declaration, so both constructors start with an empty list; the Parcel
     * constructor fills it with readList instead of assigning it.
     */
    public ArrayList<Metadata> metadata = new ArrayList<>();

    public final String tenantId;
    public final String visibility;
    public final int photoCount; //nb_photo
    public final String firstName;
    public final String country;
    public final String userId;
    public final String email;
    public final int connectionCount; //nb_connexion
    public final String lastName;
    public final long createdAt; //created_at
    public final String nickname;
    public final String tagId; //fk_tag_id
    public final String token;

    public User(JSONObject data) {
        // Every numeric field uses -1 when its key is missing, so -1 marks an absent value rather
        // than a real count or time.
        version = data.optInt("__v", -1);
        tenantId = data.optString("tenant_id");
        visibility = data.optString("visibility");
        photoCount = data.optInt("nb_photo", -1);
        firstName = data.optString("first_name");
        userId = data.optString("id");
        email = data.optString("email");
        connectionCount = data.optInt("nb_connexion", -1);
        lastName = data.optString("last_name");
        country = data.optString("country");
        createdAt = data.optLong("created_at", -1);
        nickname = data.optString("nickname");

        // Each metadata element becomes one Metadata entry, kept in JSON order, so
        // getMetadataValue returns the earliest match.
        JSONArray metadataJson = data.optJSONArray("metadata");
        if (metadataJson != null){
            for (int i = 0; i < metadataJson.length(); i++){
                JSONObject metadataItem = metadataJson.optJSONObject(i);
                Metadata metadata = new Metadata(metadataItem);
                this.metadata.add(metadata);
            }
        }
        tagId = data.optString("fk_tag_id");
        token = data.optString("token");
    }

    /**
     * Case-insensitive lookup that returns the value of the first entry whose key matches, or null
     * when none does. key must not be null, because equalsIgnoreCase is called on it; an entry
     * with a null key never matches.
     */
    public final String getMetadataValue(String key){
        for (int i = 0; i < metadata.size(); i++){
            Metadata meta = metadata.get(i);
            if (key.equalsIgnoreCase(meta.key)){
                return meta.value;
            }
        }
        return null;
    }

    // ////////////////////////////////////////////////////////////
    // Parcelable
    // ////////////////////////////////////////////////////////////
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the exact order the Parcel constructor reads them, which differs
        // from the order of the JSON constructor; a new field must go in at the same position on
        // both sides.
        dest.writeInt(this.version);
        dest.writeString(this.tenantId);
        dest.writeString(this.visibility);
        dest.writeInt(this.photoCount);
        dest.writeString(this.firstName);
        dest.writeString(this.country);
        dest.writeString(this.userId);
        dest.writeString(this.email);
        dest.writeInt(this.connectionCount);
        dest.writeString(this.lastName);
        dest.writeLong(this.createdAt);
        dest.writeString(this.nickname);
        dest.writeList(this.metadata);
        dest.writeString(this.tagId);
        dest.writeString(this.token);
    }

    public User(Parcel source) {
        this.version = source.readInt();
        this.tenantId = source.readString();
        this.visibility = source.readString();
        this.photoCount = source.readInt();
        this.firstName = source.readString();
        this.country = source.readString();
        this.userId = source.readString();
        this.email = source.readString();
        this.connectionCount = source.readInt();
        this.lastName = source.readString();
        this.createdAt = source.readLong();
        this.nickname = source.readString();
        // Relies on metadata already existing from its field initializer, which runs before this
        // constructor body.
        source.readList(this.metadata, Metadata.class.getClassLoader());
        this.tagId = source.readString();
        this.token = source.readString();
    }

    /**
     * Android finds this CREATOR field to rebuild User instances from a parcel.
     */
    public static final Creator<User> CREATOR = new UserCreator();

}
