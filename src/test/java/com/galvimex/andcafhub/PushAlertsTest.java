package com.galvimex.andcafhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;

import com.galvimex.andcafhub.testing.Device;
import com.galvimex.andpush.GcmPrefs;
import com.galvimex.andpush.PushUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandinServer;

/** Push registration, the version check and pushed alerts (issue 8). */
@RunWith(RobolectricTestRunner.class)
public class PushAlertsTest {
    private Context app;
    private SharedPreferences gcmPrefs;

    @Before
    public void setUp() throws Exception {
        StandinServer.start();
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        gcmPrefs = app.getSharedPreferences("GCM_PREFS", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        StandinServer.stop();
    }

    private Activity startPush(String secret) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PushUtils.init(activity, app.getString(R.string.gcm_sender_id), secret);
        return activity;
    }

    private StandinServer.Request lastRequest(String method, String path) throws Exception {
        StandinServer.Request found = null;
        for (StandinServer.Request r : StandinServer.start().requests()) {
            if (r.method.equals(method) && r.path.equals(path)) {
                found = r;
            }
        }
        return found;
    }

    private static void publishVersion(int current, int min, String updateUrl) throws Exception {
        HttpURLConnection put = (HttpURLConnection) new URL(
                "http://push.andcafhub.example/applications/com.galvimex.andcafhub/android/version").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(new JSONObject().put("current_version", current).put("min_version", min)
                    .put("update_url", updateUrl).toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(204, put.getResponseCode());
    }

    @Test
    public void registersTheDeviceWithGcmAndThePushApi() throws Exception {
        startPush(app.getString(R.string.nsapi_secret));
        Device.runUntil(() -> gcmPrefs.getInt("IS_REGISTERED", -1) == 1, 10000);

        String token = GcmPrefs.getRegistrationId(app);
        JSONObject sent = new JSONObject(lastRequest("POST", "/devices").body);
        assertEquals(token, sent.getString("token"));
        assertEquals("android", sent.getString("platform"));
        assertEquals("device-1", sent.getString("device_uuid"));
        assertEquals(PushUtils.getVersionCode(app), gcmPrefs.getInt("registrationIdVersion", -1));
    }

    @Test
    public void aRegistrationThePushApiRefusesLeavesTheDeviceUnregistered() throws Exception {
        startPush("not-the-secret");
        Device.runUntil(() -> gcmPrefs.getInt("IS_REGISTERED", -1) == 0, 10000);
        assertTrue(lastRequest("POST", "/devices") != null);
    }

    @Test
    public void anOlderAppOffersTheUpdateThatOpensTheStore() throws Exception {
        publishVersion(2, 1, "market://details?id=com.galvimex.andcafhub");
        Activity activity = startPush(app.getString(R.string.nsapi_secret));
        Device.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.push_update_optional_message),
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.run();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.galvimex.andcafhub", store.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void belowTheMinimumVersionTheUpdateIsRequired() throws Exception {
        publishVersion(3, 2, "");
        Activity activity = startPush(app.getString(R.string.nsapi_secret));
        Device.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.push_update_required_message),
                shadowOf(dialog).getMessage().toString());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.cancel();
        Device.run();
        assertTrue(activity.isFinishing());
    }
}
