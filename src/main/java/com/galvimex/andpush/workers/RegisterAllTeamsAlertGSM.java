/*
 * Subscribes this device to alerts for a set of teams in one competition, then records each team
 * locally through AlertStore. Team ids arrive as one comma-separated string in "teamIds", which is
 * sent unchanged in the URL and split again when saving.
 */
package com.galvimex.andpush.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andpush.GcmPrefs;
import com.galvimex.andpush.db.AlertStore;
import com.galvimex.andpush.utils.DevicePrefs;

import java.util.Locale;

public class RegisterAllTeamsAlertGSM extends BaseWorker {

    /*
     * Static constants
     */
    private static final String URL = "http://www.alertfeed.example/gsmsocceralertes/addallteam/%s/%s/%s/%s/%s/%s/%s/%s/%s/%s/1.ijson";

    public RegisterAllTeamsAlertGSM(Context pContext) {
        super(pContext);
    }

    @Override
    public Bundle parseJson(String pJson, Bundle pArgs) {

        final Bundle result = new Bundle();

        final boolean onScore = pArgs.getBoolean("ACBUT");
        final boolean onPeriod = pArgs.getBoolean("ACTEMP");
        final boolean onLineups = pArgs.getBoolean("ACCOM");

        result.putBoolean("result", true);

        // Each piece must parse as a long, e.g. "5,9" saves teams 5 and 9; a blank or non-numeric
        // piece throws NumberFormatException here.
        String teamIds = pArgs.getString("teamIds");
        String[] array = teamIds.split(",");
        for (int i = 0; i < array.length; i++) {
            AlertStore.saveTeamAlert(mContext, Long.valueOf(array[i]), onLineups, onPeriod, onScore);
        }

        return result;
    }

    @Override
    public String getUrl(Bundle pArgs) {
        final String teamIds = pArgs.getString("teamIds");
        // Defaults to 0 when compId is absent, as the flags below default to false.
        final long competitionId = pArgs.getLong("compId");

        boolean onScore = pArgs.getBoolean("ACBUT");
        boolean onPeriod = pArgs.getBoolean("ACTEMP");
        boolean onLineups = pArgs.getBoolean("ACCOM");
        boolean onCard = pArgs.getBoolean("ACCARD");

        // Ten placeholders: team ids, competition id, package name, device UUID, registration id,
        // the four flags as 1 or 0, and the language code.
        return String.format(URL,
                teamIds,
                competitionId,
                mContext.getPackageName(),
                DevicePrefs.getUUID(mContext),
                GcmPrefs.getRegistrationId(mContext),
                onScore ? 1 : 0,
                onCard ? 1 : 0,
                onPeriod ? 1 : 0,
                onLineups ? 1 : 0,
                Locale.getDefault().getLanguage());
    }
}
