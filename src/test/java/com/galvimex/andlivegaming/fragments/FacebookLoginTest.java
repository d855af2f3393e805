package com.galvimex.andlivegaming.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;
import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.phone.gameconnect.LGHomeActivity;
import com.galvimex.andcafhub.phone.gameconnect.LGLoginActivity;
import com.galvimex.andcafhub.testing.Device;
import com.galvimex.andlivegaming.navigation.UserPrefs;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.GameRoutes;
import standin.StandinServer;

/**
 * Logging in with Facebook: once the Facebook SDK hands over the gamer's profile, a gamer unknown to
 * the game is registered under his Facebook e-mail and logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule quiet = com.galvimex.andcafhub.testing.Device.quietAfter();

    @Test
    public void anUnknownFacebookUserIsRegisteredAndLoggedIn() throws Exception {
        StandinServer.stop();
        StandinServer server = StandinServer.start();
        LGLoginActivity login = Device.launch(LGLoginActivity.class, new android.content.Intent());
        LoginFragment fragment = (LoginFragment) login.getSupportFragmentManager().findFragmentById(R.id.loginFragment);
        GraphUser user = GraphObject.Factory.create(new JSONObject()
                .put("id", "4242").put("first_name", "Musa").put("last_name", "Bello").put("email", "musa@fans.example"), GraphUser.class);
        fragment.onReceiveUserFacebook(user);
        Device.runUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 15000);
        assertEquals(LGHomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("musa.bello", GameRoutes.current().nickname(UserPrefs.getUserId(login)));
        Device.runUntil(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/faye/my_credentials")), 5000);
    }
}
