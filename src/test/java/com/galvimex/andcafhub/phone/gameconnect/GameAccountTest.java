/*
 * Robolectric tests of the game's account flow, driving the real screens through Device and
 * checking what the app asks of the StandinServer. Every test gets a new server from the game()
 * rule, which the other game test classes reuse. enter() walks from the splash to the game's login
 * screen, and logIn() builds on it to fill the e-mail form and open the screen that follows.
 * Assertions read the server's recorded requests, the preferences through UserPrefs, and the
 * dialogs, field errors and intents Robolectric captured.
 */
package com.galvimex.andcafhub.phone.gameconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.facebook.Session;
import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.SplashActivity;
import com.galvimex.andcafhub.phone.HomeActivity;
import com.galvimex.andcafhub.testing.Device;
import com.galvimex.andlivegaming.navigation.UserPrefs;
import com.galvimex.faye.FayeClient;

import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.RuleChain;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import standin.StandinServer;

/**
 * The game's accounts: entering the game, logging in, registering, the profile and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class GameAccountTest {
    /**
     * JUnit needs the rule field to be public and non-static; each test class builds its own chain
     * from game().
     */
    @org.junit.Rule
    public final org.junit.rules.TestRule game = game();

    /**
     * Reassigned by the rule before each test, so asked() and the other game test classes that
     * read it see only the current test's requests.
     */
    static StandinServer server;

    /**
     * The game tests' rule: a fresh stand-in server before each test; after it, the Facebook session is
     * closed, the last requests come back and the live messages stop.
     */
    static TestRule game() {
        // As the outer rule, quietAfter's after() runs last: once the inner after() has closed the
        // Facebook session and shut Faye down, it waits again and then pauses the screens left
        // open.
        return RuleChain.outerRule(Device.quietAfter()).around(new ExternalResource() {
            @Override
            protected void before() throws Exception {
                // Stops any running server before starting a new one, so a test never sees another
                // test's data or requests.
                StandinServer.stop();
                server = StandinServer.start();
                // Tests wait for FayeClient log lines; clearing the log keeps an earlier test's
                // line from ending that wait too early.
                ShadowLog.clear();
            }

            @Override
            protected void after() {
                // A session exists only if a test opened one, for example through
                // openFacebookSession; closing it here keeps it out of the next test.
                if (Session.getActiveSession() != null) {
                    Session.getActiveSession().closeAndClearTokenInformation();
                }
                // the last requests come back first: the live messages that they may start stop too
                Device.quiet();
                FayeClient.shutDown(RuntimeEnvironment.getApplication());
                // Runs whatever the shutdown queued on the main looper or as a started service
                // before the next test begins.
                Device.run();
            }
        });
    }

    /** Whether the app has called the stand-in on a path ending so. */
    static boolean asked(String pathEnd) {
        // Checks every recorded request on any host by path suffix, so asked("login_by_email") is
        // true for any path ending that way.
        return server.requests().stream().anyMatch(r -> r.path.endsWith(pathEnd));
    }

    /**
     * Enters the game as the app does: from the launcher's splash to the home screen, its Fanzone tab,
     * the game's button; the login screen runs the platform check first.
     */
    static LGLoginActivity enter() {
        // The same explicit launcher intent the system would send, aimed at SplashActivity.
        Activity splash = Device.launch(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // Moves the main looper's clock 3 s forward so that work the splash posted with a delay of
        // up to 3 s runs before its next screen is followed.
        Device.advance(3000);
        // The cast fails the test if the splash opened anything but the home screen.
        HomeActivity home = (HomeActivity) Device.follow(splash);
        ViewPager tabs = (ViewPager) home.findViewById(R.id.viewPager);
        // Position 1 is the Fanzone page; running the looper afterwards lets the pager attach that
        // page's fragment.
        tabs.setCurrentItem(1);
        Device.run();
        // The tag FragmentPagerAdapter gives each page, "android:switcher:<pager id>:<position>",
        // locates the fragment at position 1.
        Fragment fanzone = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
        fanzone.getView().findViewById(R.id.gameConnect).performClick();
        LGLoginActivity login = (LGLoginActivity) Device.follow(home);
        // Waits up to 5 s for the can_play request, then runs the looper once more so the response
        // is handled before the login screen is returned.
        Device.runUntil(() -> asked("/mobile/1/can_play"), 5000);
        Device.run();
        return login;
    }

    /** Logs in by e-mail from the login screen and returns the home screen it opens. */
    static LGHomeActivity logIn(String email, String password) {
        LGLoginActivity login = enter();
        ((EditText) login.findViewById(R.id.login_email)).setText(email);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.connexion).performClick();
        // Waits up to 10 s for the login screen to start another activity; follow() launches it,
        // and the cast fails the test if it is not the game's home.
        Device.runUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 10000);
        return (LGHomeActivity) Device.follow(login);
    }

    @Test
    public void aConnectedGamerGoesStraightToTheHomeScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the flag is already saved when the login screen reads
        // it; with it set, the login screen must finish and start the home without any input.
        app.getSharedPreferences("PREFS_LG", Context.MODE_PRIVATE).edit().putBoolean("nsapi_connected", true).commit();
        LGLoginActivity login = enter();
        Device.runUntil(login::isFinishing, 5000);
        assertEquals(LGHomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logInByEmailFetchesTheFayeCredentialsAndOpensTheHome() {
        LGHomeActivity home = logIn("amina@fans.example", "secret1");
        assertNotNull(home);
        Context app = RuntimeEnvironment.getApplication();
        // These values come from the server's login answer as the app saved them; only the token's
        // presence is checked, not its value.
        assertEquals("101", UserPrefs.getUserId(app));
        assertEquals("game", UserPrefs.getCredId(app));
        assertEquals("k3y", UserPrefs.getCredKey(app));
        assertNotNull(UserPrefs.getUserToken(app));
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndStaysOnTheLogin() {
        LGLoginActivity login = enter();
        ((EditText) login.findViewById(R.id.login_email)).setText("amina@fans.example");
        ((EditText) login.findViewById(R.id.login_password)).setText("wrong");
        login.findViewById(R.id.connexion).performClick();
        String error = login.getString(R.string.lg_errorMessage);
        // String.valueOf turns the dialog's CharSequence message into a String before the
        // comparison; the wait fails after 10 s if no dialog with that text appears.
        Device.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && error.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 10000);
        // No screen was started and no user id was saved.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(UserPrefs.getUserId(login));
    }

    @Test
    public void anEmptyPasswordShowsItsMessageAndSendsNothing() {
        LGLoginActivity login = enter();
        ((EditText) login.findViewById(R.id.login_email)).setText("amina@fans.example");
        // The password field stays empty.
        login.findViewById(R.id.connexion).performClick();
        Device.run();
        EditText password = (EditText) login.findViewById(R.id.login_password);
        // The error is a CharSequence, so it is converted to a String to compare it with the
        // resource text.
        assertEquals(login.getString(R.string.lg_invalid_password), String.valueOf(password.getError()));
        // The empty password is rejected before any login request is made.
        assertTrue(!asked("login_by_email"));
    }
}
