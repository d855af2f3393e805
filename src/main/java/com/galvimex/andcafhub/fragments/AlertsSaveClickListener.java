/*
 * Saves a match row's alert choices on click by passing the three checkbox states to the block
 * item's alert listener, then hides the alerts box.
 */
package com.galvimex.andcafhub.fragments;

import android.view.View;

final class AlertsSaveClickListener implements View.OnClickListener {

    final BlockFragmentItem blockItem;

    AlertsSaveClickListener(BlockFragmentItem blockFragmentItem) {
        blockItem = blockFragmentItem;
    }

    @Override
    public final void onClick(View v) {
        // The checkboxes map in order: lineups to wantPenalties, events to wantPushSave and goals
        // to wantGoal.
        blockItem.mOnAlertsChangedListener.onAlertUpdate(blockItem.mMatch.id,
                blockItem.matchViewHolder.lineupsCheckBox.isChecked(), blockItem.matchViewHolder.eventsCheckBox
                        .isChecked(), blockItem.matchViewHolder.goalsCheckBox.isChecked());
        blockItem.hideAlert();
    }
}
