/*
 * Sends an already connected user from the calling activity to home. When the stored
 * nsapi_connected flag is true it opens home and finishes the caller; otherwise it does nothing.
 */
package com.galvimex.andlivegaming.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class ConnectionChecker {

    public static void finishIfConnected(Activity pActivity) {
        final SharedPreferences lPrefs = pActivity.getSharedPreferences("PREFS_LG", Context.MODE_PRIVATE);
        if (lPrefs.getBoolean("nsapi_connected", false)) {
            Navigator.openHome(pActivity);
            pActivity.finish();
        }
    }
}
