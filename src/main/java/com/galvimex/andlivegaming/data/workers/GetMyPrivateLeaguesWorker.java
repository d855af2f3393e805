/*
 * Loads private leagues from the fixed my_private_leagues endpoint and returns them as a list of
 * League objects under "result".
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andlivegaming.model.League;
import com.galvimex.andlivegaming.data.abstracts.GCJsonObjectWorker;
import com.galvimex.andlivegaming.StringIds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetMyPrivateLeaguesWorker extends GCJsonObjectWorker {

    private static final String PRIVATE_LEAGUES = "private_leagues";
    private static final String URL = "mobile/1/private_leagues/_/my_private_leagues";

    public GetMyPrivateLeaguesWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject json, Bundle bP) {
        Bundle result = null;
        try {
            JSONArray array = json.optJSONArray(PRIVATE_LEAGUES);
            result = new Bundle();
            ArrayList<League> list = new ArrayList<League>();
            // A missing "private_leagues" array makes array.length() throw, and the catch returns
            // null. An empty array gives an empty list. Entries that are not JSON objects are
            // skipped.
            for (int i = 0; i < array.length(); i++) {
                final JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    list.add(new League(object));
                }
            }
            result.putParcelableArrayList("result", list);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    @Override
    public String getUrl(Bundle bP) {
        return mContext.getString(StringIds.baseUrl) + URL;
    }

}
