/*
 * Robolectric tests of the ranking and private-league screens reached from the buttons under the
 * game's home. fromHome() logs in, waits for the three events and then follows the chosen button's
 * screen. Creating a league needs a Facebook session, which openFacebookSession() opens with a
 * given token. Each change is then checked in GameRoutes.current(): who owns which league name,
 * and whether it still exists.
 */
package com.galvimex.andcafhub.phone.gameconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.testing.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import standin.GameRoutes;

/**
 * Rankings and private leagues, from the buttons under the home's event list.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLeaguesTest {
    /**
     * A new server for every test, so leagues created, renamed or deleted by one test are gone in
     * the next.
     */
    @org.junit.Rule
    public final org.junit.rules.TestRule game = GameAccountTest.game();

    /** Opens the screen behind one of the buttons under the home's event list. */
    private static Activity fromHome(String email, String password, int button) {
        // Waiting for the three events first means the home has loaded before its button is
        // pressed.
        LGHomeActivity home = GameAccountTest.logIn(email, password);
        ListView events = (ListView) home.findViewById(R.id.list);
        Device.runUntil(() -> events.getAdapter() != null && events.getAdapter().getCount() == 3, 10000);
        home.findViewById(button).performClick();
        return Device.follow(home);
    }

    private static int count(ListView list) {
        // Returns -1 while the list has no adapter yet, so a wait for a count never mistakes an
        // unloaded list for an empty one.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    @Test
    public void theOverallRankingListsTheGamersByScore() {
        Activity ranking = fromHome("amina@fans.example", "secret1", R.id.ranking);
        assertEquals(LGRankingActivity.class, ranking.getClass());
        ListView list = (ListView) ranking.findViewById(R.id.list);
        // The ranking is requested as the first page, limited to 30 gamers, and the test waits for
        // three rows.
        Device.runUntil(() -> count(list) == 3, 10000);
        assertTrue(GameAccountTest.asked("/competitions/c1/ranking/_/pages/p1/l30"));
        // Kofi heads the list, so the ranking is ordered by score with the highest first.
        assertEquals("Kofi", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void aGamerOnFacebookCreatesALeagueImportsHisFriendsAndIsAskedWhomToInvite() {
        Activity create = createLeagueOnFacebook();
        // The save button must be visible before it is pressed.
        assertEquals(android.view.View.VISIBLE, create.findViewById(R.id.save_button).getVisibility());
        ((EditText) create.findViewById(R.id.league_name)).setText("Derby friends");
        create.findViewById(R.id.save_button).performClick();
        // the request dialog needs Facebook's service: the test stops once it is shown
        Device.runUntil(() -> ShadowDialog.getLatestDialog() instanceof WebDialog, 10000);
        // The league was saved with Kofi's user id, 102, as its owner.
        assertEquals("102", GameRoutes.current().leagueOwner("Derby friends"));
        // The friends import request carries the Facebook token opened for Kofi.
        assertTrue(GameAccountTest.asked("/api/1/facebook/_/import_network/fb-kofi"));
    }

    /** Kofi, logged in to Facebook, opens the league creation from his leagues. */
    private static Activity createLeagueOnFacebook() {
        Activity leagues = fromHome("kofi@fans.example", "secret2", R.id.leagues);
        // The session is opened after the leagues screen is showing and before the create menu
        // item is clicked, so the creation screen starts with it already open.
        openFacebookSession("fb-kofi");
        shadowOf(leagues).clickMenuItem(R.id.menu_create_league);
        return Device.follow(leagues);
    }

    /** The session Facebook's login button would open once the user approves: creating a league needs one. */
    static void openFacebookSession(String token) {
        // Builds a test-user access token with only the email permission and no expiry or refresh
        // time, then opens it as the active session with no callback.
        Session.openActiveSessionWithAccessToken(RuntimeEnvironment.getApplication(), AccessToken.createFromExistingAccessToken(
                token, null, null, AccessTokenSource.TEST_USER, Collections.singletonList("email")), null);
    }

    @Test
    public void aLeagueWithoutANameIsNotCreated() {
        Activity create = createLeagueOnFacebook();
        // The league name is left empty.
        create.findViewById(R.id.save_button).performClick();
        Device.run();
        assertEquals(create.getString(R.string.lg_league_name_too_short), ShadowToast.getTextOfLatestToast());
        // A name that is too short is refused on the phone, with no request to create a league.
        assertFalse(GameAccountTest.asked("/mobile/1/private_leagues"));
    }

    @Test
    public void aLeagueShowsItsRankingAndItsOwnerDeletesIt() {
        Activity leagues = fromHome("kofi@fans.example", "secret2", R.id.leagues);
        ListView list = (ListView) leagues.findViewById(R.id.list);
        // Kofi belongs to exactly one league, the one renamed or deleted below.
        Device.runUntil(() -> count(list) == 1, 10000);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = Device.follow(leagues);
        assertEquals(LGLeagueDetailActivity.class, detail.getClass());
        // The league's ranking is requested as its first page of up to 30 gamers.
        Device.runUntil(() -> GameAccountTest.asked("/private_leagues/l1/ranking/_/pages/p1/l30"), 10000);
        shadowOf(detail).clickMenuItem(R.id.menu_delete_league);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Deletion happens only after the positive button of the confirmation dialog is pressed.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The league's owner becomes null once the server no longer has the league.
        Device.runUntil(() -> GameRoutes.current().leagueOwner("Office league") == null, 10000);
    }

    @Test
    public void aLeagueIsRenamed() {
        Activity leagues = fromHome("kofi@fans.example", "secret2", R.id.leagues);
        ListView list = (ListView) leagues.findViewById(R.id.list);
        Device.runUntil(() -> count(list) == 1, 10000);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = Device.follow(leagues);
        shadowOf(detail).clickMenuItem(R.id.menu_modify_league);
        Activity modify = Device.follow(detail);
        assertEquals(LGModifyLeagueActivity.class, modify.getClass());
        EditText name = (EditText) modify.findViewById(R.id.league_name);
        // The new name replaces the old one; the server then lists an owner under it.
        name.setText("Office cup");
        modify.findViewById(R.id.save_button).performClick();
        Device.runUntil(() -> GameRoutes.current().leagueOwner("Office cup") != null, 10000);
    }
}
