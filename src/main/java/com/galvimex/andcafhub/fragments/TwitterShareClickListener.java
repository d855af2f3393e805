/*
 * On click, shares the app's share text through the Twitter app, or shows a short toast saying it
 * isn't installed when no activity accepts the intent.
 */
package com.galvimex.andcafhub.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galvimex.andcafhub.R;

final class TwitterShareClickListener implements View.OnClickListener {

    final ShareAppFragment fragment;

    TwitterShareClickListener(ShareAppFragment shareAppFragment) {
        fragment = shareAppFragment;
    }

    @Override
    public final void onClick(View v) {
        final Intent twitterIntent = new Intent(Intent.ACTION_SEND);
        final String urlToShare = fragment.getText();
        twitterIntent.putExtra(Intent.EXTRA_TEXT, urlToShare);
        // With the package set, no chooser appears; if that one app is absent, startActivity
        // throws ActivityNotFoundException and the catch shows the toast.
        twitterIntent.setPackage("com.twitter.android");
        twitterIntent.setType("text/plain");

        try {
            fragment.startActivity(twitterIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(
                    fragment.getActivity(),
                    fragment.getString(R.string.ch_share_twitter_isnt_installed),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
