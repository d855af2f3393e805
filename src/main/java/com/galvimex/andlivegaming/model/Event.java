package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Model class representing an event
 */
public class Event implements Parcelable, Comparable {

    /**
     * Creator used to create an instance of a Event from Parcel.
     */
    public static final Parcelable.Creator<Event> CREATOR = new EventCreator();

    public final String id;

    public final String endDate;

    public final String pictureUrl;

    public final String status;

    public final String description;

    public final String name;

    public final String competitionId;

    public final String channel;

    /**
     * This expects start dates such as "2014-05-01T18:30:00.000Z"; the 'Z' is matched as a
     * literal, so the time zone is the device default, not UTC. SimpleDateFormat is not
     * thread-safe, but each Event has its own instance.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale.FRANCE);

    public final String startDate;

    public final String tenantId;

    public final String providerId;

    public final String provider_name;

    public Rank rank;

    /**
     * Public constructor to unserialize object from Parcel. This is used in the CREATOR.
     *
     * @param in - Parcel to unserialize from
     */
    public Event(Parcel in) {
        // The read order must mirror writeToParcel; rank may be null.
        id = in.readString();
        endDate = in.readString();
        pictureUrl = in.readString();
        status = in.readString();
        description = in.readString();
        name = in.readString();
        competitionId = in.readString();
        channel = in.readString();
        startDate = in.readString();
        tenantId = in.readString();
        providerId = in.readString();
        provider_name = in.readString();
        rank = in.readParcelable(Rank.class.getClassLoader());
    }

    /**
     * Public constructor of the Event to create a Event from a JSONObject
     *
     * @param json JSON object to read the event from
     */
    public Event(JSONObject json) {
        id = json.optString("id");
        endDate = json.optString("end_date");
        pictureUrl = json.optString("picture_url");
        status = json.optString("status");
        description = json.optString("description");
        name = json.optString("name");
        competitionId = json.optString("competition_id");
        channel = json.optString("channel");
        startDate = json.optString("start_date");
        tenantId = json.optString("tenant_id");
        providerId = json.optString("provider_id");
        provider_name = json.optString("provider_name");

        // rank stays null when the JSON has no "rank" object.
        if (json.optJSONObject("rank") != null) {
            rank = new Rank(json.optJSONObject("rank"));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with Event(Parcel).
        dest.writeString(id);
        dest.writeString(endDate);
        dest.writeString(pictureUrl);
        dest.writeString(status);
        dest.writeString(description);
        dest.writeString(name);
        dest.writeString(competitionId);
        dest.writeString(channel);
        dest.writeString(startDate);
        dest.writeString(tenantId);
        dest.writeString(providerId);
        dest.writeString(provider_name);
        dest.writeParcelable(rank, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int compareTo(Object another) {
        // Throws ClassCastException if compared with anything that is not an Event.
        return compareStartTime((Event) another);
    }

    /**
     * Compare the event start time to another for listing purpose
     *
     * @param event event to compare with
     * @return {@code  -1},{@code 0},{@code 1} whether the event is before, while or after the event
     */
    private int compareStartTime(Event event) {
        int retour = -1;
        // An in-progress event sorts before a non-in-progress one, and a non-in-progress
        // event sorts after an in-progress one.
        if (this.status.equals("IN_PROGRESS") && !event.status.equals("IN_PROGRESS")) {
            return retour;
        }
        else if (!this.status.equals("IN_PROGRESS") && event.status.equals("IN_PROGRESS")) {
            return 1;
        }
        else {
            try {
                Date d1 = dateFormat.parse(startDate);
                Date d2 = dateFormat.parse(event.startDate);
                long time1 = d1.getTime();
                long time2 = d2.getTime();

                if (time1 > time2) {
                    retour = 1;
                }
                if (time1 == time2) {
                    retour = 0;
                }
            }
            catch (ParseException e) {
                e.printStackTrace();
                // Unparseable dates compare as equal, so such events keep their relative order in
                // a stable sort.
                retour = 0;
            }
            return retour;
        }

    }
}
