/*
 * Walks the competition screens starting from the home screen's menu page. league() taps the
 * Champions League row to open LeagueDetailActivity, and open() taps one of that screen's rows by
 * its string resource. The Screens helpers find views by text, tap them and return the activity
 * started; tests compare activity classes, intent extras and the texts shown, which come from the
 * server's football data. FootballRoutes.current() changes that data during a test (a kick-off
 * here), and requests() counts server requests by path prefix so the 30-second refresh can be seen
 * after Device.advance moves the clock.
 */
package com.galvimex.andcafhub.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.phone.gameconnect.LGLoginActivity;
import com.galvimex.andcafhub.testing.Device;
import com.galvimex.gsm.model.Match;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.FootballRoutes;
import standin.StandinServer;

/** The competitions: league detail, calendar, match detail and standings, from the menu tab. */
@RunWith(RobolectricTestRunner.class)
public class CompetitionsTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule standIn = com.galvimex.andcafhub.testing.Device.standIn();

    /**
     * Page 3 of the home pager is the menu; tapping its Champions League text opens that league's
     * detail screen.
     */
    private static Activity league() throws Exception {
        HomeActivity home = Screens.home();
        return Screens.tapText(home, Screens.page(home, 3).getView(), home.getString(R.string.ch_menu_caf_champ));
    }

    /**
     * row is a string resource id; its text is looked up inside the league screen's container and
     * tapped.
     */
    private static Activity open(Activity league, int row) {
        return Screens.tapText(league, league.findViewById(R.id.container), league.getString(row));
    }

    @Test
    public void leagueDetailShowsItsNewsAndOpensItsScreens() throws Exception {
        Activity league = league();
        View screen = league.findViewById(R.id.container);
        assertEquals(LeagueDetailActivity.class, league.getClass());
        assertEquals(league.getString(R.string.ch_menu_caf_champ),
                ((AppCompatActivity) league).getSupportActionBar().getTitle());
        // the league's own news, newest first
        Screens.waitForText(screen, "Nile Stars ready for the last matchday");
        assertTrue(Screens.texts(screen).indexOf("Nile Stars ready for the last matchday") >= 0);
        // News of another competition must be filtered out of the league's list.
        assertTrue(!Screens.texts(screen).contains("Morocco wins in Lagos"));

        // Each row opens its own activity; the videos row also passes the league name on as
        // league_name.
        assertEquals(CalendarActivity.class, open(league, R.string.ch_competition_calendar).getClass());
        assertEquals(StandingsActivity.class, open(league, R.string.ch_competition_standings).getClass());
        assertEquals(LGLoginActivity.class, open(league, R.string.ch_game_connect).getClass());
        Activity videos = open(league, R.string.ch_competition_videos);
        assertEquals(LeagueVideosActivity.class, videos.getClass());
        assertEquals(league.getString(R.string.ch_menu_caf_champ), videos.getIntent().getStringExtra("league_name"));
        assertEquals(InstagramActivity.class, open(league, R.string.ch_competition_instagram).getClass());
    }

    @Test
    public void calendarShowsTheMatchesWithScoresAndOpensOne() throws Exception {
        Activity calendar = open(league(), R.string.ch_competition_calendar);
        View pager = calendar.findViewById(R.id.viewPager);
        Screens.waitForText(pager, "Sahel United");
        List<String> shown = Screens.texts(pager);
        // the first page: every match, latest month first, the live one with its score
        assertEquals("May 2015", shown.get(0));
        // An index above 0 shows the live match row appears, in this order, after the month header
        // at position 0.
        assertTrue(Collections.indexOfSubList(shown, Arrays.asList("Live", "Sahel United", "1", "1", "Nile Stars")) > 0);
        assertTrue(shown.contains("March 2015"));
        // one tab per page of the pager
        assertTrue(Screens.texts(calendar.findViewById(R.id.tabs)).size() == ((ViewPager) pager).getAdapter().getCount());

        Activity match = Screens.tapText(calendar, pager, "Sahel United");
        assertEquals(MatchDetailActivity.class, match.getClass());
        // The tapped row carries its Match parcelable; 27131 is the same live match id
        // HomeActivityTest reads from the home block.
        assertEquals(27131, ((Match) match.getIntent().getParcelableExtra("match")).id);
    }

    @Test
    public void matchDetailShowsScoreEventsAndLineupsAndRefreshes() throws Exception {
        Activity calendar = open(league(), R.string.ch_competition_calendar);
        Activity match = Screens.tapText(calendar, calendar.findViewById(R.id.viewPager), "Sahel United");
        Screens.waitForText(match.findViewById(R.id.item_match), "Nile Stars");
        // subList(1, 6) skips the header's first text and takes the next five: status, home team,
        // both scores, away team.
        assertEquals(Arrays.asList("Live", "Sahel United", "1", "1", "Nile Stars"),
                Screens.texts(match.findViewById(R.id.item_match)).subList(1, 6));
        ViewPager tabs = (ViewPager) match.findViewById(R.id.viewPager);
        // no stats tab outside the nations' qualifiers
        assertEquals(2, tabs.getAdapter().getCount());
        // events by minute, the latest first: the substitutions at 59' (away) and 58' (home)
        Screens.waitForText(tabs, "59'");
        List<String> events = Screens.texts(tabs);
        // The later minute having the smaller index shows events are listed latest first.
        assertTrue(events.indexOf("59'") < events.indexOf("58'"));
        // Page 1 holds the line-ups; the Goalkeeper text shows they loaded.
        tabs.setCurrentItem(1);
        Screens.waitForText(tabs, "Goalkeeper");

        // a match to come has no line-ups; after its kick-off the 30-s refresh shows them
        Activity next = Screens.tapText(calendar, calendar.findViewById(R.id.viewPager), "Tunis Sporting");
        ViewPager nextTabs = (ViewPager) next.findViewById(R.id.viewPager);
        nextTabs.setCurrentItem(1);
        Screens.waitForText(nextTabs, next.getString(R.string.ch_home_no_data));
        // kickOff changes the server's data for match 27132; the request count taken just after is
        // the baseline, and moving the clock 30 s must add at least one period-index request
        // before the line-ups appear.
        FootballRoutes.current().kickOff(27132);
        int blocks = requests("/gsmsoccerexp/match_periodindex_list/");
        Device.advance(30000);
        Device.runUntil(() -> requests("/gsmsoccerexp/match_periodindex_list/") > blocks, Screens.WAIT);
        Screens.waitForText(nextTabs, "Goalkeeper");
    }

    @Test
    public void statsTabForTheNationsQualifiers() throws Exception {
        // Starts the server and launches CalendarActivity directly with the nations' league name
        // in league_name, skipping the menu.
        StandinServer.start();
        android.content.Context app = RuntimeEnvironment.getApplication();
        Activity calendar = Device.launch(CalendarActivity.class, new Intent(app, CalendarActivity.class)
                .putExtra("league_name", app.getString(R.string.ch_menu_caf_nation)));
        Activity match = Screens.tapText(calendar, calendar.findViewById(R.id.viewPager), "Algeria");
        ViewPager tabs = (ViewPager) match.findViewById(R.id.viewPager);
        // Three tabs here against two for the Champions League match; the third, titled
        // ch_match_stats, shows the corners row.
        assertEquals(3, tabs.getAdapter().getCount());
        assertEquals(app.getString(R.string.ch_match_stats), tabs.getAdapter().getPageTitle(2));
        tabs.setCurrentItem(2);
        Screens.waitForText(tabs, app.getString(R.string.ch_match_details_stats_corners));
    }

    @Test
    public void standingsShowTheGroupTables() throws Exception {
        Activity standings = open(league(), R.string.ch_competition_standings);
        View list = standings.findViewById(R.id.list);
        Screens.waitForText(list, "Group B");
        List<String> shown = Screens.texts(list);
        // Group A's header comes first; Lagos City tops Group B with 6 points from 2 wins, 0 draws
        // and 0 losses.
        assertEquals("Group A", shown.get(0));
        // position, team, points, won, draw, lost
        assertTrue(Collections.indexOfSubList(shown,
                Arrays.asList("Group B", "1", "Lagos City", "6", "2", "0", "0")) > 0);
    }

    /**
     * Counts recorded requests whose path starts with prefix, reading the log through the object
     * StandinServer.start() returns; its checked exception becomes an AssertionError so lambdas
     * can call this without a throws clause.
     */
    private static int requests(String prefix) {
        int n = 0;
        try {
            for (StandinServer.Request request : StandinServer.start().requests()) {
                n += request.path.startsWith(prefix) ? 1 : 0;
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return n;
    }
}
