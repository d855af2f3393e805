/*
 * Holds a player's profile and statistics parsed from JSON, plus two lists: labelled key-value
 * rows and per-season PlayerHistoric entries. The JSON constructor needs a Context so row keys can
 * be swapped for matching string resources. The Parcel constructor and writeToParcel must agree on
 * field order and type so instances survive being passed between Android components.
 */
package com.galvimex.gsm.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Player implements Parcelable {
    /**
     * Both lists are final and filled by appending in either constructor, so they start empty on
     * every new instance.
     */
    public final ArrayList<PlayerHistoric> historics = new ArrayList<PlayerHistoric>();
    public final ArrayList<KeyValue> mainInfo = new ArrayList<KeyValue>();

    public final long id;
    public final String firstName;
    public final String nationality;
    public final long nationId;
    public final String foot;
    public final String name;
    public final String lastName;
    public final boolean hasPhoto;
    public final String type;
    public final long birthId;
    public final long teamId;
    public final long personId;
    public final boolean onBench;
    public final String personName;
    public final long eventId;
    public final int shirtNumber;
    public final int penalties;
    public final boolean personHasPhoto;
    public final int rank;
    public final int goals;
    public final String playerName;
    public final int minutesPlayed;
    public final boolean teamHasPhoto;
    public final int appearances;
    public final long personKey;
    public final long teamKey;
    public final int yellowCards;
    public final int points;
    public final int redCards;

    /**
     * Reads the scalar fields, then builds mainInfo from the "main" rows and historics from the
     * "historic" objects; each part is skipped when its array is missing.
     */
    public Player(Context ctx, JSONObject json) {
        id = d.a(json, "id", -1);
        firstName = d.b(json, "first_name");
        nationality = d.b(json, "nationality");
        nationId = d.c(json, "fk_nation_id");
        foot = d.b(json, "foot");
        name = d.b(json, "name");
        lastName = d.b(json, "last_name");
        hasPhoto = d.e(json, "has_photo");
        type = d.b(json, "type");
        birthId = d.c(json, "fk_birth_id");
        teamId = d.c(json, "fk_team_id");
        personId = d.c(json, "fk_person_id");
        onBench = d.e(json, "onbench");
        personName = d.b(json, "person_name");
        eventId = d.c(json, "fk_event_id");
        shirtNumber = d.a(json, "shirtnumber", -1);
        penalties = d.a(json, "npenalty", -1);
        personHasPhoto = d.e(json, "p_has_photo");
        rank = d.a(json, "rank", -1);
        goals = d.a(json, "ngoals", -1);
        playerName = d.b(json, "p_name");
        minutesPlayed = d.a(json, "nminutes", -1);
        teamHasPhoto = d.e(json, "t_has_photo");
        appearances = d.a(json, "nappear", -1);
        personKey = d.c(json, "pid");
        teamKey = d.c(json, "tid");
        yellowCards = d.a(json, "yellow_cards", -1);
        points = d.a(json, "points", -1);
        redCards = d.a(json, "red_cards", -1);

        // Each "main" entry is expected to be a two-element array [key, value]. Entries that are
        // not arrays are skipped, and a row with only one element gets an empty value from
        // optString.
        JSONArray mainArray = json.optJSONArray("main");
        if (mainArray != null) {
            for (int i = 0; i < mainArray.length(); i++) {
                JSONArray row = mainArray.optJSONArray(i);
                if (row != null) {
                    // the key is translated when a string resource of that name exists
                    int strId = ctx.getResources().getIdentifier(row.optString(0), "string", ctx.getPackageName());
                    // getIdentifier returns 0 when no resource matches. For the row
                    // ["foot","right"], the label is the text of a string resource named foot if
                    // one exists, otherwise the raw "foot".
                    if (strId != 0) {
                        mainInfo.add(new KeyValue(ctx.getString(strId), row.optString(1)));
                    } else {
                        mainInfo.add(new KeyValue(row.optString(0), row.optString(1)));
                    }
                }
            }
        }

        JSONArray historicArray = json.optJSONArray("historic");
        if (historicArray != null) {
            for (int i = 0; i < historicArray.length(); i++) {
                // Only object entries become PlayerHistoric rows; other values in the array are
                // dropped without error.
                JSONObject historic = historicArray.optJSONObject(i);
                if (historic != null) {
                    historics.add(new PlayerHistoric(historic));
                }
            }
        }
    }

    /**
     * Reads fields in the same order writeToParcel writes them, ending with the two lists.
     */
    public Player(Parcel in) {
        id = in.readLong();
        firstName = in.readString();
        nationality = in.readString();
        nationId = in.readLong();
        foot = in.readString();
        name = in.readString();
        lastName = in.readString();
        hasPhoto = in.readByte() == 1;
        type = in.readString();
        birthId = in.readLong();
        teamId = in.readLong();
        personId = in.readLong();
        // onBench is stored as an int, unlike the other booleans, which are bytes. The read here
        // and the write must keep that same width.
        onBench = in.readInt() == 1;
        personName = in.readString();
        eventId = in.readLong();
        shirtNumber = in.readInt();
        penalties = in.readInt();
        personHasPhoto = in.readByte() == 1;
        rank = in.readInt();
        goals = in.readInt();
        playerName = in.readString();
        minutesPlayed = in.readInt();
        teamHasPhoto = in.readByte() == 1;
        appearances = in.readInt();
        personKey = in.readLong();
        teamKey = in.readLong();
        yellowCards = in.readInt();
        points = in.readInt();
        redCards = in.readInt();
        // Class loaders are supplied so the list elements can be rebuilt as KeyValue and
        // PlayerHistoric objects; they are appended to the empty lists.
        in.readList(mainInfo, KeyValue.class.getClassLoader());
        in.readList(historics, PlayerHistoric.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(firstName);
        out.writeString(nationality);
        out.writeLong(nationId);
        out.writeString(foot);
        out.writeString(name);
        out.writeString(lastName);
        out.writeByte((byte) (hasPhoto ? 1 : 0));
        out.writeString(type);
        out.writeLong(birthId);
        out.writeLong(teamId);
        out.writeLong(personId);
        out.writeInt(onBench ? 1 : 0);
        out.writeString(personName);
        out.writeLong(eventId);
        out.writeInt(shirtNumber);
        out.writeInt(penalties);
        out.writeByte((byte) (personHasPhoto ? 1 : 0));
        out.writeInt(rank);
        out.writeInt(goals);
        out.writeString(playerName);
        out.writeInt(minutesPlayed);
        out.writeByte((byte) (teamHasPhoto ? 1 : 0));
        out.writeInt(appearances);
        out.writeLong(personKey);
        out.writeLong(teamKey);
        out.writeInt(yellowCards);
        out.writeInt(points);
        out.writeInt(redCards);
        out.writeList(mainInfo);
        out.writeList(historics);
    }

    /**
     * The static Creator required by the Parcelable contract for rebuilding a Player from a
     * Parcel.
     */
    public static final Parcelable.Creator<Player> CREATOR = new PlayerCreator();
}
