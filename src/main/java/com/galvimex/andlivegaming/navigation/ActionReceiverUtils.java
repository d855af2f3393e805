package com.galvimex.andlivegaming.navigation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Registers the receivers that close the login and register screens once the gamer is logged in
 * (the broadcast of AppUtils.userLoggedIntent).
 */
public final class ActionReceiverUtils {

    private ActionReceiverUtils() {
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver) {
        // The filter matches only on the action of the logged-in intent.
        context.registerReceiver(receiver, new IntentFilter(AppUtils.userLoggedIntent().getAction()));
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        // Throws IllegalArgumentException if the receiver is not registered with this context.
        context.unregisterReceiver(receiver);
    }
}
