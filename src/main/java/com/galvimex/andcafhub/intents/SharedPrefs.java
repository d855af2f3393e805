/*
 * Stores the chosen text size as a float under TEXT_SIZE in the app-private PREFS file.
 */
package com.galvimex.andcafhub.intents;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefs {

    public static void saveTextSize(Context context, float size) {
        final SharedPreferences mPrefs = context.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        final SharedPreferences.Editor mPrefsEditor = mPrefs.edit();
        mPrefsEditor.putFloat("TEXT_SIZE", size);
        // commit writes synchronously and returns whether it succeeded; that result is dropped
        // here.
        mPrefsEditor.commit();
    }
}
