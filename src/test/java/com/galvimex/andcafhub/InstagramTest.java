/*
 * Robolectric tests that drive the Instagram screen reached from the league menu. openInstagram
 * opens the first menu row, taps the league's Instagram row and follows the activity it starts.
 * The first test signs in through the web view, waits for the picture list, refreshes it by
 * broadcast, then opens the full-screen pager to toggle a caption, save a picture and share it.
 * The second test cancels the sign-in and checks that no token is stored and the sign-in fragment
 * stays in place.
 */
package com.galvimex.andcafhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import com.galvimex.andcafhub.phone.InstagramActivity;
import com.galvimex.andcafhub.testing.Device;
import com.galvimex.netcoinstagramlib.listview.InstagramAccountListView;
import com.galvimex.netcoinstagramlib.utils.InstagramPreferences;
import com.galvimex.netcoinstagramlib.workers.AccessTokenTask;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The Instagram screen of a league: the code sign-in, the club's pictures, the full-screen pager, save and share. */
@RunWith(RobolectricTestRunner.class)
public class InstagramTest {
    /**
     * JUnit reads rule fields by reflection, so this one must be public; the TestRule from Device
     * wraps every test in this class.
     */
    @org.junit.Rule
    public final org.junit.rules.TestRule servers = com.galvimex.andcafhub.testing.Device.standIn();

    /**
     * Row positions, counted from 0: the Champions League row is the first row of the main menu.
     */
    private static final int MENU_CHAMPIONS_LEAGUE = 0;
    /**
     * The Instagram entry is the sixth row of the league screen's list.
     */
    private static final int LEAGUE_INSTAGRAM = 5;

    /**
     * Clicks row position of the dialog's own list, which is how the picture's more menu offers
     * its actions.
     */
    private static void pick(Dialog dialog, int position) {
        ListView options = (ListView) dialog.findViewById(R.id.listView);
        SocialScreens.click(options, position);
    }

    /**
     * Fails the test at once if tapping the league row starts no InstagramActivity.
     */
    private static InstagramActivity openInstagram() {
        Activity league = SocialScreens.openMenuRow(MENU_CHAMPIONS_LEAGUE);
        SocialScreens.click((ListView) league.findViewById(R.id.list), LEAGUE_INSTAGRAM);
        InstagramActivity instagram = (InstagramActivity) Device.follow(league);
        assertNotNull(instagram);
        return instagram;
    }

    @Test
    public void signInShowsTheClubPicturesThatRefreshAndOpenInThePagerToSaveAndShare() throws Exception {
        InstagramActivity instagram = openInstagram();
        ViewSwitcher switcher = (ViewSwitcher) instagram.findViewById(R.id.viewSwitcher);
        // The switcher holds the login view as child 0 and the web view as child 1.
        assertEquals("without a token, the login view", 0, switcher.getDisplayedChild());

        instagram.findViewById(R.id.instagram_login).performClick();
        // Runs the work the click posted, so the switcher has flipped to the web view before it is
        // checked.
        Device.run();
        assertEquals(1, switcher.getDisplayedChild());
        // Follows the link with that text on the loaded page; the link it returns must carry a
        // code parameter for the exchange that follows.
        String link = SocialScreens.linkOnPage((WebView) instagram.findViewById(R.id.webview), "Sign in as cafhub");
        assertTrue(link.startsWith("http://www.andcafhub.example/instagram?code="));
        // Waits up to 15000 ms until the list has become an InstagramAccountListView holding at
        // least 10 pictures; the token check after it shows the code exchange saved a token.
        Device.runUntil(() -> instagram.findViewById(R.id.list) instanceof InstagramAccountListView
                && ((InstagramAccountListView) instagram.findViewById(R.id.list)).getCount() >= 10, 15000);
        assertTrue(InstagramPreferences.getToken(instagram).startsWith("ig-"));

        InstagramAccountListView list = (InstagramAccountListView) instagram.findViewById(R.id.list);
        // The refresh is requested by broadcast, and the wait below passes only once a request
        // carries the expected min_id value.
        instagram.sendBroadcast(new Intent("com.galvimex.netcoinstagramlib.RefreshClicked"));
        Device.runUntil(() -> SocialScreens.requested(r -> "12_1574083".equals(r.query.get("min_id"))), 15000);
        SocialScreens.click(list, 0);
        // Lets one second pass so the detail overlay is attached before its position is checked.
        Device.advance(1000);
        View overlay = instagram.findViewById(R.id.RelativeLayoutFragmentInstagramDetailsFeed);
        ViewGroup front = (ViewGroup) overlay.getParent();
        // The last child of a ViewGroup is drawn on top, so the overlay must be last for the pager
        // to cover the list.
        assertEquals("the pager comes in front of the list", overlay, front.getChildAt(front.getChildCount() - 1));
        ViewPager pager = (ViewPager) instagram.findViewById(R.id.ViewPagerFragmentInstagramDetailsFeed);
        assertTrue(pager.getAdapter().getCount() >= 10);
        View page = pager.getChildAt(0);

        View caption = page.findViewById(R.id.captionLayout);
        // Records the caption's visibility before the tap, so the test passes whichever state it
        // starts in.
        int shown = caption.getVisibility();
        page.findViewById(R.id.image).performClick();
        Device.advance(1000);
        assertTrue("a tap on the picture toggles its caption", caption.getVisibility() != shown);

        page.findViewById(R.id.more).performClick();
        // Row 1 of the more menu saves the picture to external storage under the name checked
        // below.
        pick(ShadowDialog.getLatestDialog(), 1);
        File saved = new File(Environment.getExternalStorageDirectory(), "Picture 12.jpg");
        Device.runUntil(saved::exists, 15000);

        page.findViewById(R.id.more).performClick();
        // Row 0 opens a further choice, and row 2 of whichever dialog is then latest starts the
        // share.
        pick(ShadowDialog.getLatestDialog(), 0);
        pick(ShadowDialog.getLatestDialog(), 2);
        Intent share = shadowOf(instagram).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share sends the picture's address as plain text, not the file.
        assertEquals("https://api.instagram.com/pictures/12.png", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aRefusedSignInBringsBackTheSignInPage() throws Exception {
        InstagramActivity instagram = openInstagram();
        instagram.findViewById(R.id.instagram_login).performClick();
        Device.run();
        WebView signIn = (WebView) instagram.findViewById(R.id.webview);
        SocialScreens.linkOnPage(signIn, "Cancel");
        // Waits until the app has actually tried the code exchange after the cancel.
        Device.runUntil(() -> SocialScreens.requested(r -> r.path.equals("/oauth/access_token")), 15000);
        // the code exchange has ended when its task has logged
        Device.runUntil(() -> ShadowLog.getLogsForTag(AccessTokenTask.class.getName()).size() > 0, 15000);
        // Gives the failed task's result a second to reach the screen before the checks.
        Device.advance(1000);
        // the failed exchange leaves the same sign-in page: the pictures screen is never shown
        assertSame(signIn, instagram.findViewById(R.id.webview));
        assertTrue(instagram.getSupportFragmentManager().findFragmentByTag(
                InstagramActivity.FRAGMENT_TAG_INSTAGRAM_CONNEXION).isResumed());
        // An empty string, not null, means that no token was saved.
        assertEquals("", InstagramPreferences.getToken(instagram));
    }
}
