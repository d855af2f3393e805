/*
 * Follows the app from the launcher to the home screen. It checks that the manifest's launcher
 * activity is SplashActivity, and that the splash shows the ch_version string, a space, then the
 * package's versionName. It also checks that the splash starts HomeActivity and finishes only
 * after more than 2000, and no more than 3000, of Device.advance's time.
 */
package com.galvimex.andcafhub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.galvimex.andcafhub.phone.HomeActivity;
import com.galvimex.andcafhub.testing.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the launcher's splash shows its version line, then hands over to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule quiet = com.galvimex.andcafhub.testing.Device.quietAfter();

    @Test
    public void splashShowsVersionThenOpensHome() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // get(0) takes the first match, so the next assertion fails if another activity is listed
        // first.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        assertEquals(SplashActivity.class.getName(), info.activityInfo.name);

        Activity splash = Device.launch(SplashActivity.class, launcher.setClassName(app, info.activityInfo.name));
        String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals(app.getString(R.string.ch_version) + " " + versionName,
                ((TextView) splash.findViewById(R.id.version)).getText().toString());

        // The two advances bracket the hand-over: nothing may start by 2000, and HomeActivity must
        // have started by 3000, so moving the splash's delay outside that window fails this test.
        Device.advance(2000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        Device.advance(1000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The splash must also be finishing, not just have started the next screen.
        assertTrue(splash.isFinishing());
    }
}
