package com.galvimex.andlivegaming.navigation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Registers the receivers that close the login and register screens once the gamer is logged in.
 */
public final class ActionReceiverUtils {

    public static final String ACTION_LOGGED = "gameconnect.ACTION_LOGGED";

    private ActionReceiverUtils() {
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver) {
        context.registerReceiver(receiver, new IntentFilter(ACTION_LOGGED));
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }
}
