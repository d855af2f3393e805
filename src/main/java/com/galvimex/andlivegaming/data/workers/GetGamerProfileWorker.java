/*
 * Fetches one gamer's profile by the id under "gc_gamer_id" and returns it as a Gamer parcel under
 * "result". parseJson returns null when the body or its "gamer" object is missing. It has no
 * catch, so any exception from building the Gamer passes to the caller.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andlivegaming.model.Gamer;
import com.galvimex.andlivegaming.data.abstracts.GCJsonObjectWorker;
import com.galvimex.andlivegaming.StringIds;

import org.json.JSONObject;

public class GetGamerProfileWorker extends GCJsonObjectWorker {
    private static final String GAMER = "gamer";
    private static final String URL = "mobile/1/gamers/%1$s";

    public GetGamerProfileWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject json, Bundle bP) {
        Bundle result = null;
        if (json != null) {
            JSONObject object = json.optJSONObject(GAMER);
            if (object != null) {
                result = new Bundle();
                result.putParcelable("result", new Gamer(object));
            }
        }
        return result;
    }

    @Override
    public String getUrl(Bundle bP) {
        final String gamerId = bP.getString("gc_gamer_id");
        // For example, gamer id "42" gives baseUrl + "mobile/1/gamers/42".
        return mContext.getString(StringIds.baseUrl) + String.format(URL, gamerId);
    }

}
