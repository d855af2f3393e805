/*
 * Maps a WorkerType to a small case number so a switch can branch on it, using a table indexed by
 * ordinal: REGISTER_MATCH_ALERT gives 1, UNREGISTER_MATCH_ALERT 2 and GET_MATCHES_ALERTS 3.
 */
package com.galvimex.andcafhub.fragments;

import com.galvimex.andcafhub.data.WorkerType;

final class AlertRequestSwitchMap {

    static final int[] switchMapArray;

    static {
        // The table is sized to every constant, so any type not listed reads 0. Each guarded
        // assignment below leaves its slot at 0 if that constant is absent at run time.
        switchMapArray = new int[WorkerType.values().length];

        try {
            switchMapArray[WorkerType.REGISTER_MATCH_ALERT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMapArray[WorkerType.UNREGISTER_MATCH_ALERT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMapArray[WorkerType.GET_MATCHES_ALERTS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
