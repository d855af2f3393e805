/*
 * Fetches the lineup endpoint and regroups the players by team. Each "Lineup" row yields a Player
 * for "t1" and then one for "t2", both appended to "result", so the list alternates sides. Each
 * distinct team id other than -1 then gets its own list in lineup order, stored under the id as a
 * string.
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.gsm.model.Player;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMatchTeamMemberWorker extends BaseWorker {

	private static final String URL_COMPO = "http://www.scoresfeed.example/gsmsoccerexp/match_sheet_lineup/%d/%s.ijson";
	
	@SuppressWarnings("unused")
	private static final String INDEX = "index";
	private static final String FLUX = "flux";
	private static final String LINEUP = "Lineup";
	@SuppressWarnings("unused")
	private static final String PLAYERS = "players";
	private static final String TEAM1 = "t1";
	private static final String TEAM2 = "t2";
	
	public GetMatchTeamMemberWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(String response, Bundle bundleIn) {
		// Results go into a new Bundle, leaving the request bundle unchanged.
		final Bundle bundleOut = new Bundle();

        final ArrayList<String> indexes = new ArrayList<String>();
    	try {
			final JSONObject json = (new JSONObject(response)).getJSONObject(FLUX);
			// A missing "flux" or "Lineup" throws here, and the catch returns the still empty
			// Bundle.
			final JSONArray lineup = json.getJSONArray(LINEUP);
	        if (lineup != null) {
	        	final ArrayList<Long> teamsIds = new ArrayList<Long>();
	        	final ArrayList<Player> results = new ArrayList<Player>();
	        	for (int i = 0; i < lineup.length(); ++i) {
		    		final JSONObject obj = lineup.getJSONObject(i);
		    		final JSONObject player1 = obj.optJSONObject(TEAM1);
		    		final Player p1 = new Player(mContext, player1);
		    		results.add(p1);
		        	// Ids are collected once each, in order of first appearance, so the per-team
		        	// lists come out in the order the teams first show up.
		        	if (!teamsIds.contains(p1.teamId) && p1.teamId != -1) {
		        		teamsIds.add(p1.teamId);
		        	}
		    		final JSONObject player2 = obj.optJSONObject(TEAM2);
		    		final Player p2 = new Player(mContext, player2);
		    		results.add(p2);
		        	if (!teamsIds.contains(p2.teamId) && p2.teamId != -1) {
		        		teamsIds.add(p2.teamId);
		        	}
	    		}
	        	bundleOut.putParcelableArrayList("result", results);
	        	for (final long id : teamsIds) {
		        	if (id != -1) {
		        		final ArrayList<Player> temps = new ArrayList<Player>();
		        		for (final Player event : results) {
		        			if (event.teamId == id) {
		        				temps.add(event);
		        			}
		        		}
		        		bundleOut.putParcelableArrayList(String.valueOf(id), temps);
		        	}
	        	}
	        }
        	bundleOut.putStringArrayList("Indexes", indexes);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return bundleOut;
	}

	@Override
	public String getUrl(Bundle bundle) {
		// A missing "MatchId" formats as -1 in the request path.
		final long id = bundle.getLong("MatchId", -1);
    	return String.format(Locale.US, URL_COMPO, id, Locale.getDefault().getLanguage());
	}

}
