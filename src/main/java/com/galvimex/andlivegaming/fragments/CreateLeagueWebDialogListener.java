/*
 * Handles the result of the Facebook invite web dialog for the create-league fragment. An error or
 * cancel shows a toast and finishes the host activity. Otherwise the friend ids returned by the
 * dialog are collected into the fragment's selectedIds, a GET_ALL_FRIENDS_NSAPI request follows
 * when any were found, and a toast reports whether a request id came back.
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
import java.util.Iterator;

final class CreateLeagueWebDialogListener implements WebDialog.OnCompleteListener {
    final CreateLeagueFragment fragment;

    CreateLeagueWebDialogListener(CreateLeagueFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.facebook.widget.WebDialog.OnCompleteListener
    public final void onComplete(Bundle values, FacebookException error) {
        // A cancel differs from other failures only in the toast text; both close the activity.
        if (error != null) {
            if (error instanceof FacebookOperationCanceledException) {
                Toast.makeText(this.fragment.getActivity().getApplicationContext(), ColorResources.inviteNotSent, 0).show();
            } else {
                Toast.makeText(this.fragment.getActivity().getApplicationContext(), ColorResources.inviteError, 0).show();
            }
            this.fragment.getActivity().finish();
            return;
        }
        try {
            // A fresh list replaces any earlier selection, so ids from a previous invite are not
            // kept.
            this.fragment.selectedIds = new ArrayList<>();
            // the dialog returns the invited friends' ids under keys containing "to"
            for (String key : values.keySet()) {
                // Matching is by substring, so keys to[0] and to[1] add two ids while the key
                // request adds none.
                if (key.contains("to")) {
                    this.fragment.selectedIds.add(values.getString(key));
                }
            }
            Iterator<String> it = this.fragment.selectedIds.iterator();
            while (it.hasNext()) {
                String v = it.next();
                Log.d("Zed", v);
            }
            // The friends request runs only when at least one id was collected.
            if (this.fragment.selectedIds.size() > 0) {
                this.fragment.loadRequest(RequestType.GET_ALL_FRIENDS_NSAPI, null);
            }
            if (values.getString("request") != null) {
                Toast.makeText(this.fragment.getActivity().getApplicationContext(), ColorResources.inviteSent, 0).show();
            } else {
                Toast.makeText(this.fragment.getActivity().getApplicationContext(), ColorResources.inviteNotSent, 0).show();
            }
        } catch (Exception e) {
            Toast.makeText(this.fragment.getActivity().getApplicationContext(), ColorResources.inviteNotSent, 0).show();
        }
    }
}
