/*
 * Unregisters one team alert on the server and removes it from AlertStore once the response parses
 * as a JSON object. getUrl builds the address from the team id, competition id, device UUID and
 * package name.
 */
package com.galvimex.andpush.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andpush.db.AlertStore;
import com.galvimex.andpush.utils.DevicePrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class UnRegisterTeamAlertGSM extends BaseWorker {

    private static final String UNREGISTER_TEAM_ALERT = "https://push-backend.example/gsmsocceralertes/delteam/%s/%s/%s/%s/1.ijson";

    public UnRegisterTeamAlertGSM(final Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(final String json, final Bundle extras) {
        final Bundle result = new Bundle();

        try {
            // Parsing only validates the body; if it throws, no "result" is set and the local team
            // alert stays.
            new JSONObject(json);
            result.putBoolean("result",true);
            long teamId = extras.getLong("teamId");
            AlertStore.deleteTeamAlert(mContext, teamId);
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String getUrl(final Bundle extras) {
        long teamId = extras.getLong("teamId");
        long compId = extras.getLong("compId");
        String uuid = DevicePrefs.getUUID(mContext);
        // The competition id goes last here, not second as in the register address, and a negative
        // value is sent unchanged.
        return String.format(UNREGISTER_TEAM_ALERT, teamId, uuid, mContext.getPackageName(), compId);
    }
}
