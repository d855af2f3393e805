/*
 * Soccer phone home screen that places two child fragments, a live events list and the user's
 * soccer results, into their containers. addEventsFragment stores a provider name from the
 * arguments and creates each child once through overridable factory methods. It adds a child only
 * when none with that child's tag is present yet. The two tag constants link the replace calls to
 * those lookups.
 */
package com.galvimex.andlivegaming.fragments.soccer;

import android.support.v4.app.FragmentManager;

import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.navigation.UserPrefs;

@SuppressWarnings("deprecation")
public class HomePhoneFragment extends com.galvimex.andlivegaming.fragments.HomePhoneFragment {

    public static final String LIVE_EVENTS_FRAGMENTS = "LIVE_EVENTS_FRAGMENTS";

    public static final String USER_SOCCER_RESULTS_FRAGMENT = "USER_SOCCER_RESULTS_FRAGMENT";

    protected LiveEventsListFragment mLiveEvents;

    protected UserSoccerResultsFragment mResults;

    @Override
    protected void addEventsFragment(FragmentManager fm) {
        // Returns early when the events list is already showing or no manager was passed. fm is
        // only checked for null; the transaction itself goes through getChildFragmentManager.
        if ((mLiveEvents != null && mLiveEvents.isVisible()) || fm == null) {
            return;
        }

        if (getArguments() != null) {
            if (getArguments().containsKey("provider_name")) {
                String mProviderName = getArguments().getString("provider_name");
                if (mProviderName != null) {
                    // Saved only when the argument exists and is non-null.
                    UserPrefs.saveProviderName(getActivity(), mProviderName);
                }
            }
        }

        if (mLiveEvents == null) {
            // The instances are kept in fields, so a later call reuses them.
            mLiveEvents = createLiveEventsListFragment();
        }

        if (mResults == null) {
            mResults = createUserSoccerResultsFragment();
        }

        android.support.v4.app.FragmentManager f = getChildFragmentManager();
        android.support.v4.app.FragmentTransaction ft = f.beginTransaction();

        // The replaces carry these tags, so restored child fragments are found and kept.
        if (f.findFragmentByTag(HomePhoneFragment.LIVE_EVENTS_FRAGMENTS) == null) {
            ft.replace(ViewIdResources.mI, mLiveEvents, HomePhoneFragment.LIVE_EVENTS_FRAGMENTS);
        }

        if (f.findFragmentByTag(HomePhoneFragment.USER_SOCCER_RESULTS_FRAGMENT) == null) {
            ft.replace(ViewIdResources.nL, mResults, HomePhoneFragment.USER_SOCCER_RESULTS_FRAGMENT);
        }

        // Committed even when both tags were found, in which case the transaction is empty.
        ft.commit();
    }

    /**
     * Subclasses can override these factories to place other list or results fragments.
     */
    protected LiveEventsListFragment createLiveEventsListFragment() {
        return new LiveEventsListFragment();
    }

    protected UserSoccerResultsFragment createUserSoccerResultsFragment() {
        return new UserSoccerResultsFragment();
    }

}
