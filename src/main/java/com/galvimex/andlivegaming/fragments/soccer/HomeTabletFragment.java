/*
 * Soccer tablet home screen that inflates its own layout and places only the tablet live events
 * list in it. It handles the provider name the same way as the phone screen but adds no results
 * child.
 */
package com.galvimex.andlivegaming.fragments.soccer;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.navigation.UserPrefs;

public class HomeTabletFragment extends com.galvimex.andlivegaming.fragments.HomePhoneFragment {

    protected LiveEventsListTabletFragment mLiveEvents;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment framework adds the returned view to the
        // container.
        return inflater.inflate(LayoutResources.oh, container, false);
    }

    @Override
    protected void addEventsFragment(FragmentManager fm) {
        // Nothing happens when the list is already visible or fm is null.
        if ((mLiveEvents != null && mLiveEvents.isVisible()) || fm == null) {
            return;
        }

        if (getArguments() != null) {
            if (getArguments().containsKey("provider_name")) {
                String mProviderName = getArguments().getString("provider_name");
                if (mProviderName != null) {
                    UserPrefs.saveProviderName(getActivity(), mProviderName);
                }
            }
        }

        if (mLiveEvents == null) {
            mLiveEvents = new LiveEventsListTabletFragment();
        }

        android.support.v4.app.FragmentManager f = getChildFragmentManager();
        android.support.v4.app.FragmentTransaction ft = f.beginTransaction();

        // No tag is given, so this replace runs on every call that passes the check above and puts
        // the list into the container again.
        ft.replace(ViewIdResources.mI, mLiveEvents);
        ft.commit();
    }

}
