/*
 * Drives the app under Robolectric through push registration, the server-published version check,
 * the settings push switch, per-match and per-competition alert subscriptions, and an incoming
 * push broadcast. Each test reaches its screens through Screens and Device. It then polls with
 * Device.runUntil on shared preferences, the alert table, the views or the request log, because
 * the work under test finishes asynchronously. The request log comes from StandinServer.start()
 * and is read through requests() and lastRequest(), so tests check what the app sent by method and
 * path pattern. setUp fixes the Android ID and opens GCM_PREFS, which the registration checks poll
 * for IS_REGISTERED.
 */
package com.galvimex.andcafhub.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.SplashActivity;
import com.galvimex.andcafhub.adapters.MatchViewHolder;
import com.galvimex.andcafhub.dialog.AlertsDialogFragment;
import com.galvimex.andcafhub.testing.Device;
import com.galvimex.andpush.GcmPrefs;
import com.galvimex.andpush.PushUtils;
import com.galvimex.andpush.db.AlertStore;
import com.galvimex.gsm.model.Match;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandinServer;

/** Push registration, the version check, the push switch, match alerts and pushed alerts. */
@RunWith(RobolectricTestRunner.class)
public class PushAlertsTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule standIn = com.galvimex.andcafhub.testing.Device.standIn();

    private Context app;
    private SharedPreferences gcmPrefs;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Fixes the secure Android ID so the registration body's device_uuid can be asserted as
        // "device-1".
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // The same preferences file the push library writes; IS_REGISTERED and
        // registrationIdVersion are read from here.
        gcmPrefs = app.getSharedPreferences("GCM_PREFS", Context.MODE_PRIVATE);
    }

    /**
     * Scans every recorded request and keeps overwriting found, so the result is the latest match
     * rather than the first; null when nothing matches.
     */
    private static StandinServer.Request lastRequest(String method, String path) {
        StandinServer.Request found = null;
        for (StandinServer.Request r : requests()) {
            // The path is a regular expression matched against the whole path, so callers pass
            // ".*" for the trailing segments they do not care about.
            if (r.method.equals(method) && r.path.matches(path)) {
                found = r;
            }
        }
        return found;
    }

    /**
     * Wraps the checked exception in an AssertionError so the lambdas passed to Device.runUntil
     * and streams can call it.
     */
    private static java.util.List<StandinServer.Request> requests() {
        try {
            return StandinServer.start().requests();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * PUTs the version record that the app's start-up check reads; it must run before
     * Screens.home() so the check sees it.
     */
    private static void publishVersion(int current, int min, String updateUrl) throws Exception {
        HttpURLConnection put = (HttpURLConnection) new URL(
                "http://push.andcafhub.example/applications/com.galvimex.andcafhub/android/version").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(new JSONObject().put("current_version", current).put("min_version", min)
                    .put("update_url", updateUrl).toString().getBytes(StandardCharsets.UTF_8));
        }
        // 204 No Content is the only accepted reply; anything else fails the test before the app
        // is launched.
        assertEquals(204, put.getResponseCode());
    }

    private HomeActivity registeredHome() throws Exception {
        HomeActivity home = Screens.home();
        // The default -1 keeps the loop waiting until registration has actually written 1, not
        // merely until the key is absent or zero.
        Device.runUntil(() -> gcmPrefs.getInt("IS_REGISTERED", -1) == 1, Screens.WAIT);
        return home;
    }

    @Test
    public void theStartRegistersTheDeviceWithGcmAndThePushApi() throws Exception {
        registeredHome();
        String token = GcmPrefs.getRegistrationId(app);
        // The body of the latest POST /devices carries the token, platform, device_uuid and bundle
        // that are checked below.
        JSONObject sent = new JSONObject(lastRequest("POST", "/devices").body);
        assertEquals(token, sent.getString("token"));
        assertEquals("android", sent.getString("platform"));
        assertEquals("device-1", sent.getString("device_uuid"));
        assertEquals(app.getPackageName(), sent.getString("bundle"));
        // Registration stores the app's version code alongside the token, so a later version
        // change can be detected.
        assertEquals(PushUtils.getVersionCode(app), gcmPrefs.getInt("registrationIdVersion", -1));
    }

    @Test
    public void aRegistrationThePushApiRefusesLeavesTheDeviceUnregistered() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // init is called directly on a bare activity with arguments the push API refuses; the wait
        // below ends only once IS_REGISTERED is stored as 0.
        PushUtils.init(activity, app.getString(R.string.gcm_sender_id), "not-the-secret");
        Device.runUntil(() -> gcmPrefs.getInt("IS_REGISTERED", -1) == 0, Screens.WAIT);
        assertNotNull(lastRequest("POST", "/devices"));
    }

    @Test
    public void anOlderAppOffersTheUpdateThatOpensTheStore() throws Exception {
        publishVersion(2, 1, "market://details?id=com.galvimex.andcafhub");
        HomeActivity home = Screens.home();
        // The version dialog appears only after the version request completes, so the test polls
        // for it.
        Device.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, Screens.WAIT);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.push_update_optional_message), shadowOf(dialog).getMessage().toString());
        // Accepting the update should both start an ACTION_VIEW intent for the published
        // update_url and finish the home screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.run();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.galvimex.andcafhub", store.getDataString());
        assertTrue(home.isFinishing());
    }

    @Test
    public void belowTheMinimumVersionTheUpdateIsRequired() throws Exception {
        publishVersion(3, 2, "");
        HomeActivity home = Screens.home();
        Device.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, Screens.WAIT);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.push_update_required_message), shadowOf(dialog).getMessage().toString());
        // A required update hides the negative button, so the only ways out are updating or
        // cancelling.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // Cancelling a required update still finishes the home screen, as the assertion below
        // checks.
        dialog.cancel();
        Device.run();
        assertTrue(home.isFinishing());
    }

    @Test
    public void thePushSwitchTurnsAlertsOffAndOnAndKeepsTheChoice() throws Exception {
        HomeActivity home = registeredHome();
        String token = GcmPrefs.getRegistrationId(app);
        ListView menu = (ListView) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":3").getView().findViewById(R.id.listView);
        // Clicks the row at position 7 of the menu tab's list, which opens the settings screen
        // followed next.
        menu.performItemClick(menu.getChildAt(7), 7, 7);
        Activity settings = Device.follow(home);
        SharedPreferences prefs = app.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        Switch push = (Switch) settings.findViewById(R.id.switchPush);
        // The switch starts on because registeredHome has already completed registration.
        assertTrue(push.isChecked());

        push.performClick();
        // MANUAL_ALERTS defaults to true here, so the loop ends only once false has really been
        // stored; switching off sends DELETE /devices/android/<token>.
        Device.runUntil(() -> !prefs.getBoolean("MANUAL_ALERTS", true), Screens.WAIT);
        assertNotNull(lastRequest("DELETE", "/devices/android/" + token));

        push.performClick();
        Device.runUntil(() -> prefs.getBoolean("MANUAL_ALERTS", false), Screens.WAIT);
        // Counts every request to /devices whatever its method; two means the start-up
        // registration plus one re-registration after switching on again.
        assertEquals(2, requests().stream().filter(r -> r.path.equals("/devices")).count());
    }

    /**
     * Opens the league screen from the home card, then its calendar, waiting first for the card's
     * "Nile Stars" text so the tap lands on loaded content.
     */
    private static Activity calendar(HomeActivity home) {
        View cl = home.findViewById(R.id.container2);
        Screens.waitForText(cl, "Nile Stars");
        Activity league = Screens.tap(home, cl.findViewById(R.id.detail));
        return Screens.tapText(league, league.getWindow().getDecorView(),
                league.getString(R.string.ch_competition_calendar));
    }

    /** The row of the match, or with id -1 the first row whose bell takes taps (an upcoming match). */
    private static MatchViewHolder row(View view, long matchId) {
        // Match rows keep a MatchViewHolder as their view tag, and the holder's alertsBox carries
        // the Match as its tag.
        if (view.getTag() instanceof MatchViewHolder) {
            MatchViewHolder holder = (MatchViewHolder) view.getTag();
            Match match = (Match) holder.alertsBox.getTag();
            // With -1 the first row whose bell is both clickable and enabled wins; otherwise the
            // match id must be equal.
            if (matchId == -1 ? holder.alertsButton.isClickable() && holder.alertsButton.isEnabled()
                    : match.id == matchId) {
                return holder;
            }
        }
        // Depth-first search in child order, so the first qualifying row in layout order is
        // returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MatchViewHolder found = row(((ViewGroup) view).getChildAt(i), matchId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The match's alert kept on the device (lineups, periods, scores), or null. */
    private static String storedAlert(Context context, long matchId) {
        // Looks up the match's row in the MatchAlerts table by id; a missing row yields null,
        // which the unsubscribe test waits for.
        try (Cursor c = context.getContentResolver().query(AlertStore.getTableUri(context, "MatchAlerts"), null,
                "id = ?", new String[] {String.valueOf(matchId)}, null)) {
            // Formats the three flags as "lineups,periods,scores", e.g. lineups and goals checked
            // with events unchecked gives "1,0,1".
            return c.moveToFirst() ? c.getInt(c.getColumnIndex("lineups")) + "," + c.getInt(c.getColumnIndex("periods"))
                    + "," + c.getInt(c.getColumnIndex("scores")) : null;
        }
    }

    @Test
    public void theBellOfAMatchSubscribesItsAlertsAndTheScreenShowsThemAgain() throws Exception {
        Activity calendar = calendar(registeredHome());
        View root = calendar.getWindow().getDecorView();
        Device.runUntil(() -> row(root, -1) != null, Screens.WAIT);
        MatchViewHolder holder = row(root, -1);
        long matchId = ((Match) holder.alertsBox.getTag()).id;

        holder.alertsButton.performClick();
        assertEquals(View.VISIBLE, holder.alertsBox.getVisibility());
        holder.lineupsCheckBox.setChecked(true);
        holder.goalsCheckBox.setChecked(true);
        holder.saveButton.performClick();
        // Waits for both the addmatch request and the stored row, since the request and the
        // database write complete independently.
        Device.runUntil(() -> lastRequest("GET", "/gsmsocceralertes/addmatch/" + matchId + "/.*") != null
                && storedAlert(app, matchId) != null, Screens.WAIT);
        assertEquals("1,0,1", storedAlert(app, matchId));

        // the screen opened again shows the match's saved alerts
        Activity again = Device.launch(CalendarActivity.class, calendar.getIntent());
        View rootAgain = again.getWindow().getDecorView();
        // The row can appear before its saved alerts are applied, so the wait also requires the
        // goals box to be checked.
        Device.runUntil(() -> row(rootAgain, matchId) != null && row(rootAgain, matchId).goalsCheckBox.isChecked(),
                Screens.WAIT);
        MatchViewHolder shown = row(rootAgain, matchId);
        assertTrue(shown.lineupsCheckBox.isChecked());
        assertFalse(shown.eventsCheckBox.isChecked());

        // all switches off unsubscribes it
        shown.alertsButton.performClick();
        shown.lineupsCheckBox.setChecked(false);
        shown.goalsCheckBox.setChecked(false);
        shown.saveButton.performClick();
        // Clearing every box makes save delete the stored row and send delmatch instead of
        // addmatch.
        Device.runUntil(() -> storedAlert(app, matchId) == null, Screens.WAIT);
        assertNotNull(lastRequest("GET", "/gsmsocceralertes/delmatch/" + matchId + "/.*"));
    }

    @Test
    public void theCalendarAlertsMenuSubscribesAllItsMatches() throws Exception {
        Activity calendar = calendar(registeredHome());
        View root = calendar.getWindow().getDecorView();
        Device.runUntil(() -> row(root, -1) != null, Screens.WAIT);
        // Any subscribable match will do; its id is kept to check the reloaded row after the
        // menu's save.
        long matchId = ((Match) row(root, -1).alertsBox.getTag()).id;

        shadowOf(calendar).clickMenuItem(R.id.alerts_menu);
        Device.run();
        // The alerts menu shows an AlertsDialogFragment registered under its TAG; the switches are
        // read from the dialog it owns.
        Dialog dialog = ((DialogFragment) ((android.support.v4.app.FragmentActivity) calendar)
                .getSupportFragmentManager().findFragmentByTag(AlertsDialogFragment.TAG)).getDialog();
        ((Switch) dialog.findViewById(R.id.lineups).findViewById(R.id.switch_button)).setChecked(true);
        ((Switch) dialog.findViewById(R.id.events).findViewById(R.id.switch_button)).setChecked(false);
        ((Switch) dialog.findViewById(R.id.goals).findViewById(R.id.switch_button)).setChecked(true);
        dialog.findViewById(R.id.save).performClick();
        Device.runUntil(() -> lastRequest("GET", "/gsmsocceralertes/addallmatch/.*") != null, Screens.WAIT);

        SharedPreferences prefs = app.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        int competition = app.getResources().getInteger(R.integer.cl_id_gsm);
        // Each getBoolean default is the opposite of the expected value, so a missing key fails
        // the assertion instead of passing by default.
        assertTrue(prefs.getBoolean("lineups" + competition, false));
        assertFalse(prefs.getBoolean("events" + competition, true));
        assertTrue(prefs.getBoolean("goals" + competition, false));
        // the calendar reloads with every match subscribed
        Device.runUntil(() -> row(root, matchId) != null && row(root, matchId).goalsCheckBox.isChecked(), Screens.WAIT);
        assertTrue(row(root, matchId).lineupsCheckBox.isChecked());
        assertFalse(row(root, matchId).eventsCheckBox.isChecked());
    }

    @Test
    public void aPushedAlertShowsANotificationThatOpensTheApp() throws Exception {
        // Builds a C2DM receive broadcast addressed by the package name as category; the content
        // extra is JSON whose aps.alert becomes the notification text.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra("content", new JSONObject().put("aps", new JSONObject().put("alert", "Goal for Nile Stars!")
                        .put("xid", "77").put("type", "news")).toString());
        app.sendBroadcast(push);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Device.runUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty(), Screens.WAIT);

        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.notificationTitle),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Goal for Nile Stars!", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's pending intent should start SplashActivity, so tapping it goes
        // through the normal app start.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
    }
}
