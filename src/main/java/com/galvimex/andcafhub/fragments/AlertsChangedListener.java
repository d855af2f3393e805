/*
 * Turns alert preferences for one match into a worker request on the owning BlockFragmentItem:
 * clearing all three flags unregisters the match alert, while any set flag registers it with the
 * flags bundled in.
 */
package com.galvimex.andcafhub.fragments;

import com.galvimex.andcafhub.callbacks.AlertListener;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andpush.utils.MatchBundles;

final class AlertsChangedListener implements AlertListener {

    final BlockFragmentItem blockItem;

    AlertsChangedListener(BlockFragmentItem blockFragmentItem) {
        blockItem = blockFragmentItem;
    }

    @Override
    public final void onAlertUpdate(long matchId, boolean wantPenalties, boolean wantPushSave,
            boolean wantGoal) {
        // For example, false, false, true registers a goal-only alert, while false, false, false
        // sends only the match id so that it is unregistered.
        if (!wantPenalties && !wantPushSave && !wantGoal) {
            blockItem.loadRequest(WorkerType.UNREGISTER_MATCH_ALERT,
                    MatchBundles.createBundle(matchId));
        } else {
            blockItem.loadRequest(WorkerType.REGISTER_MATCH_ALERT,
                    MatchBundles.createBundle(matchId, wantGoal, wantPushSave,
                            wantPenalties));
        }
    }
}
