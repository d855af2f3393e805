/*
 * Click listener that opens the profile editor for a gamer. On click it asks the fragment's
 * activity, as an EditUserProfileProvider, for the edit intent. It then adds the gamer's nickname
 * under "name" and starts the intent.
 */
package com.galvimex.andlivegaming.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.model.Gamer;

final class EditProfileClickListener implements View.OnClickListener {

    final Gamer gamer;
    final NetcoDataFragment fragment;

    EditProfileClickListener(Gamer pGamer, NetcoDataFragment pFragment) {
        gamer = pGamer;
        fragment = pFragment;
    }

    @Override
    public final void onClick(View pView) {
        final Gamer lGamer = gamer;
        final NetcoDataFragment lFragment = fragment;
        // If the gamer, fragment, activity, provider or intent is missing, the click ends without
        // any effect.
        if (lGamer != null && lFragment != null) {
            final Bundle lArgs = new Bundle();
            lArgs.putString("name", lGamer.nickname);
            final Context lContext = lFragment.getActivity();
            if (lContext != null && lContext instanceof EditUserProfileProvider) {
                final Intent lIntent = ((EditUserProfileProvider) lContext).getEditUserProfileIntent();
                if (lIntent != null) {
                    lIntent.putExtras(lArgs);
                    lContext.startActivity(lIntent);
                }
            }
        }
    }
}
