package com.galvimex.andcafhub.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.SplashActivity;
import com.galvimex.andcafhub.testing.Device;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import standin.StandinServer;

/** The way into the app's screens for the tests: the start through the splash, and what a screen shows. */
final class Screens {
    /**
     * In milliseconds, the upper bound for every runUntil in these tests.
     */
    static final long WAIT = 20000;

    private Screens() {
    }

    /** The home screen, reached as the app reaches it: from the launcher's splash, after its countdown. */
    static HomeActivity home() throws Exception {
        // The server is started first so the app's first requests at launch reach it.
        StandinServer.start();
        return launchHome();
    }

    /** The home screen without starting the stand-in servers. */
    static HomeActivity launchHome() {
        Activity splash = Device.launch(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // The splash's countdown must fit in these 3000 ms, or follow finds no HomeActivity to
        // return.
        Device.advance(3000);
        return (HomeActivity) Device.follow(splash);
    }

    /** The stand-in's news of a section (home, nq, cc, cl), newest first, as its server sends them. */
    static List<JSONObject> news(String section) throws Exception {
        URLConnection connection = new URL("http://news.andcafhub.example/news/" + section).openConnection();
        try (InputStream in = connection.getInputStream()) {
            // A body without a "Results" array throws a JSONException.
            JSONArray results = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONArray("Results");
            List<JSONObject> out = new ArrayList<>();
            for (int i = 0; i < results.length(); i++) {
                out.add(results.getJSONObject(i));
            }
            return out;
        }
    }

    static List<String> titles(List<JSONObject> news) throws Exception {
        List<String> out = new ArrayList<>();
        for (JSONObject item : news) {
            out.add(item.getString("title"));
        }
        return out;
    }

    /** The fragment of the home screen's tab. */
    static Fragment page(HomeActivity home, int position) {
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives each
        // tab's fragment.
        return home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
    }

    /** Taps the view and opens the screen the tap asks for. */
    static Activity tap(Activity from, View view) {
        view.performClick();
        return opened(from);
    }

    /** Scrolls a list under the view to the row whose item is the text, as a finger would. */
    private static boolean scrollTo(View view, String text) {
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) {
                // Items are compared by String.valueOf, so only items whose toString is the text
                // are found. setSelection and Device.run lay the row out before withText looks for
                // it.
                if (text.equals(String.valueOf(list.getItemAtPosition(i)))) {
                    list.setSelection(i);
                    Device.run();
                    return withText(view, text) != null;
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (scrollTo(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens the app's screen that was asked for last; an intent for another app is left to be read. */
    private static Activity opened(Activity from) {
        Device.run();
        Intent next = shadowOf(from).peekNextStartedActivity();
        // With nothing started, or an intent with no component (meant for another app), this
        // returns null and leaves the intent queued for nextStarted.
        return next == null || next.getComponent() == null ? null : Device.follow(from);
    }

    /** The texts of the visible text views under the view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        // Hidden views and everything under them are skipped. Empty texts are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Waits, as a device runs on, until the view shows the text. */
    static void waitForText(View view, String text) {
        Device.runUntil(() -> texts(view).contains(text), WAIT);
    }

    /** The view showing the text, or null. */
    static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row or item that shows the text, as a finger would: the nearest view that takes taps. */
    static Activity tapText(Activity from, View root, String text) {
        // scrollTo is tried on every poll until the text is on screen.
        Device.runUntil(() -> withText(root, text) != null || scrollTo(root, text), WAIT);
        View view = withText(root, text);
        // Climbs to the nearest clickable ancestor but stops at a row of an AdapterView, because
        // list rows take taps through performItemClick rather than their own click listener.
        while (!view.isClickable() && !(view.getParent() instanceof AdapterView) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
            return opened(from);
        }
        return tap(from, view);
    }

    /**
     * Unlike the peek in opened, this removes the intent from the queue.
     */
    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
