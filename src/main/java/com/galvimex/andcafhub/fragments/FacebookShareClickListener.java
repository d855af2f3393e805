/*
 * On click, shares the app's Play Store link through the Facebook app, or shows a short toast if
 * no activity accepts the intent.
 */
package com.galvimex.andcafhub.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.intents.ActivityIntents;

final class FacebookShareClickListener implements View.OnClickListener {

    final ShareAppFragment fragment;

    FacebookShareClickListener(ShareAppFragment shareAppFragment) {
        fragment = shareAppFragment;
    }

    @Override
    public final void onClick(View v) {
        final Intent facebookIntent = new Intent(Intent.ACTION_SEND);
        // Unlike the mail and Twitter buttons, only the bare store URL is sent, not the templated
        // share text from getText.
        final String urlToShare = ActivityIntents.getPlayStoreUrl(fragment.getActivity());
        facebookIntent.putExtra(Intent.EXTRA_TEXT, urlToShare);
        // Setting the package limits delivery to that one app, so no chooser appears and a missing
        // app surfaces as ActivityNotFoundException.
        facebookIntent.setPackage("com.facebook.katana");
        facebookIntent.setType("text/plain");

        try {
            fragment.startActivity(facebookIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(
                    fragment.getActivity(),
                    fragment.getString(R.string.ch_share_facebook_isnt_installed),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
