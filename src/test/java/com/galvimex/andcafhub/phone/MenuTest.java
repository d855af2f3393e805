/*
 * Checks the menu tab's rows and the fanzone tab's game button. menuRowsOpenTheirScreens clicks
 * each of the first ten rows in turn, takes the started activity from Device.follow and compares
 * its class with a table, where null means the row starts no activity; rows sharing a class are
 * told apart by their extras.
 */
package com.galvimex.andcafhub.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.phone.gameconnect.LGLoginActivity;
import com.galvimex.andcafhub.testing.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu tab and the fanzone tab's button. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule quiet = com.galvimex.andcafhub.testing.Device.quietAfter();

    @Test
    public void menuRowsOpenTheirScreens() throws Exception {
        HomeActivity home = Screens.home();
        ListView menu = (ListView) Screens.page(home, 3).getView().findViewById(R.id.listView);
        // Entry i is the activity row i must open; rows 1 and 4 reuse the classes of rows 0 and 3
        // and differ by the extras checked below.
        Class<?>[] opens = {LeagueDetailActivity.class, LeagueDetailActivity.class, null, FacebookPageActivity.class,
                FacebookPageActivity.class, TwitterActivity.class, null, SettingActivity.class, ShareAppActivity.class,
                CGUActivity.class};
        for (int row = 0; row < opens.length; row++) {
            // getChildAt(row) returns a child only while that row is laid out on screen.
            menu.performItemClick(menu.getChildAt(row), row, row);
            Activity opened = Device.follow(home);
            if (opens[row] == null) {
                assertNull(opened);
            } else {
                assertEquals(opens[row], opened.getClass());
            }
            // Row 1 is the Confederation Cup league and row 4 its Facebook page.
            if (row == 1) {
                assertEquals(home.getString(R.string.ch_menu_caf_confed), opened.getIntent().getStringExtra("league_name"));
            } else if (row == 4) {
                assertEquals(home.getString(R.string.ch_facebook_confederation_cup),
                        opened.getIntent().getStringExtra("URL_FACEBOOK"));
            }
        }
    }

    @Test
    public void fanzoneButtonOpensTheGame() throws Exception {
        HomeActivity home = Screens.home();
        View fanzone = Screens.page(home, 1).getView();
        Activity game = Screens.tap(home, fanzone.findViewById(R.id.gameConnect));
        assertEquals(LGLoginActivity.class, game.getClass());
    }
}
