/*
 * Robolectric tests of the gaming screens: registering, editing the profile and logging out,
 * changing the password and avatar, earned badges, another gamer's profile opened from the
 * ranking, and the rules page. Screens are reached through GameAccountTest.enter or logIn, and
 * each next screen is taken with Device.follow or Device.launch. The outcome is checked against
 * the server side: GameRoutes.current holds the nicknames, passwords, avatars and trophies, and
 * GameAccountTest.asked tells whether a path was requested. Waits use Device.runUntil with a 10000
 * ms limit, because the screens reach the server in the background.
 */
package com.galvimex.andcafhub.phone.gameconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.testing.Device;
import com.galvimex.andlivegaming.fragments.SubscribeFragment;
import com.galvimex.andlivegaming.navigation.UserPrefs;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import standin.GameRoutes;

/**
 * Registering, the gamer's profile and logging out, badges, another gamer's profile and the game's
 * web pages.
 */
@RunWith(RobolectricTestRunner.class)
public class GameProfileTest {
    /**
     * Every test runs inside the rule GameAccountTest.game returns, which provides the server
     * state that GameRoutes.current reads.
     */
    @org.junit.Rule
    public final org.junit.rules.TestRule game = GameAccountTest.game();

    /**
     * Sets the text directly with no key events, so any text watchers on the field still fire but
     * no keyboard is involved.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aNewGamerRegistersAndIsLoggedIn() {
        LGLoginActivity login = GameAccountTest.enter();
        login.findViewById(R.id.subscribe).performClick();
        LGRegisterActivity register = (LGRegisterActivity) Device.follow(login);
        type(register, R.id.name, "Okafor");
        type(register, R.id.first_name, "Ngozi");
        type(register, R.id.login, "Ngozi");
        type(register, R.id.email, "ngozi@fans.example");
        type(register, R.id.password, "secret4");
        type(register, R.id.password_confirm, "secret4");
        register.findViewById(R.id.birthday).performClick();
        SubscribeFragment form = (SubscribeFragment) register.getSupportFragmentManager()
                .findFragmentById(R.id.subscribeFragment);
        // Calls the fragment's date callback as the picker would; months count from 0, so month 4
        // is May, and the last check expects 1990-05-12.
        form.onDateSet(form.mDatePickerDialog, 1990, 4, 12);
        register.findViewById(R.id.radioFemale).performClick();
        ((android.widget.RadioButton) register.findViewById(R.id.cgu_radio)).setChecked(true);
        register.findViewById(R.id.save_button).performClick();
        // Registration finishes asynchronously, so the test waits for the home screen to be
        // started instead of checking right after the click.
        Device.runUntil(() -> shadowOf(register).peekNextStartedActivity() != null, 10000);
        assertEquals(LGHomeActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertTrue(GameAccountTest.asked("/api/1/users/_/subscribe"));
        // The user id saved in UserPrefs must match the server account that received the chosen
        // nickname.
        assertEquals("Ngozi", GameRoutes.current().nickname(UserPrefs.getUserId(register)));
        // Takes the form fields of the first request whose path ends in /subscribe.
        java.util.Map<String, String> sent = GameAccountTest.server.requests().stream().filter(r -> r.path.endsWith("/subscribe"))
                .findFirst().get().form();
        String birthDate = sent.get("birth_date");
        assertEquals("female", sent.get("gender"));
        String stored = register.getSharedPreferences("PREFS_LG", android.content.Context.MODE_PRIVATE).getString("user_password", null);
        // The saved password must exist but must not contain the typed text.
        assertTrue(stored != null && !stored.contains("secret4"));
        // birth_date is sent as milliseconds since the epoch and formatted here in the default
        // time zone, which gives back the date picked above.
        assertEquals("1990-05-12", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(Long.parseLong(birthDate))));
    }

    @Test
    public void theGamerRenamesHimselfThenLogsOut() {
        LGHomeActivity home = GameAccountTest.logIn("amina@fans.example", "secret1");
        // The edit button gets its listener only once the profile has loaded, so clicking earlier
        // would do nothing.
        Device.runUntil(() -> home.findViewById(R.id.edit_profile).hasOnClickListeners(), 10000);
        home.findViewById(R.id.edit_profile).performClick();
        Activity profile = Device.follow(home);
        assertEquals(LGEditProfileActivity.class, profile.getClass());
        type(profile, R.id.login_edit_profile, "AminaD");
        profile.findViewById(R.id.save_edit_profile).performClick();
        // Waits until the server holds the new nickname for the logged-in account.
        Device.runUntil(() -> "AminaD".equals(GameRoutes.current().nickname("101")), 10000);

        profile.findViewById(R.id.logout_edit_profile).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Logging out clears the stored user id; Device.run then lets the home screen finish.
        Device.runUntil(() -> UserPrefs.getUserId(profile) == null, 10000);
        Device.run();
        assertTrue(home.isFinishing());
        assertTrue(GameAccountTest.asked("/api/1/users/_/logout"));
    }

    @Test
    public void theGamerChangesHisPasswordAndUploadsAnAvatar() throws Exception {
        LGHomeActivity home = GameAccountTest.logIn("amina@fans.example", "secret1");
        Device.runUntil(() -> home.findViewById(R.id.edit_profile).hasOnClickListeners(), 10000);
        home.findViewById(R.id.edit_profile).performClick();
        Activity profile = Device.follow(home);
        type(profile, R.id.login_edit_profile, "Amina");
        type(profile, R.id.password_edit_profile, "secret9");
        type(profile, R.id.password_confirm_edit_profile, "secret9");
        profile.findViewById(R.id.save_edit_profile).performClick();
        Device.runUntil(() -> GameRoutes.current().passwordIs("101", "secret9"), 10000);

        profile.findViewById(R.id.avatar_edit_profile).performClick();
        // Tapping the avatar starts a gallery pick, and its intent is kept so the result can be
        // delivered back to it.
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File image = File.createTempFile("avatar", ".png");
        // An 8 by 8 PNG is written to a temporary file so that the upload has a real image to
        // read.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(image));
        Uri picked = Uri.parse("content://gallery.example/images/7");
        // The fake cursor answers the screen's query for the picked item: it always has a first
        // row, the DATA column is at index 0, and any string read returns the temporary file's
        // path.
        shadowOf(profile.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                return MediaStore.Images.Media.DATA.equals(column) ? 0 : -1;
            }

            @Override
            public String getString(int column) {
                return image.getAbsolutePath();
            }

            @Override
            public void close() {
            }
        });
        // Delivers the pick result as the gallery would, which leads the screen to query the
        // cursor and upload the file.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Device.runUntil(() -> GameRoutes.current().avatarUrl("101") != null, 10000);
    }

    @Test
    public void anEarnedBadgeOpensItsScreenAndAnotherGamersProfileOpensFromTheRanking() throws Exception {
        GameEventsTest.homeListening("amina@fans.example", "secret1");
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Drains the activities started so far, so the next started one can only be the badge
        // screen.
        while (app.getNextStartedActivity() != null) {
            // the screens opened so far
        }
        GameRoutes.current().awardTrophy("101", "t2");
        // Advances time so the home screen can notice the newly awarded trophy.
        Device.advance(1000);
        Device.runUntil(() -> app.peekNextStartedActivity() != null, 10000);
        Activity badge = Device.launch(LGBadgeActivity.class, app.getNextStartedActivity());
        TextView name = (TextView) badge.findViewById(R.id.trophy_name);
        Device.runUntil(() -> "First answer".equals(name.getText().toString()), 10000);
        // the badge's own picture, not the default one: the image loader hands it on a moment after it is in
        ImageView picture = (ImageView) badge.findViewById(R.id.trophy_image);
        // The image loader sets the badge picture a moment later, so each check first advances 100
        // ms; the drawable must come from a resource other than the default trophy.
        Device.runUntil(() -> {
            Device.advance(100);
            return picture.getDrawable() != null
                    && shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.lg_default_trophy;
        }, 10000);

        Activity ranking = Device.launch(LGRankingActivity.class, new Intent());
        ListView list = (ListView) ranking.findViewById(R.id.list);
        // The ranking has loaded once its adapter holds the 3 gamers from the server.
        Device.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3, 10000);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity other = Device.follow(ranking);
        assertEquals(LGUserProfileActivity.class, other.getClass());
        // Opening the other gamer's profile fetches both that gamer's trophies and their past
        // events.
        Device.runUntil(() -> GameAccountTest.asked("/mobile/1/gamers/102/trophies")
                && GameAccountTest.asked("/mobile/1/gamers/102/competitions/c1/events/_/past_events"), 10000);
        Device.runUntil(() -> "Kofi".equals(((TextView) other.findViewById(R.id.name)).getText().toString()), 10000);
    }

    @Test
    public void theRulesOpenInTheGamesWebPage() {
        LGHomeActivity home = GameAccountTest.logIn("amina@fans.example", "secret1");
        home.findViewById(R.id.rulesBtn).performClick();
        Activity page = Device.follow(home);
        assertEquals(LGWebviewBackgroundActivity.class, page.getClass());
        WebView web = (WebView) page.findViewById(R.id.webview);
        // The rules page loads the address kept in the lg_rules_url string resource.
        assertEquals(page.getString(R.string.lg_rules_url), shadowOf(web).getLastLoadedUrl());
    }
}
