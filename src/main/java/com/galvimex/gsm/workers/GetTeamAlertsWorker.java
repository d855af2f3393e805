/*
 * Fetches the alerts registered for a user and turns each element of the "flux" array into a
 * TeamAlert. The alerts are returned under "result" in a new Bundle.
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.gsm.model.TeamAlert;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetTeamAlertsWorker extends BaseJsonObjectWorker {
    /**
     * The two %s slots take the user id and the app's package name, and the last path segment is
     * fixed at 1.
     */
    private static final String URL = "http://www.scoredata.example/gsmsocceralertes/getalertsteam/%s/%s/1.ijson";

    private static final String FLUX = "flux";

    public GetTeamAlertsWorker(Context mContext) {
        super(mContext);
    }

    @Override
    public Bundle parseJson(JSONObject json, Bundle data) {
        Bundle result = new Bundle();

        JSONArray jsonArrayMatchs = null;
        try {
            // "flux" must be an array. Otherwise, the exception is printed and the Bundle comes
            // back without "result".
            jsonArrayMatchs = json.getJSONArray(FLUX);

            ArrayList<TeamAlert> listMatchs = new ArrayList<TeamAlert>();

            for (int i = 0; i < jsonArrayMatchs.length(); i++) {
                JSONObject jsonObject = jsonArrayMatchs.getJSONObject(i);
                TeamAlert TeamAlert = new TeamAlert(jsonObject);
                listMatchs.add(TeamAlert);
            }

            result.putParcelableArrayList("result", listMatchs);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }


    @Override
    public String getUrl(Bundle bundle) {
        // A missing "UserId" is formatted by %s as the text "null" in the path.
        String UserId = bundle.getString("UserId");
        String url = String.format(URL, UserId, mContext.getPackageName());
        return url;
    }
}
