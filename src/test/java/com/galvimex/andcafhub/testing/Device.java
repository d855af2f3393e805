package com.galvimex.andcafhub.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.junit.rules.RuleChain;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import standin.StandinServer;

/**
 * Does what a device does for the app under Robolectric: runs the services it starts, runs its main
 * looper, starts the activities it asks for, and waits for answers from the network.
 */
public final class Device {
    /**
     * One controller per service class name, reused for every later start. The map is static and
     * outlives a test, so startService rebuilds an entry built for another application.
     */
    private static final Map<String, ServiceController<? extends Service>> SERVICES = new HashMap<>();
    /** The activities launched and not left yet. */
    private static final Map<Activity, ActivityController<? extends Activity>> RESUMED = new HashMap<>();
    /**
     * Shared by all services and never reset, so each start gets a new id: 1, 2, 3 and on, across
     * tests.
     */
    private static int startId;

    private Device() {
    }

    /** Runs the main looper and the started services until the condition holds, or fails after the timeout. */
    public static void runUntil(BooleanSupplier condition, long timeoutMs) {
        // The condition is checked after a first run even with a timeout of 0. The deadline is
        // wall-clock time, not the looper's clock.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            run();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMs + " ms");
            }
            try {
                // Real time for the request threads to make progress between runs.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs what is due on the main looper and every service started so far. */
    public static void run() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        boolean more = true;
        // Idling can start services, and starting one can post to the looper, so both repeat until
        // no started service is left.
        while (more) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = app.getNextStartedService();
            more = intent != null;
            if (more) {
                startService(intent);
            }
        }
    }

    /**
     * A rule that lets the requests still running when a test ends come back to its screens before the
     * test is over, then leaves its screens, so that nothing reaches the next test's screens.
     */
    public static TestRule quietAfter() {
        return new ExternalResource() {
            @Override
            protected void after() {
                // Answers land while the screens are still resumed; only then are they paused.
                quiet();
                // A copy, since leave removes from the map being walked.
                for (Activity left : RESUMED.keySet().toArray(new Activity[0])) {
                    leave(left);
                }
            }
        };
    }

    /**
     * The quiet rule, with the stand-in servers started before each test and stopped after it, so that
     * the next test's data starts anew.
     */
    public static TestRule standIn() {
        return RuleChain.outerRule(quietAfter()).around(new ExternalResource() {
            @Override
            protected void before() throws Exception {
                StandinServer.start();
            }

            @Override
            protected void after() {
                StandinServer.stop();
            }
        });
    }

    /** Runs the device until the app's running requests have come back. */
    public static void quiet() {
        runUntil(() -> !busy(), 20000);
    }

    /** Pauses an activity that finished itself once another one is in front, or that a test ends on. */
    private static void leave(Activity activity) {
        ActivityController<? extends Activity> controller = RESUMED.remove(activity);
        if (controller != null) {
            controller.pause();
        }
    }

    private static boolean busy() {
        // Busy while any thread has a DataDroid WorkerService frame, or any method named
        // doInBackground, on its stack.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith("com.foxykeep.datadroid.service.WorkerService")
                        || frame.getMethodName().equals("doInBackground")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lets the main looper's clock run on, as time passes on a device. */
    public static void advance(long ms) {
        // Runs what came due in that time, then the services it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        run();
    }

    @SuppressWarnings("unchecked")
    private static void startService(Intent intent) {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> controller = SERVICES.get(name);
        try {
            // A controller from an earlier test's application is rebuilt for the current one.
            if (controller == null || controller.get().getApplication() != RuntimeEnvironment.getApplication()) {
                controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                SERVICES.put(name, controller);
            }
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // Called on the service directly, so a service already built gets every later start.
        controller.get().onStartCommand(intent, 0, ++startId);
    }

    /** Starts an activity as the system would, through create, start and resume. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Kept so that quietAfter or follow can pause it later.
        RESUMED.put(controller.get(), controller);
        // Handles the services and posts that the launch left behind.
        run();
        return controller.get();
    }

    /**
     * Opens the activity that the app asked for last, or null when it asked for none; the one it leaves is
     * paused if it finished itself.
     */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) {
        // Taking the intent clears it, so a second call does not open it again.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The finished one is paused before the next is launched and resumed, as on a device.
            if (from.isFinishing()) {
                leave(from);
            }
            return launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
