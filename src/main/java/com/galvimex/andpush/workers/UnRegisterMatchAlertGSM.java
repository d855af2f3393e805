/*
 * Unregisters one match alert on the server and removes it from AlertStore once the response
 * parses as a JSON object.
 */
package com.galvimex.andpush.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andpush.db.AlertStore;
import com.galvimex.andpush.utils.DevicePrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class UnRegisterMatchAlertGSM extends BaseWorker {

    private static final String UNREGISTER_TEAM_ALERT = "https://push-backend.example/gsmsocceralertes/delmatch/%s/%s/%s/1.ijson";

    public UnRegisterMatchAlertGSM(final Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(final String json, final Bundle extras) {
        final Bundle result = new Bundle();

        try {
            // Parsing only validates the body; if it throws, no "result" is set and the local
            // alert stays.
            new JSONObject(json);
            result.putBoolean("result",true);
            long matchId = extras.getLong("matchId");
            AlertStore.deleteMatchAlert(mContext, matchId);
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String getUrl(final Bundle extras) {
        long matchId = extras.getLong("matchId");
        String uuid = DevicePrefs.getUUID(mContext);
        // The placeholder order is match id, device UUID, package name.
        return String.format(UNREGISTER_TEAM_ALERT, matchId, uuid, mContext.getPackageName());
    }
}
