package com.foxykeep.datadroid.b;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The notifications the app shows; cleared when the user logs out.
 */
public final class c {

    private final NotificationManager mManager;

    private c(Context context) {
        mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * A new instance on every call; instances share no state.
     */
    public static c i(Context context) {
        return new c(context);
    }

    public void removeAll() {
        // Cancels every notification this app has posted.
        mManager.cancelAll();
    }
}
