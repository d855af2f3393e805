package com.galvimex.gsm.workers;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.gsm.model.CompetitionResults;
import com.galvimex.gsm.model.GameEvent;
import com.galvimex.gsm.model.Match;
import com.galvimex.gsm.model.Ranking;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandinServer;

/** The gsm workers' own rules, run against the stand-in's data set (competition 270, see stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class GsmWorkersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        StandinServer.start();
    }

    /** Matchdays 1 and 2 are played, matchday 3 is not: the team's matches come from it on, one step back. */
    @Test
    public void calendarResultsPickTheTeamsMatchesFromTheSelectedMatchday() {
        Bundle args = new Bundle();
        args.putLong("CompetitionId", 270);
        Bundle out = new GetCalendarResultsWorker(context, 2703).start(args);

        ArrayList<CompetitionResults> days = out.getParcelableArrayList("result");
        assertEquals(3, days.size());
        assertEquals("Matchday 3", days.get(2).title);
        ArrayList<Match> team = out.getParcelableArrayList("teamMatchs");
        assertEquals(1, team.size());
        assertEquals(27031, team.get(0).id);
        assertEquals(1, out.getInt("selected_index"));
    }

    @Test
    public void rankingsComeOneListPerGroup() {
        Bundle args = new Bundle();
        args.putLong("CompetitionId", 270);
        Bundle out = new GetRankingWorker(context).start(args);

        assertEquals(Arrays.asList("Group A", "Group B"), out.getStringArrayList("Indexes"));
        ArrayList<Ranking> groupA = out.getParcelableArrayList("Group A");
        assertEquals(Arrays.asList(2703, 2701, 2702), Arrays.asList(groupA.get(0).tid, groupA.get(1).tid, groupA.get(2).tid));
        assertEquals(3, groupA.get(1).points);
    }

    /** Events at 12, 21, 30, 35, 38, 58, 59: each minute maps to the nearest one, the later one on a tie. */
    @Test
    public void gameSheetMapsEachMinuteToTheNearestEventAndSplitsByTeam() {
        Bundle args = new Bundle();
        args.putLong("MatchId", 27011);
        Bundle out = new GetGameSheetWorker(context).start(args);

        assertEquals(59, out.getInt("MaxTime"));
        assertEquals(1, out.getInt("25"));
        assertEquals(5, out.getInt("48"));
        ArrayList<GameEvent> home = out.getParcelableArrayList("2701");
        ArrayList<GameEvent> away = out.getParcelableArrayList("2702");
        assertEquals(4, home.size());
        assertEquals(3, away.size());
    }
}
