package com.galvimex.andcafhub.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.foxykeep.datadroid.activity.DataFragment;
import com.foxykeep.datadroid.activity.generic.GenericDataActivityCompat;
import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.bo.News;
import com.galvimex.andcafhub.testing.Device;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandinServer;

/**
 * A screen's request goes through DataService to its worker and the stand-in server, and the answer
 * comes back to the screen on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class DataServiceTest {

    /** The app's home news feed. */
    private static String news() {
        return RuntimeEnvironment.getApplication().getString(R.string.ch_news_home);
    }

    /** A screen on the framework's base class: shows its content, or its message on an error. */
    public static class NewsScreen extends GenericDataActivityCompat<WorkerType> {
        Bundle answer;
        boolean failed;
        boolean onMainThread = true;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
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

        void refreshEvery(long period) {
            addAutoRefresh(BundleFactory.urlBundle(news()), period, WorkerType.GET_ALL_NEWS);
        }

        void load(String url) {
            answer = null;
            failed = false;
            loadRequest(WorkerType.GET_ALL_NEWS, BundleFactory.urlBundle(url));
            com.foxykeep.datadroid.c.g.a(this, 0);
        }
    }

    /** A fragment on the int-keyed base class that keeps its results in memory. */
    public static class KeptNewsFragment extends DataFragment {
        Bundle answer;

        @Override
        public void onRequestFinishedSuccess(int requestType, Bundle resultData) {
            answer = resultData;
        }

        @Override
        public void onRequestFinishedError(int requestType, Bundle resultData) {
        }

        @Override
        public boolean saveInSoftMemoryRequest(int requestType) {
            return true;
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
        Device.runUntil(() -> screen.answer != null || screen.failed, 10000);
        assertTrue(screen.onMainThread);
    }

    private int shownChild() {
        return ((ViewSwitcher) screen.findViewById(R.id.viewSwitcher)).getDisplayedChild();
    }

    @Test
    public void newsComeBackToTheScreen() {
        screen.load(news());
        await();
        ArrayList<News> news = screen.answer.getParcelableArrayList("result");
        assertFalse(news.isEmpty());
        assertFalse(news.get(0).title.isEmpty());
        assertEquals(200, screen.answer.getInt("WORKER_RESPONSE_CODE"));
        assertFalse(screen.answer.getBoolean("FromCache"));
        assertEquals(1, shownChild());
    }

    @Test
    public void anHttpErrorShowsTheScreensMessage() {
        screen.load("http://news.andcafhub.example/news/nowhere");
        await();
        assertTrue(screen.failed);
        assertEquals(0, shownChild());
        assertEquals("No news", ((TextView) screen.findViewById(R.id.loader_text)).getText().toString());
    }

    @Test
    public void aRefusedConnectionEndsInError() {
        StandinServer.stop();
        screen.load(news());
        await();
        assertTrue(screen.failed);
        assertNull(screen.answer);
    }

    @Test
    public void theCachedAnswerStandsInWhenTheServerIsDown() {
        screen.load(news());
        await();
        ArrayList<News> fresh = screen.answer.getParcelableArrayList("result");
        StandinServer.stop();
        screen.load(news());
        await();
        assertTrue(screen.answer.getBoolean("FromCache"));
        ArrayList<News> cached = screen.answer.getParcelableArrayList("result");
        assertEquals(fresh.size(), cached.size());
        assertEquals(fresh.get(0).title, cached.get(0).title);
        assertNotNull(cached.get(0).link);
    }

    @Test
    public void autoRefreshRunsOnlyWhileResumed() throws Exception {
        ActivityController<NewsScreen> controller = Robolectric.buildActivity(NewsScreen.class).setup();
        screen = controller.get();
        screen.refreshEvery(30000);
        Device.advance(30000);
        await();
        assertEquals(1, newsRequests());
        controller.pause();
        Device.advance(60000);
        assertEquals(1, newsRequests());
        controller.resume();
        screen.answer = null;
        Device.advance(30000);
        await();
        assertEquals(2, newsRequests());
    }

    private static int newsRequests() throws Exception {
        int count = 0;
        for (StandinServer.Request request : StandinServer.start().requests()) {
            count += request.path.equals("/news/home") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void aKeptResultAnswersUntilInvalidated() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final KeptNewsFragment fragment = new KeptNewsFragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "news").commitNow();
        int type = WorkerType.GET_ALL_NEWS.ordinal();
        fragment.loadRequest(type, BundleFactory.urlBundle(news()), true);
        Device.runUntil(() -> fragment.answer != null, 10000);
        Bundle first = fragment.answer;
        fragment.loadRequest(type, BundleFactory.urlBundle(news()), true);
        Device.run();
        assertSame(first, fragment.answer);
        assertEquals(1, newsRequests());
        fragment.invalidateRequest(type);
        fragment.answer = null;
        fragment.loadRequest(type, BundleFactory.urlBundle(news()), true);
        Device.runUntil(() -> fragment.answer != null, 10000);
        assertEquals(2, newsRequests());
    }
}
