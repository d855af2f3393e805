/*
 * Loads a competition's match list and picks the match to focus on. getUrl fills the feed URL from
 * resources, a fixed limit and the bundle's CompetitionId. parseJson goes through each distinct
 * "index" name in order, gathers its matches from "flux" into one list, then stores that list
 * together with the position of the first match whose status is 6 or 1.
 */
package com.galvimex.andcafhub.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.andcafhub.R;
import com.galvimex.gsm.model.Match;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetBlockMatchesWorker extends BaseJsonObjectWorker {
    private static final String FLUX = "flux";
    private static final String INDEX = "index";

    /**
     * Placeholders, in order: the app id, the locale identifier, the limit, then the competition
     * id.
     */
    private static final String URL_BLOCK_MATCHES = "http://www.sportsfeed.example/gsmsoccerexp/match_periodindex_list/%s/0/1/%s/%d/%d.ijson";
    private static final int LIMIT = 3;

    private Context mContext;
    /**
     * Created once and never cleared, so every parseJson call on the same worker appends to the
     * matches already held.
     */
    private ArrayList<Match> mMatches;

    public GetBlockMatchesWorker(Context context) {
        super(context);
        this.mContext = context;
        mMatches = new ArrayList<Match>();
    }

    @Override
    public Bundle parseJson(JSONObject json, Bundle data) {
        try {
            final JSONArray indexs = json.optJSONArray(INDEX);
            ArrayList<String> allIndex = new ArrayList<String>();

            // filter indexs
            if (indexs != null) {
                for (int i = 0; i < indexs.length(); i++) {
                    String index = indexs.optString(i);
                    // Keeps first-seen order while dropping repeated names, so no day's matches
                    // are read twice.
                    if (!allIndex.contains(index)) {
                        allIndex.add(index);
                    }
                }
            }
            final JSONObject flux = json.optJSONObject(FLUX);
            Match match;
            if (flux != null) {
                JSONArray dayMatches;
                for (int i = 0; i < allIndex.size(); i++) {
                    dayMatches = flux.optJSONArray(allIndex.get(i));
                    if (dayMatches != null) {
                        int days = dayMatches.length();
                        if (days > 0) {
                            for (int j = 0; j < days; j++) {
                                match = new Match(mContext, dayMatches.getJSONObject(j));
                                mMatches.add(match);
                            }
                        }
                    }
                }
            }
            int active = 0;
            Match blockMatch;
            for (int i = 0; i < mMatches.size(); i++) {
                blockMatch = mMatches.get(i);
                if (blockMatch.statusId == 6 || blockMatch.statusId == 1) {
                    // With statuses [3, 6, 1] the position is 1; if none match it stays 0, which
                    // is also the value for an empty list.
                    active = i;
                    break;
                }
            }
            data.putInt("position", active);
            data.putParcelableArrayList("result", mMatches);

        } catch (Exception e) {
            // Any failure, such as a null response or a non-object entry, is printed, and the
            // bundle is returned without position or result.
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public String getUrl(Bundle bundle) {
        long competitionId = bundle.getLong("CompetitionId");

        return String.format(Locale.US, URL_BLOCK_MATCHES, mContext.getString(R.string.app_id_gsm), mContext.getString(R.string.localeIdentifier), LIMIT, competitionId);
    }

}
