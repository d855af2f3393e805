/*
 * Dialog button listener that shows progress on the league detail fragment, asks it to delete its
 * current league when one is loaded, and then cancels the dialog.
 */
package com.galvimex.andlivegaming.fragments;

import android.content.DialogInterface;
import android.os.Bundle;

import com.galvimex.andlivegaming.data.RequestType;

final class DeleteLeagueClickListener implements DialogInterface.OnClickListener {

    final LeagueDetailFragment fragment;

    DeleteLeagueClickListener(LeagueDetailFragment receiver) {
        fragment = receiver;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.showProgressDialog(true);
        if (fragment.mLeague != null) {
            String id = fragment.mLeague.id;
            Bundle params = new Bundle();
            // The league id reaches the DELETE_LEAGUE request under the "id" key.
            params.putString("id", id);
            fragment.loadRequest(RequestType.DELETE_LEAGUE, params);
        }
        // Runs whether or not a request was sent.
        dialog.cancel();
    }
}
