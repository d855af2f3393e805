/*
 * Fetches a match's team lineups in the device language and groups them by the feed's index names.
 * Each name in "index" selects an array under "flux" whose entries hold a home player under t1 and
 * an away player under t2. These become two parallel lists wrapped in a GroupLineups. The index
 * names go under "index" and the groups under "lineups".
 */
package com.galvimex.andcafhub.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.andcafhub.bo.GroupLineups;
import com.galvimex.gsm.model.LineupPlayer;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetMatchLineupsWoker extends BaseJsonObjectWorker {
    /**
     * Placeholders: the match id as text, then a language code such as "en" from the default
     * locale.
     */
    private static final String URL = "http://www.sportsfeed.example/gsmsoccerexp/list_teams_lineup/%s/%s.ijson";
    private static final String FLUX = "flux";
    private static final String INDEXES = "index";

    private static final String T1 = "t1";
    private static final String T2 = "t2";

    private static final String DEFENDER = "Defender";
    private static final String MIDFIELDER = "Midfielder";
    private static final String FORWARD = "Forward";
    private static final String GOALKEEPER = "Goalkeeper";

    public static final String LINEUPS = "lineups";

    public GetMatchLineupsWoker(Context context) {
        super(context);
    }

    @Override
    public String getUrl(Bundle bundle) {
        final long matchId = bundle.getLong("match_id");
        final String lang = Locale.getDefault().getLanguage();
        return String.format(Locale.US, URL, String.valueOf(matchId), lang);
    }

    @Override
    public Bundle parseJson(JSONObject json, Bundle data) {
        final JSONObject flux = json.optJSONObject(FLUX);
        final JSONArray indexes = json.optJSONArray(INDEXES);

        final ArrayList<String> dates = new ArrayList<String>();
        final ArrayList<GroupLineups> groupsLineup = new ArrayList<GroupLineups>();
        // Without flux, or with a missing or empty index, the bundle comes back unchanged with
        // neither key.
        if (flux != null && indexes != null && indexes.length() != 0) {
            JSONArray lineups;
            JSONObject obj;
            String index;
            for (int i = 0; i < indexes.length(); i++) {
                index = indexes.optString(i);
                // Index names are kept as given, duplicates included, with one group per name.
                dates.add(index);
                final ArrayList<LineupPlayer> lineupHome = new ArrayList<LineupPlayer>();
                final ArrayList<LineupPlayer> lineupAway = new ArrayList<LineupPlayer>();
                lineups = flux.optJSONArray(index);
                // The home and away lists grow together, so position j in both comes from row j of
                // the array.
                for (int j = 0; j < lineups.length(); j++) {
                    obj = lineups.optJSONObject(j);
                    lineupHome.add(new LineupPlayer(obj.optJSONObject(T1)));
                    lineupAway.add(new LineupPlayer(obj.optJSONObject(T2)));
                }
                final GroupLineups bo = new GroupLineups(index, lineupHome, lineupAway);
                groupsLineup.add(bo);
            }
            data.putStringArrayList(INDEXES, dates);
            data.putParcelableArrayList(LINEUPS, groupsLineup);
        }
        return data;
    }

}
