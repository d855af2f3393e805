/*
 * Registers this device for alerts on a team within a competition, and mirrors the outcome in
 * AlertStore. getUrl first makes sure a push registration id exists: when none is stored, it
 * registers with GCM and persists the id and the app version code, then builds the address.
 * parseJson always reports success and either saves the team alert or deletes it, so a request
 * with every flag off also acts as a removal.
 */
package com.galvimex.andpush.workers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.galvimex.andpush.GcmPrefs;
import com.galvimex.andpush.PushUtils;
import com.galvimex.andpush.db.AlertStore;
import com.galvimex.andpush.utils.DevicePrefs;

import java.io.IOException;
import java.util.Locale;

public class RegisterTeamAlertGSM extends BaseWorker {

    /**
     * Ten placeholders: team id, competition id, package name, device UUID, registration id, the
     * ACBUT, ACCARD, ACTEMP and ACCOM flags as 1/0, then the language.
     */
    private static final String REGISTER_TEAM_ALERT = "https://push-backend.example/gsmsocceralertes/addteam/%s/%s/%s/%s/%s/%s/%s/%s/%s/%s/1.ijson";

    public RegisterTeamAlertGSM(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(final String json, final Bundle bundle) {
        final Bundle result = new Bundle();

        boolean buyout = bundle.getBoolean("ACBUT");
        boolean lineups = bundle.getBoolean("ACTEMP");
        boolean commentary = bundle.getBoolean("ACCOM");

        result.putBoolean("result", true);

        long teamId = bundle.getLong("teamId");
        // With ACBUT, ACTEMP and ACCOM all false there is nothing to keep, so the local team entry
        // is removed instead of being saved with every flag off.
        if (buyout || commentary || lineups) {
            AlertStore.saveTeamAlert(mContext, teamId, commentary, lineups, buyout);
        } else {
            AlertStore.deleteTeamAlert(mContext, teamId);
        }
        return result;
    }

    @Override
    public String getUrl(final Bundle extras) {
        long teamId = extras.getLong("teamId");
        long compId = extras.getLong("compId");

        String registrationId = GcmPrefs.getRegistrationId(mContext);
        // No stored registration id yet: register with GCM first
        if (TextUtils.isEmpty(registrationId)) {
            final GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(mContext);
            try {
                // The sender id used for registration is taken from the REGISTRATION_ID extra.
                String senderId = extras.getString("REGISTRATION_ID");
                registrationId = gcm.register(senderId);
                GcmPrefs.saveRegistrationId(mContext, registrationId);
                GcmPrefs.saveRegistrationIdVersion(mContext, PushUtils.getVersionCode(mContext));
            } catch (IOException ex) {
                // Registration failure is rethrown unchecked, so no address is returned and the
                // request cannot go out without a token.
                throw new IllegalStateException("GCM registration failed", ex);
            }
        }

        // A negative competition id is sent as 0 (for example, -1 becomes 0); ids of zero or more
        // pass unchanged.
        compId = compId >= 0 ? compId : 0;

        boolean buyout = extras.getBoolean("ACBUT");
        boolean lineups = extras.getBoolean("ACTEMP");
        boolean commentary = extras.getBoolean("ACCOM");
        boolean goals = extras.getBoolean("ACCARD");
        String uuid = DevicePrefs.getUUID(mContext);

        return String.format(REGISTER_TEAM_ALERT,
                teamId, compId, mContext.getPackageName(), uuid, registrationId,
                buyout? 1: 0, goals? 1: 0, lineups? 1: 0, commentary? 1: 0, Locale.getDefault().getLanguage());
    }
}
