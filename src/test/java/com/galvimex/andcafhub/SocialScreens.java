package com.galvimex.andcafhub;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvimex.andcafhub.fragments.MenuFragment;
import com.galvimex.andcafhub.testing.Device;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.shadows.ShadowActivity;

import standin.StandinServer;

/** The way to the social screens from the app's start, and the sign-in pages as a user answers them. */
final class SocialScreens {
    private SocialScreens() {
    }

    /** Starts the app from its launcher activity and opens the screen of that row of the menu tab. */
    static Activity openMenuRow(int position) {
        // Launches SplashActivity directly instead of resolving the launcher intent.
        Activity splash = Device.launch(SplashActivity.class, new Intent());
        // 3.5 s lets the splash screen move on to the home screen.
        Device.advance(3500);
        FragmentActivity home = (FragmentActivity) Device.follow(splash);
        assertNotNull("the splash screen opens the home screen", home);
        MenuFragment menu = null;
        // If more than one MenuFragment is attached, the last one found is used.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MenuFragment) {
                menu = (MenuFragment) fragment;
            }
        }
        assertNotNull("the home screen holds the menu tab", menu);
        click((ListView) menu.getView().findViewById(R.id.listView), position);
        Activity screen = Device.follow(home);
        assertNotNull("the menu row opens a screen", screen);
        return screen;
    }

    /** Taps the row at that position of a list. */
    static void click(AdapterView<?> list, int position) {
        // A tall 480×4000 layout makes the list create child views for its rows, which getChildAt
        // needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // Children are indexed from the first visible position, not from adapter position 0.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        Device.run();
    }

    /** Opens the activity that was started for a result, and hands its result back when it has finished. */
    static Activity openForResult(Activity from) {
        // Takes the next queued start-for-result; each call uses one up.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("a screen was opened for a result", request);
        try {
            return Device.launch(Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class),
                    request.intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void returnResult(Activity from, Activity opened) {
        // The result is delivered only after the opened screen has finished, as the platform would
        // do.
        Device.runUntil(opened::isFinishing, 15000);
        shadowOf(from).receiveResult(new Intent().setComponent(opened.getComponentName()),
                shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        Device.run();
    }

    /** Waits for the web view's page, reads it from the server, and follows the link with that text. */
    static String linkOnPage(WebView webView, String text) throws Exception {
        Device.runUntil(() -> shadowOf(webView).getLastLoadedUrl() != null, 15000);
        String page;
        // The page is fetched over HTTP because the Robolectric web view renders nothing.
        try (InputStream in = new URL(shadowOf(webView).getLastLoadedUrl()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The link text is quoted so regex characters in it match literally, and it must be the
        // anchor's whole text.
        Matcher link = Pattern.compile("href=\"([^\"]*)\">" + Pattern.quote(text) + "<").matcher(page);
        assertTrue(page, link.find());
        // Undoes the HTML escaping of & in query strings.
        String url = link.group(1).replace("&amp;", "&");
        // Calls the app's web view client as if the user had tapped the link.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
        Device.run();
        return url;
    }

    /** Whether the stand-in server has been sent a request that matches. */
    static boolean requested(Predicate<StandinServer.Request> match) {
        // Any failure while reading the requests fails the test as an AssertionError.
        try {
            for (StandinServer.Request request : StandinServer.start().requests()) {
                if (match.test(request)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
