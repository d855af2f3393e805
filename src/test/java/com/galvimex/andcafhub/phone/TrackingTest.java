/*
 * Opens the home screen and checks that two of its tabs carry a SASBannerView banner and that the
 * app's analytics tracker recorded the expected screen views. The tracker is taken from the
 * application by the tracking ID string resource, and each recorded hit's screenName is gathered
 * for the check.
 */
package com.galvimex.andcafhub.phone;

import static org.junit.Assert.assertTrue;

import com.galvimex.andcafhub.NetcoApplication;
import com.galvimex.andcafhub.R;
import com.google.android.gms.analytics.Tracker;
import com.smartadserver.android.library.SASBannerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ads and tracking: the tabs' banners and screen views go to the ad and analytics stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule quiet = com.galvimex.andcafhub.testing.Device.quietAfter();

    @Test
    public void homeTabsShowBannersAndReportTheirScreens() throws Exception {
        HomeActivity home = Screens.home();
        assertTrue(Screens.page(home, 0).getView().findViewById(R.id.banner) instanceof SASBannerView);
        assertTrue(Screens.page(home, 2).getView().findViewById(R.id.banner) instanceof SASBannerView);

        // getTracker with the same ID string returns the tracker the screens reported to, so its
        // recorded hits can be inspected.
        Tracker tracker = ((NetcoApplication) home.getApplication()).getTracker(home.getString(R.string.ga_trackingId));
        List<String> screens = new ArrayList<>();
        for (Map<String, String> hit : tracker.hits) {
            screens.add(hit.get("screenName"));
        }
        // containsAll ignores order and extra hits; the collected names are the failure message,
        // so a miss shows what was reported.
        assertTrue(screens.toString(), screens.containsAll(Arrays.asList(home.getString(R.string.track_caf),
                home.getString(R.string.track_fanzone), home.getString(R.string.track_caf_tv),
                home.getString(R.string.track_menu))));
    }
}
