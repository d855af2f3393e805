/*
 * Checks the video lists: the TV tab's playlist spinner and a league's videos screen each list
 * their items, and tapping an item starts an intent for its video link. Screens provides
 * navigation and text waits. resolves() registers a browser activity with Robolectric's package
 * manager so the test can assert that a link-viewing app would take the started intent.
 */
package com.galvimex.andcafhub.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.Spinner;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.testing.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The videos: the TV tab's playlists and a league's videos; a tap plays the video. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule quiet = com.galvimex.andcafhub.testing.Device.quietAfter();

    @Test
    public void tvTabListsThePlaylistChosenAndPlaysAVideo() throws Exception {
        HomeActivity home = Screens.home();
        ActionBar bar = home.getSupportActionBar();
        // Selecting tab 2 through the action bar makes the pager's fragment at position 2 the one
        // that is read next.
        bar.selectTab(bar.getTabAt(2));
        Device.run();
        View tv = Screens.page(home, 2).getView();
        Screens.waitForText(tv, "Best goals (1)");

        Spinner playlists = (Spinner) tv.findViewById(R.id.listTv);
        // Choosing the second playlist reloads the list; the assertion after the wait confirms the
        // first playlist's item is gone, not merely joined by the new one.
        playlists.setSelection(1);
        Screens.waitForText(tv, "Interview (19)");
        assertFalse(Screens.texts(tv).contains("Best goals (1)"));

        Screens.tapText(home, tv, "Interview (19)");
        // Reads the intent the tap started on the home screen; the Screens helpers return null for
        // it because it names no component.
        Intent video = Screens.nextStarted(home);
        assertEquals("https://www.youtube.com/watch?v=9bZkp7q19f0", video.getDataString());
        assertTrue(resolves(video));
    }

    @Test
    public void leagueVideosListTheLeaguesPlaylist() throws Exception {
        HomeActivity home = Screens.home();
        View menu = Screens.page(home, 3).getView();
        Activity league = Screens.tapText(home, menu, home.getString(R.string.ch_menu_caf_confed));
        Activity videos = Screens.tapText(league, league.findViewById(R.id.container),
                league.getString(R.string.ch_competition_videos));
        assertEquals(LeagueVideosActivity.class, videos.getClass());
        Screens.waitForText(videos.findViewById(R.id.container), "Highlights (2)");
        // Only the league's own playlist should appear, so a neighbouring item must be absent.
        assertFalse(Screens.texts(videos).contains("Highlights (3)"));

        Screens.tapText(videos, videos.findViewById(R.id.container), "Highlights (2)");
        Intent video = Screens.nextStarted(videos);
        assertEquals("https://www.youtube.com/watch?v=OPf0YbXqDm0", video.getDataString());
        assertTrue(resolves(video));
    }

    /** Whether a browser, which views http and https links, takes the intent. */
    static boolean resolves(Intent intent) throws Exception {
        // Robolectric's package manager starts with no link-viewing app, so one is added for the
        // lookup below.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        // addActivityIfNotPresent lets both tests call this helper without registering the
        // component twice.
        shadowOf(pm).addActivityIfNotPresent(browser);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        // resolveActivity only matches filters that include CATEGORY_DEFAULT, so without it the
        // intent would not resolve.
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("http");
        links.addDataScheme("https");
        shadowOf(pm).addIntentFilterForActivity(browser, links);
        return intent.resolveActivity(pm) != null;
    }
}
