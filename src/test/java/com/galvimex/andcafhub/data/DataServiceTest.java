/*
 * Checks DataService's round trip with a small NewsScreen built on the data framework's base
 * activity. load() clears the result fields and sends a GET_ALL_NEWS request for one URL; the
 * success or error callback stores what came back and records whether it ran on the main looper.
 * setUp starts StandinServer and launches the screen, and await() polls until either callback has
 * fired. One test asks for a path that fails, the other loads the home feed and then loads it
 * again with the server stopped to get the cached answer.
 */
package com.galvimex.andcafhub.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.foxykeep.datadroid.activity.generic.GenericDataActivityCompat;
import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.bo.News;
import com.galvimex.andcafhub.testing.Device;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandinServer;

/**
 * A screen's request goes through DataService to its worker and the stand-in server, and the answer
 * comes back to the screen on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class DataServiceTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule quiet = com.galvimex.andcafhub.testing.Device.quietAfter();

    /** The app's home news feed. */
    private static String news() {
        // Read from resources so the test uses the same feed URL as the app.
        return RuntimeEnvironment.getApplication().getString(R.string.ch_news_home);
    }

    /** A screen on the framework's base class: shows its content, or its message on an error. */
    public static class NewsScreen extends GenericDataActivityCompat<WorkerType> {
        /**
         * Set by the success callback and cleared by load(), so await() can tell this request's
         * answer from an earlier one.
         */
        Bundle answer;
        boolean failed;
        /**
         * Starts true and is AND-ed in each callback, so one callback off the main looper leaves
         * it false for the rest of the test.
         */
        boolean onMainThread = true;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Child 0 is the loader with its progress bar and message text, child 1 a plain
            // content view; the error test reads loader_text back by id.
            ViewSwitcher switcher = new ViewSwitcher(this);
            switcher.setId(R.id.viewSwitcher);
            LinearLayout loader = new LinearLayout(this);
            ProgressBar progress = new ProgressBar(this);
            progress.setId(R.id.loader_progress);
            TextView text = new TextView(this);
            text.setId(R.id.loader_text);
            loader.addView(progress);
            loader.addView(text);
            switcher.addView(loader);
            switcher.addView(new TextView(this));
            setContentView(switcher);
        }

        @Override
        protected WorkerType getWorkerTypeByOrdinal(int ordinal) {
            // Maps a request's ordinal back to its constant, which relies on WorkerType's
            // declaration order.
            return WorkerType.values()[ordinal];
        }

        @Override
        public void onRequestFinishedSuccess(WorkerType workerType, Bundle resultData) {
            onMainThread &= Looper.myLooper() == Looper.getMainLooper();
            answer = resultData;
            com.foxykeep.datadroid.c.g.b(this);
        }

        @Override
        public void onRequestFinishedError(WorkerType workerType, Bundle resultData) {
            onMainThread &= Looper.myLooper() == Looper.getMainLooper();
            failed = true;
            com.foxykeep.datadroid.c.g.a(this, "No news");
        }

        void load(String url) {
            // Both fields are cleared first so await() waits for this request's callback, not the
            // previous one.
            answer = null;
            failed = false;
            loadRequest(WorkerType.GET_ALL_NEWS, BundleFactory.urlBundle(url));
            com.foxykeep.datadroid.c.g.a(this, 0);
        }
    }

    private NewsScreen screen;

    @Before
    public void setUp() throws Exception {
        StandinServer.start();
        screen = Device.launch(NewsScreen.class, new Intent());
    }

    @After
    public void tearDown() {
        StandinServer.stop();
    }

    private void await() {
        // Returns once either callback has run, then checks every callback so far ran on the main
        // thread.
        Device.runUntil(() -> screen.answer != null || screen.failed, 10000);
        assertTrue(screen.onMainThread);
    }

    private int shownChild() {
        return ((ViewSwitcher) screen.findViewById(R.id.viewSwitcher)).getDisplayedChild();
    }

    @Test
    public void anHttpErrorShowsTheScreensMessage() {
        // A path the server does not serve makes the request fail; the loader child stays shown
        // with the screen's message.
        screen.load("http://news.andcafhub.example/news/nowhere");
        await();
        assertTrue(screen.failed);
        assertEquals(0, shownChild());
        assertEquals("No news", ((TextView) screen.findViewById(R.id.loader_text)).getText().toString());
    }

    @Test
    public void theCachedAnswerStandsInWhenTheServerIsDown() {
        screen.load(news());
        await();
        ArrayList<News> fresh = screen.answer.getParcelableArrayList("result");
        // With the server stopped the second load cannot reach the network, so its answer is
        // marked FromCache and holds the same list as the first load.
        StandinServer.stop();
        screen.load(news());
        await();
        assertTrue(screen.answer.getBoolean("FromCache"));
        ArrayList<News> cached = screen.answer.getParcelableArrayList("result");
        assertEquals(fresh.size(), cached.size());
        assertEquals(fresh.get(0).title, cached.get(0).title);
        assertNotNull(cached.get(0).link);
    }
}
