/*
 * Builds a competition's calendar from a JSON feed. Each distinct "index" name whose "flux" entry
 * is an array becomes a group titled with that name, with its matches split into month runs and
 * sorted. A final group, titled with the all-matches string, covers every match the same way. Ids
 * of matches that are not live and not in period "FT" are also collected, in a list kept across
 * calls.
 */
package com.galvimex.andcafhub.workers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.bo.GroupMatchesByMonth;
import com.galvimex.andcafhub.bo.MatchesByMonth;
import com.galvimex.gsm.model.Match;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetCalendarMatchesWorker extends BaseJsonObjectWorker {
    private static final String FLUX = "flux";
    private static final String INDEX = "index";

    private static final String URL_CALENDAR = "http://www.sportsfeed.example/gsmsoccerexp/get_results_by_comp_order_days/%d/1/%s/1.ijson";

    private Context mContext;

    /**
     * Ids are stored as strings and checked with contains, so each id appears once even across
     * several parseJson calls.
     */
    private ArrayList<String> mMatchIds;

    public GetCalendarMatchesWorker(Context context) {
        super(context);
        this.mContext = context;

        mMatchIds = new ArrayList<String>();
    }

    @Override
    public Bundle parseJson(JSONObject json, Bundle data) {
        final ArrayList<GroupMatchesByMonth> all = new ArrayList<GroupMatchesByMonth>();
        final ArrayList<Match> matchesAll = new ArrayList<Match>();
        GroupMatchesByMonth bos;
        bos = new GroupMatchesByMonth();
        bos.title = mContext.getString(R.string.ch_all_matches);

        try {
            final JSONArray indexs = json.optJSONArray(INDEX);
            ArrayList<String> allIndex = new ArrayList<String>();
            String indexName;

            // filter indexs
            if (indexs != null && indexs.length() > 0) {
                for (int i = 0; i < indexs.length(); i++) {
                    indexName = indexs.optString(i);
                    if (!allIndex.contains(indexName))
                        allIndex.add(indexName);
                }
            }
            final JSONObject flux = json.optJSONObject(FLUX);

            for (int i = 0; i < allIndex.size(); i++) {
                indexName = allIndex.get(i);

                final ArrayList<Match> matches = new ArrayList<Match>();

                final JSONArray dayMatches = flux.optJSONArray(indexName);
                if (dayMatches != null) {
                    int days = dayMatches.length();

                    if (days > 0) {
                        Match match;
                        // Walks each day's array from last to first, so entries [A, B, C] land in
                        // both lists as C, B, A.
                        for (int j = days - 1; j >= 0; j--) {
                            match = new Match(mContext, dayMatches.getJSONObject(j));
                            matches.add(match);
                            matchesAll.add(match);
                            // keep ids of matches that are neither live nor finished
                            if (!(match.isLive || TextUtils.isEmpty(match.eventPeriod) || !match.eventPeriod.equals("FT"))
                                    || match.isLive || mMatchIds.contains(String.valueOf(match.id)))
                                continue;
                            // Reached only for a match that is not live, whose eventPeriod is
                            // empty or not "FT", and whose id is new. For example, isLive false
                            // with "FT" is skipped, while isLive false with an empty period adds
                            // the id.
                            mMatchIds.add(String.valueOf(match.id));
                        }
                    }
                    // The group is added even for an empty array; groupMatchByMonthOperation then
                    // adds no months to it.
                    bos = new GroupMatchesByMonth();
                    bos.title = indexName;
                    groupMatchByMonthOperation(bos, matches);
                    all.add(bos);
                }
            }

            bos = new GroupMatchesByMonth();
            bos.title = mContext.getString(R.string.ch_all_matches);
            groupMatchByMonthOperation(bos, matchesAll);

            data.putParcelableArrayList("result", all);
            data.putParcelable("allmatches", bos);
            data.putStringArrayList("match", mMatchIds);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public String getUrl(Bundle bundle) {
        long competitionId = bundle.getLong("CompetitionId");
        return String.format(Locale.US, URL_CALENDAR, competitionId, mContext.getString(R.string.localeIdentifier));
    }

    /**
     * Uses datetimeUtc when it is positive, else eventDay, both read as epoch milliseconds.
     * Date.getMonth gives 0 to 11 in the default time zone and ignores the year, so January of two
     * different years compares equal.
     */
    private int getMonthOfMatch(Match match) {
        int month;

        Date date;
        if (match.datetimeUtc > 0) {
            date = new Date(match.datetimeUtc);
        } else {
            date = new Date(match.eventDay);
        }
        month = date.getMonth();

        return month;
    }

    /**
     * Splits the list into runs of consecutive matches in the same month, not one bucket per
     * month: months Jan, Jan, Feb, Jan give three entries holding 2, 1 and 1 matches. Each entry's
     * time is the time of its first match.
     */
    private void groupMatchByMonthOperation(GroupMatchesByMonth monthMatches, ArrayList<Match> matches) {
        int curPos = 0;
        Match match;

        if (matches.isEmpty()) {
            return;
        }

        while (true) {
            match = matches.get(curPos);

            MatchesByMonth matchMonth = new MatchesByMonth();
            int month = getMonthOfMatch(match);
            if (match.datetimeUtc > 0) {
                matchMonth.time = match.datetimeUtc;
            } else {
                matchMonth.time = match.eventDay;
            }

            for (int i = curPos; i < matches.size(); i++) {
                Match curM = matches.get(i);

                // A month change closes the run before i; the next outer pass starts a new run at
                // i with that match's month.
                if (getMonthOfMatch(curM) != month) {
                    curPos = i;
                    monthMatches.months.add(matchMonth);
                    break;
                } else {
                    matchMonth.matches.add(curM);
                    // The last element closes the final run and pushes curPos past the end, which
                    // ends the outer loop below.
                    if (i == (matches.size() - 1)) {
                        curPos = i + 1;
                        monthMatches.months.add(matchMonth);
                        break;
                    }
                }
            }

            if (curPos >= matches.size()) {
                sortGroupMatchByMonth(monthMatches);
                return;
            }

        }
    }

    private void sortGroupMatchByMonth(GroupMatchesByMonth monthMatches) {
        Collections.sort(monthMatches.months);
    }
}
