/*
 * Subscribes this device to alerts for several matches in one request, then mirrors the choice in
 * the local MatchAlerts table. Flags come from the arguments: ACBUT for scores, ACTEMP for
 * periods, ACCOM for lineups and ACCARD for cards, each defaulting to off.
 */
package com.galvimex.andpush.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andpush.GcmPrefs;
import com.galvimex.andpush.db.AlertStore;
import com.galvimex.andpush.utils.DevicePrefs;

import java.util.Locale;

public class RegisterAllMatchAlertGSM extends BaseWorker {

    /*
     * Static constants
     */
    private static final String REGISTER_ALL_MATCH_ALERT = "http://www.alertfeed.example/gsmsocceralertes/addallmatch/%s/%s/%s/%s/%s/%s/%s/%s/%s/1.ijson";
    private static final String COMMA = ",";

    public RegisterAllMatchAlertGSM(Context pContext) {
        super(pContext);
    }

    @Override
    public Bundle parseJson(String pJson, Bundle pArgs) {

        // The response body is not read; once this runs the request counts as successful and every
        // match id is saved with the same flags, with cards stored as off.
        final Bundle result = new Bundle();

        result.putBoolean("result", true);

        final boolean onScore = pArgs.getBoolean("ACBUT", false);
        final boolean onPeriod = pArgs.getBoolean("ACTEMP", false);
        final boolean onLineups = pArgs.getBoolean("ACCOM", false);

        final long[] matchIds = pArgs.getLongArray("matchId");

        for (final long matchId : matchIds) {
            AlertStore.saveMatchAlert(mContext, matchId, onLineups, onPeriod, onScore);
        }

        return result;
    }

    @Override
    public String getUrl(Bundle pArgs) {
        final long[] matchIds = pArgs.getLongArray("matchId");

        final boolean onScore = pArgs.getBoolean("ACBUT", false);
        final boolean onPeriod = pArgs.getBoolean("ACTEMP", false);
        final boolean onLineups = pArgs.getBoolean("ACCOM", false);
        final boolean onCard = pArgs.getBoolean("ACCARD", false);

        String matchesIds = new String();

        // Joins the ids with commas, e.g. {12, 34, 56} gives "12,34,56"; an empty array gives an
        // empty segment.
        for (int index = 0; index < matchIds.length; index++) {
            matchesIds += String.valueOf(matchIds[index]);

            if (index != matchIds.length - 1) {
                matchesIds += COMMA;
            }
        }

        // Fills the nine placeholders in order: ids, package name, device UUID, registration id,
        // the score, card, period and lineup flags as 1 or 0, and the language code.
        return String.format(REGISTER_ALL_MATCH_ALERT,
                matchesIds,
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
