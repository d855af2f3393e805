/*
 * Registers alerts for matches with the server and records them on the device. getUrl encodes into
 * the request path the team ids, the app and device identity, the push registration id, three
 * on/off flags and the language. parseJson ignores the reply body and saves one local alert per id
 * in the "match_id" array, using the same three flags.
 */
package com.galvimex.andcafhub.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andpush.GcmPrefs;
import com.galvimex.andpush.db.AlertStore;
import com.galvimex.andpush.utils.DevicePrefs;

import java.util.Locale;

public class RegisterAllMatchAlertGSM extends BaseWorker {

    /**
     * getUrl fills the nine %s slots in its argument order, and the int flags format as "1" or
     * "0".
     */
    private static final String REGISTER_ALL_MATCH_ALERT = "http://www.matchdata.example/gsmsocceralertes/addallmatch/%s/%s/%s/%s/%s/%s/%s/%s/%s/1.ijson";

    private static final String COMMA = ",";

    public RegisterAllMatchAlertGSM(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(final String aResponse, final Bundle aArgs) {
        final Bundle bundle = new Bundle();
        // The reply is never inspected, so "result" is true whenever this method runs. The value
        // goes into a new Bundle, not into aArgs.
        final boolean result = true;
        bundle.putBoolean("result", result);

        final boolean ACBUT = aArgs.getBoolean("ACBUT", false);
        final boolean ACTEMP = aArgs.getBoolean("ACTEMP", false);
        final boolean ACCOM = aArgs.getBoolean("ACCOM", false);
        final long[] match_ids = aArgs.getLongArray("match_id");
        // A null or empty "match_id" array saves nothing but still returns true.
        if (match_ids != null && match_ids.length > 0) {
            for (final long matchId : match_ids) {
                // The flags are passed here in the order ACCOM, ACTEMP, ACBUT, which is the
                // reverse of their order in the URL.
                AlertStore.saveMatchAlert(mContext, matchId, ACCOM, ACTEMP, ACBUT);
            }
        }
        return bundle;
    }

    @Override
    public String getUrl(final Bundle aArgs) {
        final String teamIds = aArgs.getString("teamIds");
        final boolean ACBUT = aArgs.getBoolean("ACBUT", false);
        final boolean ACTEMP = aArgs.getBoolean("ACTEMP", false);
        final boolean ACCOM = aArgs.getBoolean("ACCOM", false);
        // The flags go out as ACBUT, a fixed 0, ACTEMP, then ACCOM. For example, ACBUT and ACCOM
        // set with ACTEMP unset give the segments 1/0/0/1. A null teamIds is formatted as the text
        // "null".
        return String.format(Locale.US,
                REGISTER_ALL_MATCH_ALERT,
                teamIds,
                mContext.getPackageName(),
                DevicePrefs.getUUID(mContext),
                GcmPrefs.getRegistrationId(mContext),
                ACBUT ? 1 : 0,
                0,
                ACTEMP ? 1 : 0,
                ACCOM ? 1 : 0,
                Locale.getDefault().getLanguage());
    }
}
