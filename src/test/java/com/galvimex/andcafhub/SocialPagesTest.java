/*
 * Checks where three rows of the menu tab lead. Each test opens a row through
 * SocialScreens.openMenuRow, then asserts the activity type and either the URL its web view loaded
 * or the intents that its buttons and list rows fire. Intents are taken from the activity's shadow
 * queue one per click, so each read must follow exactly one action.
 */
package com.galvimex.andcafhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.galvimex.andcafhub.phone.CGUActivity;
import com.galvimex.andcafhub.phone.FacebookPageActivity;
import com.galvimex.andcafhub.phone.ShareAppActivity;
import com.galvimex.andcafhub.testing.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu's Facebook pages, the sharing of the app and the terms page. */
@RunWith(RobolectricTestRunner.class)
public class SocialPagesTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule quiet = com.galvimex.andcafhub.testing.Device.quietAfter();

    /**
     * Device.run comes first, so anything the screen queued on start is processed before the web
     * view's last loaded URL is read.
     */
    private static String pageOf(Activity screen) {
        Device.run();
        return shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void aFacebookRowShowsItsPage() {
        // Positions are raw list positions, because click passes them to performItemClick
        // unchanged.
        Activity championsLeague = SocialScreens.openMenuRow(3);
        assertTrue(championsLeague instanceof FacebookPageActivity);
        assertEquals("http://www.facebook.example/cafchampionsleague", pageOf(championsLeague));
    }

    @Test
    public void shareTheAppToFacebookTwitterMailAndRateVisitReport() {
        Activity share = SocialScreens.openMenuRow(8);
        assertTrue(share instanceof ShareAppActivity);
        // Both the first and the second share target must carry this store link.
        String store = "https://play.google.com/store/apps/details?id=com.galvimex.andcafhub";

        share.findViewById(R.id.facebook).performClick();
        Intent facebook = shadowOf(share).getNextStartedActivity();
        // The share intent must name the target app's package directly rather than go through a
        // chooser.
        assertEquals("com.facebook.katana", facebook.getPackage());
        assertEquals(store, facebook.getStringExtra(Intent.EXTRA_TEXT));
        share.findViewById(R.id.twitter).performClick();
        Intent twitter = shadowOf(share).getNextStartedActivity();
        assertEquals("com.twitter.android", twitter.getPackage());
        // Uses contains rather than equals, because this message may wrap the link in more text.
        assertTrue(twitter.getStringExtra(Intent.EXTRA_TEXT).contains(store));
        share.findViewById(R.id.mail).performClick();
        Intent mail = shadowOf(share).getNextStartedActivity();
        // Either a direct send or one wrapped in a chooser passes.
        assertTrue(mail.getAction().equals(Intent.ACTION_SEND) || mail.getAction().equals(Intent.ACTION_CHOOSER));

        ListView rows = (ListView) share.findViewById(R.id.list);
        // The rate, visit and report rows come right after any header views, so each position is
        // offset by the header count.
        int header = rows.getHeaderViewsCount();
        SocialScreens.click(rows, header);
        assertEquals(store, shadowOf(share).getNextStartedActivity().getDataString());
        SocialScreens.click(rows, header + 1);
        assertEquals("http://www.andcafhub.example", shadowOf(share).getNextStartedActivity().getDataString());
        SocialScreens.click(rows, header + 2);
        Intent bug = shadowOf(share).getNextStartedActivity();
        // Only the first recipient in EXTRA_EMAIL is checked.
        assertEquals("support@andcafhub.example", bug.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void theTermsRowShowsTheTermsPage() {
        Activity terms = SocialScreens.openMenuRow(9);
        assertTrue(terms instanceof CGUActivity);
        assertEquals("http://www.andcafhub.example/cgu", pageOf(terms));
    }
}
