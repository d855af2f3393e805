/*
 * Walks the app's screens as a user who only waits would see them. It starts StandinServer,
 * resolves the launcher activity, launches it, lets it settle, saves a PNG snapshot and prints its
 * visible texts, then follows whichever activity that screen started next. The loop ends when a
 * screen starts nothing or names a class that cannot be loaded. The screens counter carries over
 * between rounds, so file names number the screens in the order they were reached.
 */
package com.galvimex.andcafhub;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.andcafhub.testing.Device;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.StandinServer;

/**
 * The start (README): runs the app from its launcher activity under Robolectric, with the stand-in
 * servers running, saves a PNG of each screen it reaches under target/screens and prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Incremented before use, so the first file is named 1-, then 2-, and so on.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        StandinServer.start();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) throws if no launcher activity is declared for this package.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0);
        // Setting the class name explicitly means every intent the loop reads, including the
        // first, has a component to load.
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Intent next = launcher;
        while (next != null) {
            Class<? extends Activity> type;
            try {
                type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("== " + next.getComponent().getClassName() + " is not in the build yet");
                // A class that cannot be loaded ends the walk without failing the test.
                return;
            }
            Activity screen = Device.launch(type, next);
            settle();
            show(screen);
            // Advancing before asking for the next started activity lets a screen that moves on by
            // itself after a delay still be followed.
            Device.advance(3000);
            // This is null when the screen started nothing, which ends the loop.
            next = shadowOf(screen).getNextStartedActivity();
        }
    }

    /** Lets the screen's requests come back, as a person waits for a screen to fill. */
    private static void settle() throws InterruptedException {
        // Each round calls Device.advance and also sleeps 50 ms of real time, at most about 60
        // rounds in 3 s, so replies coming in on other threads have time to land.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            Device.advance(50);
            Thread.sleep(50);
        }
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A view that has not been laid out reports a size of 0, and createBitmap rejects 0, so
        // each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, (++screens) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getName() + " (" + png + ")");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // Only VISIBLE views are printed: INVISIBLE and GONE both stop the descent into that whole
        // subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
