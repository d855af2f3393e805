package com.galvimex.andcafhub.workers;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.galvimex.andcafhub.bo.GroupMatchesByMonth;
import com.galvimex.andcafhub.bo.MatchesByMonth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandinServer;

/** Competition 271 of the stand-in: matchdays on 27 March, 24/25 April and 29 May; 27131 live, 27132 to come. */
@RunWith(RobolectricTestRunner.class)
public class GetCalendarMatchesWorkerTest {

    /** All matches fall into month groups, newest month first, each matchday's matches in reverse order. */
    @Test
    public void groupsTheCompetitionsMatchesByMonth() throws Exception {
        StandinServer.start();
        Bundle args = new Bundle();
        args.putLong("CompetitionId", 271);
        Bundle out = new GetCalendarMatchesWorker(RuntimeEnvironment.getApplication()).start(args);

        GroupMatchesByMonth all = out.getParcelable("allmatches");
        assertEquals(3, all.months.size());
        assertEquals(Arrays.asList(27132L, 27131L), ids(all.months.get(0)));
        assertEquals(Arrays.asList(27122L, 27121L), ids(all.months.get(1)));
        assertEquals(Arrays.asList(27112L, 27111L), ids(all.months.get(2)));
        ArrayList<GroupMatchesByMonth> days = out.getParcelableArrayList("result");
        assertEquals("Matchday 1", days.get(0).title);
        assertEquals(Arrays.asList("27132"), out.getStringArrayList("match"));
    }

    private static List<Long> ids(MatchesByMonth month) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < month.matches.size(); i++) {
            ids.add(month.matches.get(i).id);
        }
        return ids;
    }
}
