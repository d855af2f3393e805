/*
 * Holds a set of match statistics, five counts and a possession value. They are read from a JSON
 * object or a Parcel and written back to a Parcel.
 */
package com.galvimex.andcafhub.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import org.json.JSONObject;

public class MatchStats implements Parcelable {
    public final int shotsWide;
    public final int shotsOnTarget;
    public final int fouls;
    public final int corners;
    public final int offsides;
    public final float possession;

    public MatchStats(JSONObject obj) {
        shotsWide = d.a(obj, "shots_wide", -1);
        // The JSON key shots_target fills shotsOnTarget. The other keys match the field names in
        // snake case, and possession is read by a separate lookup.
        shotsOnTarget = d.a(obj, "shots_target", -1);
        fouls = d.a(obj, "fouls", -1);
        corners = d.a(obj, "corners", -1);
        offsides = d.a(obj, "offsides", -1);
        possession = d.c(obj, "possession");
    }

    public MatchStats(Parcel in) {
        // Reads the five counts and then possession, in writeToParcel's order. The float must be
        // read with readFloat to match writeFloat.
        shotsWide = in.readInt();
        shotsOnTarget = in.readInt();
        fouls = in.readInt();
        corners = in.readInt();
        offsides = in.readInt();
        possession = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(shotsWide);
        parcel.writeInt(shotsOnTarget);
        parcel.writeInt(fouls);
        parcel.writeInt(corners);
        parcel.writeInt(offsides);
        parcel.writeFloat(possession);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    
    public static final Parcelable.Creator<MatchStats> CREATOR = new Parcelable.Creator<MatchStats>() {
        @Override
        public final MatchStats createFromParcel(Parcel parcel) {
            return new MatchStats(parcel);
        }

        @Override
        public final MatchStats[] newArray(int size) {
            return new MatchStats[size];
        }
    };
    
}
