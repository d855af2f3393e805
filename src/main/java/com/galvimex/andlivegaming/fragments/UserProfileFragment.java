/*
 * Base for a gamer profile screen: a subclass supplies the pager adapter, and this class decides
 * which gamer to show, sets up the pager and loads the profile. onViewCreated takes the gamer id
 * from the gc_gamer_id argument, or else from the stored user id, before building the pager,
 * because createViewPagerAdapter receives that id. Each onResume sends GET_GAMER_PROFILE for the
 * same id, and a success stores the Gamer and hands it to ProfileHelper.bindGamerProfile.
 */
package com.galvimex.andlivegaming.fragments;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andlivegaming.R;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.model.Gamer;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.andlivegaming.data.helpers.BundleArgs;
import com.galvimex.andlivegaming.navigation.ProfileHelper;
import com.galvimex.andlivegaming.navigation.UserPrefs;
import com.galvimex.andlivegaming.ui.CenterScalePageTransformer;

public abstract class UserProfileFragment extends NetcoDataFragment {

    /**
     * Null until onViewCreated, and stays null when there is neither an argument nor an activity.
     */
    protected String gamer_id = null;

    protected ViewPager mViewPager;

    protected abstract PagerAdapter createViewPagerAdapter(String gamer_id);

    private Gamer mGamer = null;

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("gc_gamer_id"))
            gamer_id = getArguments().getString("gc_gamer_id");
        else if (getActivity() != null)
            gamer_id = UserPrefs.getUserId(getActivity());
        com.foxykeep.datadroid.c.g.b(this);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        initPager(mViewPager);
    }

    /**
     * The adapter is set before the indicator is bound, so the indicator attaches to a pager that
     * already has its pages; the layout needs a view with id indicator.
     */
    protected void initPager(ViewPager viewPager) {
        viewPager.setAdapter(createViewPagerAdapter(gamer_id));
        com.viewpagerindicator.PageIndicator indicator = (com.viewpagerindicator.PageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);
        CenterScalePageTransformer.attach(viewPager);
    }

    /**
     * Requests on every resume, so returning to the screen rebinds a fresh profile.
     */
    public void onResume() {
        super.onResume();

        loadRequest(RequestType.GET_GAMER_PROFILE, BundleArgs.createGamerIdBundle(gamer_id));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_profile, container, false);
    }

    public void onRequestFinishedSuccess(RequestType requestType, Bundle resultData)
    {
        switch (requestType) {
            case GET_GAMER_PROFILE:
                mGamer = resultData.getParcelable("result");
                ProfileHelper.bindGamerProfile(this, mGamer);
                break;
            default:
                break;
        }
    }

    public void onRequestFinishedError(RequestType requestType, Bundle resultData)
    {
        switch (requestType) {

            default:
                break;
        }
    }
}
