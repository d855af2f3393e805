/*
 * Registers this device for alerts on one match, then saves the chosen alert kinds locally in
 * AlertStore once a response arrives. getUrl fills the request address from the extras, the stored
 * device UUID, the stored push registration id and the device language. parseJson never reads the
 * response body and always reports success.
 */
package com.galvimex.andpush.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andpush.GcmPrefs;
import com.galvimex.andpush.db.AlertStore;
import com.galvimex.andpush.utils.DevicePrefs;

import java.util.Locale;

public class RegisterMatchAlertGSM extends BaseWorker {


    /**
     * Nine placeholders, filled in this order: match id, package name, device UUID, registration
     * token, the 1/0 flags for ACBUT, ACCARD, ACTEMP and ACCOM, then the language code.
     */
    private static final String REGISTER_MATCH_ALERT = "https://push-backend.example/gsmsocceralertes/addmatch/%s/%s/%s/%s/%s/%s/%s/%s/%s/1.ijson";

    public RegisterMatchAlertGSM(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(final String json, final Bundle bundle) {
        final Bundle result = new Bundle();
        // The json argument is never read, so any response that reaches this method counts as
        // success and the alert is saved.
        result.putBoolean("result", true);
        boolean buyout = bundle.getBoolean("ACBUT");
        boolean lineups = bundle.getBoolean("ACTEMP");
        boolean commentary = bundle.getBoolean("ACCOM");
        long matchId = bundle.getLong("matchId");
        AlertStore.saveMatchAlert(mContext, matchId, commentary, lineups, buyout);
        return result;
    }

    @Override
    public String getUrl(final Bundle extras) {

        long matchId = extras.getLong("matchId");

        boolean buyout = extras.getBoolean("ACBUT");
        boolean lineups = extras.getBoolean("ACTEMP");
        boolean commentary = extras.getBoolean("ACCOM");
        boolean goals = extras.getBoolean("ACCARD");
        String uuid = DevicePrefs.getUUID(mContext);
        String token = GcmPrefs.getRegistrationId(mContext);

        // Each boolean becomes 1 or 0; for example, buyout true and goals false give the segments
        // "1/0" in those two positions.
        return String.format(REGISTER_MATCH_ALERT,
                matchId,mContext.getPackageName(), uuid, token,
                buyout? 1: 0, goals? 1: 0, lineups? 1: 0, commentary? 1: 0, Locale.getDefault().getLanguage());
    }
}
