/*
 * Unregisters several match alerts in one request and removes them locally once the server
 * answers. getUrl joins the matchId long array into a comma-separated list. parseJson deletes each
 * of those ids from AlertStore, but only when the response parses as a JSON object.
 */
package com.galvimex.andpush.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andpush.db.AlertStore;
import com.galvimex.andpush.utils.DevicePrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class UnRegisterAllMatchAlertGSM extends BaseWorker {

    private static final String UNREGISTER_TEAM_ALERT = "https://push-backend.example/gsmsocceralertes/delallmatch/%s/%s/%s/1.ijson";
    private static final String COMMA = ",";

    public UnRegisterAllMatchAlertGSM(final Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(final String json, final Bundle extras) {
        final Bundle result = new Bundle();

        try {
            // The parsed object is discarded and serves only as a check; on JSONException the
            // bundle is returned with no "result" entry and nothing is deleted.
            new JSONObject(json);
            result.putBoolean("result",true);
            for (long matchId : extras.getLongArray("matchId")) {
                AlertStore.deleteMatchAlert(mContext, matchId);
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String getUrl(final Bundle extras) {
        long[] matchIdList = extras.getLongArray("matchId");
        String matchIds =new String();
        // Commas go only between ids, so {12, 34, 56} gives "12,34,56" and an empty array gives an
        // empty segment.
        for (int i = 0; i < matchIdList.length; i++) {
            matchIds += String.valueOf(matchIdList[i]);
            if (i != matchIdList.length - 1) {
                matchIds += COMMA;
            }
        }
        String uuid = DevicePrefs.getUUID(mContext);
        // The placeholders are filled in order: id list, device UUID, package name.
        return String.format(UNREGISTER_TEAM_ALERT,matchIds, uuid, mContext.getPackageName());
    }
}
