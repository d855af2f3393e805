/*
 * Covers the news screens. The first test goes from the Champions League block to its league
 * screen and then its full news list, checks the list has that league's titles and not another
 * feed's, fires a pull-to-refresh and counts the extra /news/cl request, then opens an item. The
 * second opens the details pager from the home carousel and checks swiping, the text-size action
 * and its stored preference, sharing, and both video kinds: a YouTube item starts a view intent on
 * its URL, a Dailymotion item opens the in-app player with the video id in its URL.
 */
package com.galvimex.andcafhub.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.testing.Device;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import standin.StandinServer;

/** The news screens: a league's list of news and the details of a news item. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule quiet = com.galvimex.andcafhub.testing.Device.quietAfter();

    @Test
    public void allNewsOfALeagueRefreshesAndOpensDetails() throws Exception {
        HomeActivity home = Screens.home();
        View cl = home.findViewById(R.id.container2);
        Screens.waitForText(cl, "Nile Stars");
        Activity league = Screens.tap(home, cl.findViewById(R.id.detail));
        List<String> leagueNews = Screens.titles(Screens.news("cl"));
        Screens.waitForText(league.findViewById(R.id.container), leagueNews.get(0));
        Activity list = Screens.tap(league, league.findViewById(R.id.all_news));
        assertEquals(CafAllNewsActivity.class, list.getClass());
        assertEquals(list.getString(R.string.ch_news_cl), list.getIntent().getStringExtra("url"));

        View screen = list.findViewById(R.id.container);
        Screens.waitForText(screen, leagueNews.get(0));
        List<String> shown = Screens.texts(screen);
        assertTrue(shown.containsAll(leagueNews));
        // The first nq title must be absent, showing the list does not mix in another
        // competition's feed.
        assertFalse(shown.contains(Screens.titles(Screens.news("nq")).get(0)));

        // pull to refresh at the top of the list asks the server again
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) screen.findViewById(R.id.refresh_layout);
        assertTrue(refresh.isEnabled());
        int before = requests("/news/cl");
        // Calls the layout's private listener field directly, as a swipe gesture would; the wait
        // needs both exactly one more request and the spinner stopped.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        Device.runUntil(() -> requests("/news/cl") == before + 1 && !refresh.isRefreshing(), Screens.WAIT);

        Activity details = Screens.tapText(list, screen, leagueNews.get(1));
        assertEquals(CafNewsDetailsActivity.class, details.getClass());
        // Tapping the second title passes index 1 along with the list.
        assertEquals(1, details.getIntent().getIntExtra("index", -1));
    }

    /**
     * Matches the whole path, so only requests for exactly that feed are counted.
     */
    private static int requests(String path) {
        int n = 0;
        try {
            for (StandinServer.Request request : StandinServer.start().requests()) {
                n += request.path.equals(path) ? 1 : 0;
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return n;
    }

    @Test
    public void detailsSwipeZoomShareAndPlay() throws Exception {
        HomeActivity home = Screens.home();
        List<JSONObject> news = Screens.news("home");
        View carousel = home.findViewById(R.id.carouselNews);
        Screens.waitForText(carousel, news.get(0).getString("title"));
        Activity details = Screens.tapText(home, carousel, news.get(0).getString("title"));
        ViewPager pager = (ViewPager) details.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(Screens.texts(details).contains(news.get(0).getString("content")));

        pager.setCurrentItem(1);
        Device.run();
        TextView content = (TextView) current(pager).findViewById(R.id.content);
        assertEquals(news.get(1).getString("content"), content.getText().toString());

        // the text-size action grows the text by one step and keeps the size
        float size = content.getTextSize();
        shadowOf(details).clickMenuItem(R.id.action_aa);
        float step = details.getResources().getDimension(R.dimen.size_increment);
        assertEquals(size + step, content.getTextSize(), 0.01);
        // Keeping the size means writing it to PREFS under TEXT_SIZE, read back here with a 0
        // default.
        assertEquals(size + step, details.getSharedPreferences("PREFS", Context.MODE_PRIVATE).getFloat("TEXT_SIZE", 0), 0.01);

        // Called once before the share click so the next call returns the intent that click
        // starts.
        Screens.nextStarted(details);
        shadowOf(details).clickMenuItem(R.id.action_social_share);
        Intent chooser = Screens.nextStarted(details);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Page 1 is still showing, so the shared text carries that item's link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(news.get(1).getString("link")));

        // a YouTube news plays through the YouTube launcher, a Dailymotion one in the Dailymotion player,
        // which is given the video's id
        int youtube = index(news, "youtube");
        pager.setCurrentItem(youtube);
        Device.run();
        current(pager).findViewById(R.id.layout_title).findViewById(R.id.icon).performClick();
        Intent video = Screens.nextStarted(details);
        // The started intent's data is the item's video_url unchanged, and it must also pass
        // VideosTest.resolves.
        assertEquals(news.get(youtube).getString("video_url"), video.getDataString());
        assertTrue(VideosTest.resolves(video));

        int dailymotion = index(news, "dailymotion");
        pager.setCurrentItem(dailymotion);
        Device.run();
        current(pager).findViewById(R.id.layout_title).findViewById(R.id.icon).performClick();
        Activity player = Device.follow(details);
        assertEquals(DailyMotionPlayerActivity.class, player.getClass());
        String url = shadowOf((android.webkit.WebView) player.findViewById(R.id.player)).getLastLoadedUrl();
        // The id is the URL's last path segment up to its first underscore; the player's URL must
        // hold it as a segment followed by a query.
        String id = Uri.parse(news.get(dailymotion).getString("video_url")).getLastPathSegment().split("_")[0];
        assertTrue(url, url.contains("/" + id + "?"));
    }

    /**
     * Returns the first item whose video_type equals videoType; every item checked needs a
     * video_type or getString throws.
     */
    private static int index(List<JSONObject> news, String videoType) throws Exception {
        for (int i = 0; i < news.size(); i++) {
            if (news.get(i).getString("video_type").equals(videoType)) {
                return i;
            }
        }
        throw new AssertionError("no " + videoType + " news");
    }

    /**
     * Asks the adapter for the fragment at the current page and reads its view, cast to Fragment
     * as the pager's pages are fragments.
     */
    private static View current(ViewPager pager) {
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }
}
