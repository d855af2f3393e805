/*
 * Turns a match's timeline into event lists and a map from each minute to an event for the match
 * sheet. parseJson first parses each "flux" element into a GameEvent. It then finds the latest
 * event time, counting added time, and the distinct team ids. Next it stores, for every minute
 * before that time, the index of the nearest event, and finally it groups the events by team.
 * Everything lands in a fresh Bundle under "result", "MaxTime", minute numbers and team ids, the
 * last two as strings.
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.gsm.model.GameEvent;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetGameSheetWorker extends BaseWorker {

    private static final String GET_GAME_SHEET = "http://www.fanfeed.example/gsmsoccerexp/match_sheet_timeline/%d/%s/1.ijson"; // match_id/lang
    private static final String FLUX = "flux";

    public GetGameSheetWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String jsonStr, Bundle bundle) {
        Bundle params = new Bundle();

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            JSONArray fluxArray = jsonObj.getJSONArray(FLUX);

            JSONObject jsonI;

            ArrayList<GameEvent> gameEvents = new ArrayList<GameEvent>();

            // Loop for each element in the flux
            for (int i = 0; i < fluxArray.length(); i++) {
                jsonI = fluxArray.getJSONObject(i);
                gameEvents.add(new GameEvent(jsonI));
            }
            params.putParcelableArrayList("result", gameEvents);

            // Getting the minute of the last event
            int maxEventTime = 0;
            GameEvent gameEvent;
            ArrayList<Long> teamIds = new ArrayList<Long>();

            for (int i = 0; i < gameEvents.size(); i++) {
                gameEvent = gameEvents.get(i);
                // Added minutes are included in the event time, so an event at minute 45 with 2
                // extra minutes counts as 47.
                if (maxEventTime < gameEvent.minutes + gameEvent.extraMinutes) {
                    maxEventTime = gameEvent.minutes + gameEvent.extraMinutes;
                }
                // Team id -1 is left out, and the contains check keeps each team once, in the
                // order it is first seen.
                if (!teamIds.contains(gameEvent.teamId) && gameEvent.teamId != -1) {
                    teamIds.add(gameEvent.teamId);
                }
            }
            params.putInt("MaxTime", maxEventTime);

            // Seek the correspond index of the item to show for each minute of the game

            // Match the minute in the time line with the closest event in list
            int idx;
            int minDiff = 0;
            int timeEvent;
            // The loop covers minutes 0 to MaxTime-1, so if there are no events, or all of them
            // fall at minute 0, no minute keys are written.
            for (int i = 0; i < maxEventTime; i++) {
                // Because minDiff starts at MaxTime, an event exactly that far away is never
                // chosen. For example, a single event at minute 30 leaves minute 0 without a key,
                // and a debug line is logged instead.
                minDiff = maxEventTime;
                idx = -1;
                // Scanning from the last event down with a strict comparison lets the later event
                // win ties. Example: with events at 10 and 20, minute 15 is 5 away from both and
                // maps to the event at 20.
                for (int j = gameEvents.size() - 1; j >= 0; j--) {
                    timeEvent = gameEvents.get(j).minutes + gameEvents.get(j).extraMinutes;
                    if (Math.abs(timeEvent - i) < minDiff) {
                        minDiff = Math.abs(timeEvent - i);
                        idx = j;
                    }
                }
                if (idx != -1) {
                    params.putInt(String.valueOf(i), idx);
                } else {
                    Log.d("ALERTES______", "Error with idx of item");
                }
            }

            // Creating Team Sheet from list of game events
            for (long teamId : teamIds) {
                if (teamId != -1) {
                    ArrayList<GameEvent> teamLog = new ArrayList<GameEvent>();
                    for (int i2 = 0; i2 < gameEvents.size(); i2++) {
                        GameEvent gameEventI = gameEvents.get(i2);
                        if (gameEventI.teamId == teamId) {
                            teamLog.add(gameEventI);
                        }
                    }
                    params.putParcelableArrayList(String.valueOf(teamId), teamLog);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;
    }

    @Override
    public String getUrl(Bundle bundle) {
        long matchId = bundle.getLong("MatchId");
        // The language comes only from the device locale.
        String lang = Locale.getDefault().getLanguage();
        return String.format(Locale.US, GET_GAME_SHEET, matchId, lang);
    }

}
