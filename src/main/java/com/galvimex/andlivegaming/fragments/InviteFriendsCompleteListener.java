/*
 * Completion listener for the Facebook invite web dialog on the league detail screen. An error
 * ends in a toast, with its own message for a user cancel. On success it collects the invited ids
 * into the fragment's selectedIds list and requests the friend list when any were chosen. It then
 * toasts whether a request was sent.
 */
package com.galvimex.andlivegaming.fragments;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog;
import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.data.RequestType;

import java.util.ArrayList;
import java.util.Set;

final class InviteFriendsCompleteListener implements WebDialog.OnCompleteListener {

    final LeagueDetailFragment fragment;

    InviteFriendsCompleteListener(LeagueDetailFragment receiver) {
        fragment = receiver;
    }

    @Override
    public final void onComplete(Bundle values, FacebookException error) {
        // A user cancel arrives as FacebookOperationCanceledException and shares its message with
        // the success case that carries no "request" key.
        if (error != null) {
            if (error instanceof FacebookOperationCanceledException) {
                Toast.makeText(fragment.getActivity().getApplicationContext(),
                               ColorResources.qw,
                               Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(fragment.getActivity().getApplicationContext(),
                               ColorResources.pi,
                               Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                // The list is replaced on every completion, so ids from an earlier invite never
                // carry over, and it is already reset if anything below throws.
                fragment.selectedIds = new ArrayList<String>();
                Set<String> keys = values.keySet();
                for (String key : keys) {
                    // Matching is by substring, so every key containing "to" adds its string
                    // value.
                    if (key.contains("to")) {
                        fragment.selectedIds.add(values.getString(key));
                    }
                }
                for (String id : fragment.selectedIds) {
                    Log.d("Bob", id);
                }

                // An empty selection sends no request.
                if (fragment.selectedIds.size() > 0) {
                    fragment.loadRequest(RequestType.GET_ALL_FRIENDS_NSAPI, null);
                }

                // A "request" key in the result picks the sent message; without it the user sees
                // the same message as after a cancel.
                if (values.getString("request") != null) {
                    Toast.makeText(fragment.getActivity().getApplicationContext(),
                                   ColorResources.qx,
                                   Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(fragment.getActivity().getApplicationContext(),
                                   ColorResources.qw,
                                   Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Any exception in the success path, including one from a null values bundle, ends
                // with the cancel message.
                Toast.makeText(fragment.getActivity().getApplicationContext(),
                               ColorResources.qw,
                               Toast.LENGTH_SHORT).show();
            }
        }
    }
}
