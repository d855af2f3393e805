/*
 * Drives the Twitter screen opened from menu row 5 under Robolectric. signIn clicks the login
 * button, clicks a link inside the connection activity's WebView and hands that activity's result
 * back, then waits with Device.runUntil until the list adapter has tweets. Tests check the UI
 * (which ViewSwitcher child shows, button visibility, selected state, started intents) against the
 * HTTP requests the server recorded, matched by method, path or query. Preferences written during
 * a test, such as the token, are what later openTwitter calls in the same test read.
 */
package com.galvimex.andcafhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ViewSwitcher;

import com.galvimex.andcafhub.phone.TwitterActivity;
import com.galvimex.andcafhub.testing.Device;
import com.galvimex.twitternetcolib.abstracts.BaseDataAdapter;
import com.galvimex.twitternetcolib.bo.TwitterUpdate;
import com.galvimex.twitternetcolib.listview.TwitterListView;
import com.galvimex.twitternetcolib.workers.GetTweets;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Twitter screen of the menu: sign-in, the club's timeline, following it, and a tweet's actions. */
@RunWith(RobolectricTestRunner.class)
public class TwitterTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule servers = com.galvimex.andcafhub.testing.Device.standIn();

    /**
     * Index of the Twitter row in the menu list; MenuTest expects TwitterActivity at the same
     * index 5.
     */
    private static final int MENU_TWITTER = 5;

    private static TwitterActivity openTwitter() {
        return (TwitterActivity) SocialScreens.openMenuRow(MENU_TWITTER);
    }

    /**
     * Child 0 of this switcher is the login panel and child 1 the timeline, as the first test's
     * assertions show.
     */
    private static ViewSwitcher loginSwitcher(Activity activity) {
        return (ViewSwitcher) activity.findViewById(R.id.viewSwitcher);
    }

    /** Signs in on the Twitter page as that account and waits for the club's timeline. */
    private static TwitterListView signIn(TwitterActivity twitter, String account) throws Exception {
        twitter.findViewById(R.id.twitter_login).performClick();
        Activity connexion = SocialScreens.openForResult(twitter);
        SocialScreens.linkOnPage((WebView) connexion.findViewById(R.id.webview), "Sign in as @" + account);
        SocialScreens.returnResult(twitter, connexion);
        // Both conditions are needed: the && stops tweets() from casting and reading the adapter
        // of a list view that does not exist yet.
        Device.runUntil(() -> twitter.findViewById(R.id.list) != null && tweets(twitter).size() > 0, 15000);
        return (TwitterListView) twitter.findViewById(R.id.list);
    }

    /**
     * Reads the adapter's backing list rather than the view's children, so the count also covers
     * rows not laid out; the cast is unchecked because the adapter's type argument is erased.
     */
    @SuppressWarnings("unchecked")
    private static ArrayList<TwitterUpdate> tweets(Activity activity) {
        return ((BaseDataAdapter<TwitterUpdate>) ((TwitterListView) activity.findViewById(R.id.list)).getAdapter())
                .getData();
    }

    /**
     * True if any recorded request matches both the HTTP method and the exact path; query
     * parameters are not compared.
     */
    private static boolean requested(String method, String path) {
        return SocialScreens.requested(r -> r.method.equals(method) && r.path.equals(path));
    }

    /**
     * Putting the known id first in equals means a timeline request without a since_id parameter
     * just fails to match.
     */
    private static boolean sinceIdAsked(String id) {
        return SocialScreens.requested(r -> r.path.equals("/1.1/statuses/user_timeline.json")
                && id.equals(r.query.get("since_id")));
    }

    @Test
    public void signInShowsTheClubTimelineAndNewerAndOlderTweets() throws Exception {
        TwitterActivity twitter = openTwitter();
        assertEquals("without a token, the login panel", 0, loginSwitcher(twitter).getDisplayedChild());

        TwitterListView list = signIn(twitter, "fan");
        assertEquals(1, loginSwitcher(twitter).getDisplayedChild());
        // Of the server's 30 club tweets the first page holds 20, newest first, so number 30 is on
        // top.
        assertEquals(20, tweets(twitter).size());
        assertEquals("cafhub", tweets(twitter).get(0).user.screenName);
        assertTrue(tweets(twitter).get(0).text.startsWith("Club news number 30"));

        int total = list.getAdapter().getCount();
        // Reporting every item as visible (first 0, visible count total, total count total) makes
        // the list load the older page: 20 plus the remaining 10 gives 30, ending with number 1.
        list.onScroll(list, 0, total, total);
        Device.runUntil(() -> tweets(twitter).size() == 30, 15000);
        assertTrue(tweets(twitter).get(29).text.equals("Club news number 1"));

        // the refresh button asks for the tweets newer than the first one
        long newest = tweets(twitter).get(0).id;
        twitter.sendBroadcast(new Intent("com.galvimex.andcanal.RefreshClicked"));
        Device.runUntil(() -> sinceIdAsked(String.valueOf(newest)), 15000);

        // the verified account is kept: the screen opens on the timeline next time
        TwitterActivity again = openTwitter();
        assertEquals(1, loginSwitcher(again).getDisplayedChild());
        // The new screen loads the first page again, so its count is back to 20 rather than the 30
        // reached on the earlier screen.
        Device.runUntil(() -> again.findViewById(R.id.list) != null && tweets(again).size() == 20, 15000);
    }

    @Test
    public void followThenUnfollowTheClub() throws Exception {
        TwitterActivity twitter = openTwitter();
        signIn(twitter, "fan");
        View follow = twitter.findViewById(R.id.twitter_follow);
        View unfollow = twitter.findViewById(R.id.twitter_unfollow);
        // Waiting rather than asserting at once allows for the friendship state arriving after the
        // timeline.
        Device.runUntil(() -> follow.getVisibility() == View.VISIBLE, 15000);
        assertEquals(View.GONE, unfollow.getVisibility());

        // Each click swaps which of the two buttons is visible; the request is checked after the
        // swap, by which point it has been recorded.
        follow.performClick();
        Device.runUntil(() -> unfollow.getVisibility() == View.VISIBLE, 15000);
        assertEquals(View.GONE, follow.getVisibility());
        assertTrue(requested("POST", "/1.1/friendships/create.json"));

        unfollow.performClick();
        Device.runUntil(() -> follow.getVisibility() == View.VISIBLE, 15000);
        assertEquals(View.GONE, unfollow.getVisibility());
        assertTrue(requested("POST", "/1.1/friendships/destroy.json"));
    }

    /**
     * A tap shows a DialogFragment tagged TwitterDetails; Device.run() lets pending work finish
     * before its view is read.
     */
    private static View openTweet(FragmentActivity twitter, int position) {
        SocialScreens.click((TwitterListView) twitter.findViewById(R.id.list), position);
        DialogFragment details = (DialogFragment) twitter.getSupportFragmentManager().findFragmentByTag("TwitterDetails");
        assertNotNull("a tap opens the tweet's details", details);
        Device.run();
        return details.getView();
    }

    @Test
    public void tweetDetailsFavoriteUnfavoriteRetweetReplyShare() throws Exception {
        TwitterActivity twitter = openTwitter();
        signIn(twitter, "fan");
        TwitterUpdate tweet = tweets(twitter).get(0);
        View details = openTweet(twitter, 0);
        View favorite = details.findViewById(R.id.tweet_favorite);
        View retweet = details.findViewById(R.id.tweet_retweet);

        // Two clicks toggle the favorite on and off, each waited for through the selected state,
        // so both the create and destroy requests are in the log by the asserts below.
        favorite.performClick();
        Device.runUntil(favorite::isSelected, 15000);
        favorite.performClick();
        Device.runUntil(() -> !favorite.isSelected(), 15000);
        assertTrue(requested("POST", "/1.1/favorites/create.json"));
        assertTrue(requested("POST", "/1.1/favorites/destroy.json"));

        retweet.performClick();
        Device.runUntil(retweet::isSelected, 15000);
        assertTrue(requested("POST", "/1.1/statuses/retweet/" + tweet.id + ".json"));

        // Reply and share start activities rather than calling the server: reply opens a VIEW URL
        // carrying in_reply_to with the tweet's id, share wraps a text intent holding the tweet's
        // text in a chooser.
        details.findViewById(R.id.tweet_reply).performClick();
        Intent reply = shadowOf(twitter).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, reply.getAction());
        assertTrue(reply.getDataString().contains("in_reply_to=" + tweet.id));

        details.findViewById(R.id.tweet_share).performClick();
        Intent share = shadowOf(twitter).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains(tweet.text));
    }

    @Test
    public void theClubDeletesItsOwnTweet() throws Exception {
        TwitterActivity twitter = openTwitter();
        // Signed in as the club itself, the retweet button on its own tweet sends a destroy
        // request for that tweet instead.
        signIn(twitter, "cafhub");
        long id = tweets(twitter).get(0).id;
        openTweet(twitter, 0).findViewById(R.id.tweet_retweet).performClick();
        Device.runUntil(() -> requested("POST", "/1.1/statuses/destroy/" + id + ".json"), 15000);
        Device.advance(500);

        // Fetches the timeline straight through the GetTweets worker, not through the screen's
        // list, and checks the newest tweet is no longer the deleted one.
        Bundle params = new Bundle();
        params.putString("twitterName", "cafhub");
        params.putInt("limit", 20);
        ArrayList<TwitterUpdate> timeline = new GetTweets(RuntimeEnvironment.getApplication()).start(params)
                .getParcelableArrayList("result");
        assertFalse(timeline.get(0).id == id);
    }

    @Test
    public void aRefusedSignInLeavesTheLoginPanel() throws Exception {
        TwitterActivity twitter = openTwitter();
        twitter.findViewById(R.id.twitter_login).performClick();
        Activity connexion = SocialScreens.openForResult(twitter);
        // Choosing Cancel still leads the screen to call verify_credentials, which the test waits
        // for before checking what was stored.
        SocialScreens.linkOnPage((WebView) connexion.findViewById(R.id.webview), "Cancel");
        SocialScreens.returnResult(twitter, connexion);
        Device.runUntil(() -> requested("GET", "/1.1/account/verify_credentials.json"), 15000);
        Device.quiet();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(twitter);
        // No token was saved, so the empty default comes back and the login panel stays.
        assertEquals("", preferences.getString("oauth_token", ""));
        assertEquals(0, loginSwitcher(twitter).getDisplayedChild());
    }

    @Test
    public void aStoredTokenWithoutItsAccountNameIsVerifiedAndShowsTheTimeline() throws Exception {
        // Removing only the stored account name, leaving the token, means the next screen must
        // verify the token before it can show the timeline child.
        signIn(openTwitter(), "fan");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .remove("TwitterUsernameNetco").commit();
        TwitterActivity again = openTwitter();
        Device.runUntil(() -> loginSwitcher(again).getDisplayedChild() == 1, 15000);
    }

    @Test
    public void aTokenTheServerRejectsBringsBackTheLoginPanel() throws Exception {
        // A stored token and account name make the screen open directly on the timeline child; the
        // server's refusal of the timeline request then turns the inner twitter_switcher back to
        // its login child 0.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("oauth_token", "revoked").putString("oauth_token_secret", "revoked")
                .putString("TwitterUsernameNetco", "fan").commit();
        TwitterActivity twitter = openTwitter();
        assertEquals(1, loginSwitcher(twitter).getDisplayedChild());
        ViewSwitcher timeline = (ViewSwitcher) twitter.findViewById(R.id.twitter_switcher);
        Device.runUntil(() -> requested("GET", "/1.1/statuses/user_timeline.json"), 15000);
        Device.runUntil(() -> timeline.getDisplayedChild() == 0, 15000);
        assertTrue(twitter.findViewById(R.id.twitter_login_button).isShown());
    }
}
