package com.galvimex.andcafhub.phone.gameconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.galvimex.andcafhub.testing.Device;
import com.galvimex.andlivegaming.navigation.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GameRoutes;

/**
 * Logging in with Facebook: once Facebook's dialog has opened the session, the login screen asks Facebook who the
 * user is and logs him in to the game, registering him under his Facebook e-mail when the game does not know him.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest {
    /**
     * The game rule closes the Facebook session this test opens, so the next test does not start
     * logged in.
     */
    @org.junit.Rule
    public final org.junit.rules.TestRule game = GameAccountTest.game();

    /** Enters the game, opens the session that the user's approval gives and returns the home screen that opens. */
    private static LGHomeActivity logInWithFacebook(String token) {
        LGLoginActivity login = GameAccountTest.enter();
        GameLeaguesTest.openFacebookSession(token);
        // The login asks Facebook and then the game before opening the home, so it gets 15 s, more
        // than the 10 s an e-mail login gets.
        Device.runUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 15000);
        Activity home = Device.follow(login);
        assertEquals(LGHomeActivity.class, home.getClass());
        return (LGHomeActivity) home;
    }

    @Test
    public void anUnknownFacebookUserIsRegisteredAndLoggedIn() {
        LGHomeActivity home = logInWithFacebook("fb-musa");
        assertEquals("musa.bello", GameRoutes.current().nickname(UserPrefs.getUserId(home)));
        assertEquals("fb.musa@fans.example",
                home.getSharedPreferences("PREFS_LG", Context.MODE_PRIVATE).getString("user_email", null));
    }

    @Test
    public void aKnownFacebookUserLogsInToHisGamer() {
        LGHomeActivity home = logInWithFacebook("fb-sara");
        // A gamer the game already knows keeps his id, 103, and no registration request is sent.
        assertEquals("103", UserPrefs.getUserId(home));
        assertFalse(GameAccountTest.asked("/api/1/users/_/subscribe"));
    }
}
