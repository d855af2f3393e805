package com.galvimex.andcafhub.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.testing.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens nothing starts (issue 6): credits, a web page and a league's teams open with their intent. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule quiet = com.galvimex.andcafhub.testing.Device.quietAfter();

    @Test
    public void creditWebViewAndTeamsOpen() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        assertTrue(Screens.texts(Device.launch(CreditActivity.class, new Intent(app, CreditActivity.class)))
                .contains(app.getString(R.string.app_name)));

        WebViewActivity web = Device.launch(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("url", "http://www.andcafhub.example/credits"));
        assertEquals("http://www.andcafhub.example/credits",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        TeamsActivity teams = Device.launch(TeamsActivity.class, new Intent(app, TeamsActivity.class)
                .putExtra("league_name", app.getString(R.string.ch_menu_caf_champ)));
        assertTrue(Screens.texts(teams).contains(app.getString(R.string.utils_loader_message)));
    }
}
