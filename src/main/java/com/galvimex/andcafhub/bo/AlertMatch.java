/*
 * Carries three alert flags and the id of a match. It is built from arguments, from a JSON object
 * or from a Parcel, and written back to a Parcel.
 */
package com.galvimex.andcafhub.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import org.json.JSONObject;

public class AlertMatch implements Parcelable {
    public final boolean competitionAlert;
    public final boolean timeAlert;
    public final boolean buttonAlert;
    public final long id;

    /**
     * Parameters come in the order competition, time, button, while the Parcel and JSON code
     * handle button, time, competition.
     */
    public AlertMatch(long id, boolean a_comp, boolean a_time, boolean a_but) {
        this.competitionAlert = a_comp;
        this.timeAlert = a_time;
        this.buttonAlert = a_but;
        this.id = id;
    }

    public AlertMatch(JSONObject data) {
        // Each flag is true when the value looked up for its key is non-zero.
        this.buttonAlert = d.a(data, "a_but", -1) != 0;
        this.timeAlert = d.a(data, "a_time", -1) != 0;
        this.competitionAlert = d.a(data, "a_comp", -1) != 0;
        this.id = d.c(data, "id");
    }

    public AlertMatch(Parcel in) {
        // Fields are read in the order writeToParcel writes them. Changing one side alone mixes up
        // the flags.
        this.buttonAlert = in.readInt() != 0;
        this.timeAlert = in.readInt() != 0;
        this.competitionAlert = in.readInt() != 0;
        this.id = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Booleans travel as 1 or 0 ints and are read back with != 0.
        parcel.writeInt(this.buttonAlert ? 1 : 0);
        parcel.writeInt(this.timeAlert ? 1 : 0);
        parcel.writeInt(this.competitionAlert ? 1 : 0);
        parcel.writeLong(this.id);
    }

    public static final Parcelable.Creator<AlertMatch> CREATOR = new Parcelable.Creator<AlertMatch>() {
        @Override
        public final AlertMatch createFromParcel(Parcel parcel) {
            return new AlertMatch(parcel);
        }

        @Override
        public final AlertMatch[] newArray(int size) {
            return new AlertMatch[size];
        }
    };
}
