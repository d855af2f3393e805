/*
 * Maps three alert WorkerTypes to case numbers through an ordinal-indexed table:
 * GET_MATCHES_ALERTS gives 1, REGISTER_MATCH_ALERT 2 and UNREGISTER_MATCH_ALERT 3. This numbering
 * differs from AlertRequestSwitchMap, so numbers from the two tables cannot be mixed.
 */
package com.galvimex.andcafhub.fragments;

import com.galvimex.andcafhub.data.WorkerType;

final class MatchAlertsRequestSwitchMap
{
    static final int[] $SwitchMap$com$galvimex$andcafhub$data$WorkerType;

    static
    {
        // Unlisted types keep 0, and each guarded assignment leaves its slot at 0 if the constant
        // is absent at run time.
        int[] mapping = new int[WorkerType.values().length];
        $SwitchMap$com$galvimex$andcafhub$data$WorkerType = mapping;
        try {
            $SwitchMap$com$galvimex$andcafhub$data$WorkerType[WorkerType.GET_MATCHES_ALERTS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$galvimex$andcafhub$data$WorkerType[WorkerType.REGISTER_MATCH_ALERT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$galvimex$andcafhub$data$WorkerType[WorkerType.UNREGISTER_MATCH_ALERT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
