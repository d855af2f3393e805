/*
 * Shows a Twitter feed for one fixed account on top of a library fragment that takes its account
 * from arguments. The factory fills the name and title arguments from string resources. Once the
 * view exists, the header text and image are set again from those resources and the launcher icon.
 * On start, a screen view is reported to analytics when the application object can supply a
 * tracker.
 */
package com.galvimex.andcafhub.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.TrackerProvider;
import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.twitternetcolib.fragments.TwitterWithButtonsFragment;

public class CafTwitterFragment extends TwitterWithButtonsFragment {

    public static CafTwitterFragment newInstance(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("TWITTER_NAME", context.getString(R.string.twitter_cafhub_name));
        bundle.putString("TWITTER_TITLE", context.getString(R.string.twitter_cafhub_arobase));
        final CafTwitterFragment fragment = new CafTwitterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A layout without R.id.twitter_header would make the next line throw, since the header
        // lookups are not null-checked.
        View headerView = findViewById(R.id.twitter_header);
        TextView title = (TextView) headerView.findViewById(R.id.twitter_title);
        TextView account = (TextView) headerView.findViewById(R.id.twitter_account);
        AsyncImageView asyncImageView = (AsyncImageView) headerView.findViewById(R.id.twitter_account_image);
        title.setText(R.string.twitter_cafhub_name);
        account.setText(R.string.twitter_cafhub_arobase);
        asyncImageView.setImageResource(R.drawable.ic_launcher);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Nothing is reported when the fragment is detached or when the application context does
        // not implement TrackerProvider.
        if (getActivity() != null && getActivity().getApplicationContext() instanceof TrackerProvider) {
            final Tracker tracker = ((TrackerProvider) getActivity().getApplicationContext()).getTracker(getString(R.string.ga_trackingId));
            // A getScreenName that returns an empty or null string sends no hit.
            if (!TextUtils.isEmpty(getScreenName())) {
                tracker.setScreenName(getScreenName());
                tracker.send(new HitBuilders.AppViewBuilder().build());
            }
        }
    }

    protected String getScreenName() {
        return getString(R.string.track_twitter);
    }
}
