/*
 * Shows either a Twitter login view or a CafTwitterFragment, using a ViewSwitcher whose child 0 is
 * shown on failure and child 1 on success. On creation, a stored access token plus a saved screen
 * name leads straight to the connected state. A token without a name, or a return from
 * TwitterConnexionActivity, triggers a VERIFY_TWITTER_CREDS request. A successful verify stores
 * the user's profile and tokens in the TwitterProvider user table, saves the screen name in
 * default preferences and switches to the connected view. A missing result switches back to login.
 */
package com.galvimex.andcafhub.phone;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataUpActivity;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andcafhub.fragments.CafTwitterFragment;
import com.galvimex.twitternetcolib.AccountListener;
import com.galvimex.twitternetcolib.NetUtils;
import com.galvimex.twitternetcolib.TwitterConnexionActivity;
import com.galvimex.twitternetcolib.utils.Preferences;
import com.galvimex.twitternetcolib.bo.TwitterUser;
import com.galvimex.twitternetcolib.db.TwitterProvider;
import com.galvimex.twitternetcolib.db.TwitterUserColumns;

public class TwitterActivity extends NetcoDataUpActivity implements
    AccountListener {

    /** Request code for the Twitter connection screen */
    public static final int REQUEST_CODE_TWITTER = 90;

    /**
     * Set true when a token is found or verification succeeds, and false on failure or when
     * accounts are removed.
     */
    private boolean mIsConnected = false;
    /**
     * Only onTwitterAuthFailed and onTwitterAuthSuccess change the displayed child.
     */
    private ViewSwitcher mViewSwitcher;

    /**
     * Holds the CafTwitterFragment created on the latest successful authentication.
     */
    private Fragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState, boolean isInParallax) {
        super.onCreate(savedInstanceState, isInParallax);

        mViewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);

        // The login control stays wired whichever child is shown, and each tap goes through
        // startAuthentication.
        findViewById(R.id.twitter_login).setOnClickListener(
            new TwitterLoginClickListener(this));

        // Both the token check and the username check read default shared preferences. The
        // TwitterUsernameNetco key is written only after a successful verify, so a saved name
        // skips the network request.
        if (NetUtils.hasAccessToken(PreferenceManager
            .getDefaultSharedPreferences(this))) {
            mIsConnected = true;
            if (!TextUtils.isEmpty(PreferenceManager
                .getDefaultSharedPreferences(this)
                .getString("TwitterUsernameNetco", null))) {
                onTwitterAuthSuccess();
            } else {
                // The stored token is checked; the verify request's outcome then arrives in
                // onRequestFinishedSuccess.
                loadRequest(WorkerType.VERIFY_TWITTER_CREDS, null);
            }
            return;
        } else {
            // Without a token, the login view is shown.
            onTwitterAuthFailed();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.layout_activity_twitter);
    }

    // Logic callbacks

    @Override
    public void onRequestFinishedSuccess(WorkerType requestType, Bundle data) {
        switch (requestType) {
            case VERIFY_TWITTER_CREDS:
                // The worker is expected to put a TwitterUser under the key result. A missing
                // value, or one with an empty screenName, counts as failure.
                TwitterUser result = data.getParcelable("result");

                if (result != null && !TextUtils.isEmpty(result.screenName)) {
                    // Token and secret come from the library's preferences and are stored in the
                    // same row as the profile fields.
                    String token = Preferences.getAccessToken(this);
                    String tokenSecret = Preferences.getAccessTokenSecret(this);
                    Uri twitterUri = TwitterProvider.getContentUri(this,
                        "TwitterUser");
                    ContentValues values = new ContentValues();
                    values.put("location", result.location);
                    values.put("default_profile", result.defaultProfile);
                    values.put("statuses_count", result.statusesCount);
                    values.put("profile_background_tile", result.profileBackgroundTile);
                    values.put("lang", result.language);
                    values.put("profile_link_color", result.profileLinkColor);
                    values.put("id", result.id);
                    values.put("following", result.following);
                    values.put("favourites_count", result.favouritesCount);
                    values.put("protected", result.protectedAccount);
                    values.put("profile_text_color", result.profileTextColor);
                    values.put("contributors_enabled", result.contributorsEnabled);
                    values.put("verified", result.verified);
                    values.put("description", result.description);
                    values.put("name", result.name);
                    values.put("profile_sidebar_border_color", result.profileSidebarBorderColor);
                    values.put("profile_background_color", result.profileBackgroundColor);
                    values.put("created_at", result.createdAt);
                    values.put("default_profile_image", result.defaultProfileImage);
                    values.put("followers_count", result.followersCount);
                    values.put("profile_image_url_https", result.profileImageUrlHttps);
                    values.put("geo_enabled", result.geoEnabled);
                    values.put("profile_background_image_url", result.profileBackgroundImageUrl);
                    values.put("profile_background_image_url_https", result.profileBackgroundImageUrlHttps);
                    values.put("follow_request_sent", result.followRequestSent);
                    values.put("url", result.url);
                    values.put("utc_offset", result.utcOffset);
                    values.put("time_zone", result.timeZone);
                    values.put("notifications", result.notifications);
                    values.put("profile_use_background_image", result.profileUseBackgroundImage);
                    values.put("friends_count", result.friendsCount);
                    values.put("profile_sidebar_fill_color", result.profileSidebarFillColor);
                    values.put("friends_count", result.friendsCount);
                    values.put("profile_sidebar_fill_color", result.profileSidebarFillColor);
                    values.put("screen_name", result.screenName);
                    values.put("id_str", result.idStr);
                    values.put("profile_image_url", result.profileImageUrl);
                    values.put("show_all_inline_media", result.showAllInlineMedia);
                    values.put("is_translator", result.translator);
                    values.put("listed_count", result.listedCount);
                    values.put("TWITTERUSER_OAUTH_TOKEN", token);
                    values.put("TWITTERUSER_OAUTH_TOKEN_SECRET", tokenSecret);
                    // The user's id selects the row: a null cursor or zero rows leads to an
                    // insert, and otherwise the row is updated with the same where clause.
                    String where = "id = '" + result.id + "'";
                    Cursor c = getContentResolver().query(twitterUri,
                        TwitterUserColumns.PROJECTION, where, null, null);
                    if (c == null || c.getCount() == 0) {
                        getContentResolver().insert(twitterUri, values);
                    } else {
                        getContentResolver().update(twitterUri, values, where, null);
                    }
                    // The cursor serves only for its count, so it is closed once the insert or
                    // update is done.
                    if (c != null) {
                        c.close();
                    }
                    // commit writes synchronously, so the next onCreate finds the name and skips
                    // verification.
                    PreferenceManager.getDefaultSharedPreferences(this).edit()
                        .putString("TwitterUsernameNetco", result.screenName).commit();
                    onTwitterAuthSuccess();
                } else {
                    onTwitterAuthFailed();
                }
                // Runs after both success and failure, so the options menu is rebuilt for the new
                // connection state.
                invalidateOptionsMenu();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFinishedError(WorkerType requestType, Bundle data) {
        // A failed verify changes nothing: mIsConnected and the displayed child stay as they were.
        switch (requestType) {
            case VERIFY_TWITTER_CREDS:
                break;
            default:
                break;
        }
    }

    /**
     * Called through TwitterLoginClickListener. When com.foxykeep.datadroid.c.g.k returns false, a
     * toast is shown instead of opening the connection screen, whose result returns in
     * onActivityResult under REQUEST_CODE_TWITTER.
     */
    @Override
    public void startAuthentication() {
        if (!com.foxykeep.datadroid.c.g.k(TwitterActivity.this)) {
            Toast.makeText(TwitterActivity.this,
                getString(R.string.ch_twitter_not_connected), Toast.LENGTH_SHORT)
                .show();
        } else {
            startActivityForResult(new Intent(TwitterActivity.this,
                TwitterConnexionActivity.class), REQUEST_CODE_TWITTER);
        }
    }

    private void onTwitterAuthFailed() {
        mIsConnected = false;
        mViewSwitcher.setDisplayedChild(0);
    }

    /**
     * Each call commits a new fragment with replace into R.id.container, so a repeated success
     * swaps the fragment instead of stacking a second one.
     */
    private void onTwitterAuthSuccess() {
        mIsConnected = true;
        mViewSwitcher.setDisplayedChild(1);
        // The broadcast carries no extras, so receivers learn only that a user connected.
        sendBroadcast(new Intent("com.galvimex.andcanal.TwitterUserConnected"));
        FragmentTransaction ft = getSupportFragmentManager()
            .beginTransaction();
        mFragment = CafTwitterFragment
            .newInstance(TwitterActivity.this);
        ft.replace(R.id.container, mFragment).commit();
    }

    /**
     * Verifies the credentials again when the Twitter connection screen returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code, including a cancelled screen, leads to a verify. The verify outcome
        // alone then decides which view is shown.
        if (requestCode == REQUEST_CODE_TWITTER) {
            accountChanged();
        }
    }

    /**
     * The account change is verified again with the server, so the stored profile and the view
     * follow from the verify response.
     */
    @Override
    public void accountChanged() {
        loadRequest(WorkerType.VERIFY_TWITTER_CREDS, null);
    }

    @Override
    public void accountsRemoved() {
        // Only the flag is reset; the displayed child, the fragment and the stored preferences are
        // left as they are.
        mIsConnected = false;
    }
}
