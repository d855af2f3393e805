/*
 * Acts as the phone home screen. It loads the signed-in gamer's profile on every resume and, once
 * a profile arrives, subscribes to that gamer's push channel. Subclasses decide which events
 * fragment goes into the child fragment manager. Results come back through
 * onRequestFinishedSuccess, which binds the profile to the view before subscribing.
 */
package com.galvimex.andlivegaming.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.faye.FayeClient;
import com.galvimex.andlivegaming.R;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.model.Gamer;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.andlivegaming.data.helpers.BundleArgs;
import com.galvimex.andlivegaming.navigation.Navigator;
import com.galvimex.andlivegaming.navigation.ProfileHelper;
import com.galvimex.andlivegaming.navigation.UserPrefs;

public abstract class HomePhoneFragment extends NetcoDataFragment {
    /**
     * Called once from onViewCreated with the child fragment manager, so the events fragment is
     * nested inside this one.
     */
    protected abstract void addEventsFragment(FragmentManager fm);

    /**
     * Holds the last profile returned by GET_GAMER_PROFILE. It is null until the first successful
     * load.
     */
    private Gamer gamer = null;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addEventsFragment(getChildFragmentManager());
        registerReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading in onResume refreshes the profile each time the screen comes back into view,
        // not only on first creation.
        refresh(true);
    }
    
    public void refresh(boolean showloader) {
        // The request is keyed by the user id stored in UserPrefs for the current activity.
        loadRequest(RequestType.GET_GAMER_PROFILE, BundleArgs.createGamerIdBundle(UserPrefs.getUserId(getActivity())));
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_phone, container, false);
    }

    @Override
    public void onRequestFinishedSuccess(RequestType requestType, Bundle resultData) {
        switch (requestType) {
            case GET_GAMER_PROFILE:
                gamer = resultData.getParcelable("result");
                // The profile is bound even when it is null, so the view is updated before the
                // null check.
                ProfileHelper.bindGamerProfile(this, gamer);
                if (gamer != null) {
                    // The channel is built from the token, the credential key and the gamer id.
                    // For example, token "t", key "k" and id "42" give "/t/k/gamers/42".
                    boolean result = FayeClient.subscribe(getActivity(), gamer == null ? null : String.format("/%1$s/%2$s/gamers/%3$s", UserPrefs.getUserToken(getActivity()), UserPrefs.getCredKey(getActivity()), gamer.id));
                    // Navigator is told about the subscription only when subscribe reports
                    // success.
                    if (result) {
                        Navigator.onPushSubscribed(getActivity());
                    }
                }
                break;
            default:
                break;
        }
    }
    
    @Override
    public void onRequestFinishedError(RequestType requestType, Bundle resultData) {
    }
}
