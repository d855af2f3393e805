/*
 * Overrides how the home screen adds its child fragments: it places one LiveEventsListFragment and
 * one UserSoccerResultsFragment into the events and results containers through the child fragment
 * manager. Both instances are kept in fields and reused across calls, and each is added only if no
 * child with its tag exists yet.
 */
package com.galvimex.andcafhub.fragments.gameconnect;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.galvimex.andcafhub.R;
import com.galvimex.andlivegaming.navigation.UserPrefs;

public class HomePhoneFragment extends com.galvimex.andlivegaming.fragments.HomePhoneFragment {

    public static final String LIVE_EVENTS_FRAGMENTS = "LIVE_EVENTS_FRAGMENTS";
    public static final String USER_SOCCER_RESULTS_FRAGMENT = "USER_SOCCER_RESULTS_FRAGMENT";
    protected LiveEventsListFragment mLiveEvents;
    protected UserSoccerResultsFragment mResults;

    @Override
    protected void addEventsFragment(FragmentManager manager) {
        // Work happens only while the live events fragment is absent or hidden and a manager was
        // given; that manager is only checked here, since the transaction goes through
        // getChildFragmentManager.
        if ((mLiveEvents == null || !mLiveEvents.isVisible()) && manager != null) {
            // A provider_name argument, when present and not null, is saved to UserPrefs before
            // the children are created.
            if (getArguments() != null && getArguments().containsKey("provider_name")) {
                String providerName = getArguments().getString("provider_name");
                if (providerName != null) {
                    UserPrefs.saveProviderName(getActivity(), providerName);
                }
            }
            if (mLiveEvents == null) {
                mLiveEvents = new LiveEventsListFragment();
            }
            if (mResults == null) {
                mResults = new UserSoccerResultsFragment();
            }

            FragmentManager childManager = getChildFragmentManager();
            final FragmentTransaction ft = childManager.beginTransaction();
            // The replaces carry these tags, so restored child fragments are found and kept.
            if (childManager.findFragmentByTag(LIVE_EVENTS_FRAGMENTS) == null) {
                ft.replace(R.id.eventsContainer, mLiveEvents, LIVE_EVENTS_FRAGMENTS);
            }

            if (childManager.findFragmentByTag(USER_SOCCER_RESULTS_FRAGMENT) == null) {
                ft.replace(R.id.resultsContainer, mResults, USER_SOCCER_RESULTS_FRAGMENT);
            }
            ft.commit();
        }
    }
}
