/*
 * Covers the home screen: its four tabs and ViewPager pages must stay in step whichever one is
 * moved, and the CAF tab's content must load. That tab shows a carousel of the three latest home
 * news and two match blocks, Champions League in container2 and Confederation Cup in container3.
 * Taps on a news item, all news, a match and the league detail each start an activity whose extras
 * are checked. The blocks' 30-second refresh is tested by scoring a goal through FootballRoutes,
 * advancing the clock and waiting for two more period-index requests and the new score.
 */
package com.galvimex.andcafhub.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.bo.News;
import com.galvimex.andcafhub.fragments.CafFragment;
import com.galvimex.andcafhub.fragments.CafTVFragment;
import com.galvimex.andcafhub.fragments.FanzoneFragment;
import com.galvimex.andcafhub.fragments.MenuFragment;
import com.galvimex.andcafhub.testing.Device;
import com.galvimex.gsm.model.Match;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.FootballRoutes;
import standin.StandinServer;

/** The home screen: its tabs and the CAF tab's news and match blocks. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule standIn = com.galvimex.andcafhub.testing.Device.standIn();

    @Test
    public void tabsAndSwipesShowTheirPages() throws Exception {
        HomeActivity home = Screens.home();
        ActionBar bar = home.getSupportActionBar();
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewPager);
        assertEquals(4, bar.getTabCount());
        // Pages 0 to 3 are the CAF, fanzone, CAF TV and menu fragments, in tab order.
        assertEquals(Arrays.asList(CafFragment.class, FanzoneFragment.class, CafTVFragment.class, MenuFragment.class),
                Arrays.asList(Screens.page(home, 0).getClass(), Screens.page(home, 1).getClass(), Screens.page(home, 2).getClass(), Screens.page(home, 3).getClass()));

        // Selecting a tab must move the pager and set the bar's title; below, moving the pager
        // must select the tab and set the title in turn.
        bar.selectTab(bar.getTabAt(2));
        Device.run();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(home.getString(R.string.ch_tab_bar_3), bar.getTitle());

        pager.setCurrentItem(3);
        Device.run();
        assertEquals(3, bar.getSelectedNavigationIndex());
        assertEquals(home.getString(R.string.ch_tab_bar_4), bar.getTitle());
    }

    @Test
    public void cafTabShowsLatestNewsAndTheMatchBlocks() throws Exception {
        HomeActivity home = Screens.home();
        View carousel = home.findViewById(R.id.carouselNews);
        // the stand-in's three latest news, newest first
        List<String> latest = Screens.titles(Screens.news("home")).subList(0, 3);
        Screens.waitForText(carousel, latest.get(0));
        assertTrue(Screens.texts(carousel).containsAll(latest));
        // The carousel's pager has one page per news item shown, three here.
        assertEquals(3, ((ViewPager) carousel.findViewById(R.id.viewPager)).getAdapter().getCount());

        Activity details = Screens.tapText(home, carousel, latest.get(1));
        assertEquals(CafNewsDetailsActivity.class, details.getClass());
        // Details receives the whole list plus an index; the item at that index must be the tapped
        // second title.
        List<News> news = details.getIntent().getParcelableArrayListExtra("news");
        assertEquals(latest.get(1), news.get(details.getIntent().getIntExtra("index", -1)).title);

        Activity all = Screens.tap(home, carousel.findViewById(R.id.all_news));
        assertEquals(CafAllNewsActivity.class, all.getClass());
        // All news receives the home feed's URL as its url extra.
        assertEquals(home.getString(R.string.ch_news_home), all.getIntent().getStringExtra("url"));

        // the Champions League block: its matches from the stand-in's calendar
        View cl = home.findViewById(R.id.container2);
        Screens.waitForText(cl, "Nile Stars");
        // the live match first: Sahel United 1 - 1 Nile Stars
        assertEquals(Arrays.asList("Live", "Sahel United", "1", "1", "Nile Stars"), Screens.texts(cl).subList(2, 7));
        Activity match = Screens.tapText(home, cl, "Sahel United");
        assertEquals(MatchDetailActivity.class, match.getClass());
        assertEquals(27131, ((Match) match.getIntent().getParcelableExtra("match")).id);
        // The block passes its competition id 271 along with the match.
        assertEquals(271, match.getIntent().getIntExtra("competitionId", 0));

        Activity league = Screens.tap(home, cl.findViewById(R.id.detail));
        assertEquals(LeagueDetailActivity.class, league.getClass());
        assertEquals(home.getString(R.string.ch_menu_caf_champ), league.getIntent().getStringExtra("league_name"));
        // the Confederation Cup block below it; both blocks ask for their matches again every 30 s,
        // and show the goal scored meanwhile and hand it on
        Screens.waitForText(home.findViewById(R.id.container3), "Dakar Rovers");
        // goal(27131, true) adds a goal to the live match, taking the home side from 1 to 2; each
        // block asks once per refresh, hence before + 2.
        FootballRoutes.current().goal(27131, true);
        int before = blockRequests();
        Device.advance(30000);
        Device.runUntil(() -> blockRequests() >= before + 2, Screens.WAIT);
        // Index 2 puts the updated row where the live match stood before the refresh.
        Device.runUntil(() -> Collections.indexOfSubList(Screens.texts(cl),
                Arrays.asList("Live", "Sahel United", "2", "1", "Nile Stars")) == 2, Screens.WAIT);
        match = Screens.tapText(home, cl, "Sahel United");
        assertEquals(2, ((Match) match.getIntent().getParcelableExtra("match")).fullScoreA);
    }

    /**
     * Counts recorded requests under the period-index path both match blocks use.
     */
    private static int blockRequests() {
        int n = 0;
        try {
            for (StandinServer.Request request : StandinServer.start().requests()) {
                n += request.path.startsWith("/gsmsoccerexp/match_periodindex_list/") ? 1 : 0;
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return n;
    }

    @Test
    public void failedNewsRequestShowsNoResults() throws Exception {
        // With the server stopped before launch the news request fails, so the carousel must end
        // on the no-results text with its progress bar gone.
        StandinServer.stop();
        HomeActivity home = Screens.launchHome();
        View carousel = home.findViewById(R.id.carouselNews);
        Screens.waitForText(carousel, home.getString(R.string.progress_no_results));
        assertEquals(View.GONE, carousel.findViewById(R.id.loader_progress).getVisibility());
    }
}
