/*
 * Opens the match detail screen for the block item's match, passing the match as a parcelable and
 * the competition code in a Bundle.
 */
package com.galvimex.andcafhub.fragments;

import android.os.Bundle;
import android.view.View;

import com.galvimex.andcafhub.intents.ActivityIntents;

final class MatchDetailClickListener implements View.OnClickListener {

    final BlockFragmentItem blockItem;

    MatchDetailClickListener(BlockFragmentItem blockFragmentItem) {
        blockItem = blockFragmentItem;
    }

    @Override
    public final void onClick(View v) {
        Bundle args = new Bundle();
        args.putParcelable("match", blockItem.mMatch);
        // The competition's code field is sent under the key competitionId.
        args.putInt("competitionId", blockItem.mCompetition.code);
        blockItem.startActivity(ActivityIntents.matchDetailIntent(blockItem.getActivity(), args));
    }
}
