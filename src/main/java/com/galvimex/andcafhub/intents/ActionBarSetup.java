/*
 * Turns on title, logo, home icon and up navigation on a support ActionBar and sets the launcher
 * drawable as its icon.
 */
package com.galvimex.andcafhub.intents;

import android.support.v7.app.ActionBar;

import com.galvimex.andcafhub.R;

public final class ActionBarSetup {

    public static void styleActionBar(ActionBar actionBar) {
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setIcon(R.drawable.ic_launcher);
    }
}
