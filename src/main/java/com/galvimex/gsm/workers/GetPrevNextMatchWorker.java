/*
 * Builds a team's previous and next match request from bundle data and string resources, then
 * turns the "flux" object of the reply into a list of up to two Match objects stored under
 * "result". The constructor keeps its own reference to the context. getUrl uses it to read
 * resources, and parseJson uses it to build each Match.
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.gsm.GsmResourceIds;
import com.galvimex.gsm.model.Match;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Fetches the previous and the next match of a team.
 */
public class GetPrevNextMatchWorker extends BaseJsonObjectWorker {
    private static final String FLUX = "flux";
    private static final String PREV = "prev";
    private static final String NEXT = "next";

    private String url = "http://scoredata.example/gsmsoccerexp/get_prevnextmatch_by_team/%s/%s/%s.ijson";

    /**
     * Set in the constructor; getUrl and parseJson both rely on it being non-null.
     */
    private Context mContext;

    public GetPrevNextMatchWorker(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public Bundle parseJson(JSONObject json, Bundle data) {
        // The list holds the previous match first, then the next one. Either is left out when it
        // is absent, so a team with no upcoming match yields one item. A reply without "flux"
        // still stores an empty list.
        ArrayList<Match> result = new ArrayList<Match>();
        JSONObject jsonFlux = json.optJSONObject(FLUX);
        if (jsonFlux != null) {
            if (jsonFlux.optJSONObject(PREV) != null) {
                Match match = new Match(mContext, jsonFlux.optJSONObject(PREV));
                result.add(match);
            }
            if (jsonFlux.optJSONObject(NEXT) != null) {
                Match match = new Match(mContext, jsonFlux.optJSONObject(NEXT));
                result.add(match);
            }
        }
        data.putParcelableArrayList("result", result);
        return data;
    }

    @Override
    public String getUrl(Bundle data) {
        String idTeam;
        // "TeamId" is read as a String here; without it, the team id comes from the defaultTeamId
        // string resource.
        if (data.getString("TeamId") != null) {
            idTeam = data.getString("TeamId");
        } else {
            idTeam = mContext.getString(GsmResourceIds.defaultTeamId);
        }
        // The three slots are, in order: the team id, the prevNextMatchPathParam resource string,
        // and the device language code.
        return String.format(Locale.US, url, idTeam, mContext.getString(GsmResourceIds
                .prevNextMatchPathParam), Locale.getDefault().getLanguage());
    }
}
