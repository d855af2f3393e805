/*
 * Builds the home screen from three competition descriptors filled from string and integer
 * resources. The news carousel and the champions and confederation match blocks are attached as
 * child fragments in one transaction. Each child is added under a tag only when no fragment with
 * that tag exists, so re-creating the view keeps the children the child fragment manager already
 * holds. onItemClick maps a tapped list position to a league label and opens the league detail
 * screen; the request callbacks and setActionBar do nothing here.
 */
package com.galvimex.andcafhub.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.adapters.CompetitionAdapter;
import com.galvimex.andcafhub.bo.Competition;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andcafhub.fragments.ads.AdFragment;
import com.galvimex.andcafhub.intents.ActivityIntents;

import java.util.ArrayList;

public class CafFragment extends AdFragment implements AdapterView.OnItemClickListener {

    /**
     * Tags for the child fragments; the lookups in onViewCreated rely on them being distinct.
     */
    private static final String CAF_CAROUSEL_NEWS = "CafCarouselNews";

    private static final String CAF_CL = "CafCL";

    private static final String CAF_CC = "CafCC";

    private static final String CAF_NQ = "CafNQ";

    private static final String CAF_FRAGMENT = "CafFragment";

    private CompetitionAdapter mAdapter;

    @Override
    protected String getPageIdBanner() {
        return getString(R.string.page_id_banner_home);
    }

    @Override
    protected int getSiteIdBanner() {
        return getResources().getInteger(R.integer.site_id_banner_home);
    }

    @Override
    protected int getFormatIdBanner() {
        return getResources().getInteger(R.integer.format_id_banner_home);
    }

    @Override
    protected String getPageIdIntersitial() {
        return getString(R.string.page_id_rich_home);
    }

    @Override
    protected int getSiteIdIntersitial() {
        return getResources().getInteger(R.integer.site_id_rich_home);
    }

    @Override
    protected int getFormatIdIntersitial() {
        return getResources().getInteger(R.integer.format_id_rich_home);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // inflate view
        return layoutInflater.inflate(R.layout.fgt_caf, viewGroup, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // set data for competition

        ArrayList<Competition> competitions = new ArrayList<Competition>();
        Competition nqCompetition = new Competition();
        // With an empty name, BlockMatchFragment's header for this competition shows only the
        // short name plus a space.
        nqCompetition.name = "";
        nqCompetition.shortName = getString(R.string.ch_nations_qualifications);
        // The code is the competition id that a match block sends through getCompId.
        nqCompetition.code = getResources().getInteger(R.integer.nq_id_gsm);

        Competition clCompetition = new Competition();
        clCompetition.name = getString(R.string.ch_orange_caf);
        clCompetition.shortName = getString(R.string.ch_champion_league);
        clCompetition.code = getResources().getInteger(R.integer.cl_id_gsm);

        Competition ccCompetition = new Competition();
        ccCompetition.name = getString(R.string.ch_orange_caf);
        ccCompetition.shortName = getString(R.string.ch_confederation_cup);
        ccCompetition.code = getResources().getInteger(R.integer.cc_id_gsm);

        competitions.add(nqCompetition);
        competitions.add(clCompetition);
        competitions.add(ccCompetition);

        // add tag to avoid replacement of existing fragment
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();

        // replace runs only when the tag is absent; otherwise the existing child and its loaded
        // state stay in place.
        if(getChildFragmentManager().findFragmentByTag(CAF_CAROUSEL_NEWS) == null) {
            CafNewsCarouselFragment carouselFragment = new CafNewsCarouselFragment();
            ft.replace(R.id.carouselNews, CafNewsCarouselFragment.newInstance(), CAF_CAROUSEL_NEWS);
        }

        if(getChildFragmentManager().findFragmentByTag(CAF_CL) == null) {
            BlockMatchCLFragment blockMatchCLFragment = new BlockMatchCLFragment();
            // The factory puts the competition into the arguments, which
            // BlockMatchFragment.onCreate requires.
            ft.replace(R.id.container2, BlockMatchCLFragment.newInstance(clCompetition), CAF_CL);
        }

        if(getChildFragmentManager().findFragmentByTag(CAF_CC) == null) {
            BlockMatchCCFragment blockMatchCCFragment = new BlockMatchCCFragment();
            ft.replace(R.id.container3, BlockMatchCCFragment.newInstance(ccCompetition), CAF_CC);
        }
        // All additions go into one commit; when every tag already exists, the transaction adds
        // nothing.
        ft.commit();
    }

    @Override
    protected int getRibbonId() {
        return 0;
    }

    @Override
    protected void setActionBar(ActionBar actionBar) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Position 1 gives the nations label and 2 the champions label; any other position, such
        // as 0 or 3, gives the confederation label.
        if (position == 1) {
            bundle.putString("league_name", getString(R.string.ch_menu_caf_nation));
        } else if (position == 2) {
            bundle.putString("league_name", getString(R.string.ch_menu_caf_champ));
        } else {
            bundle.putString("league_name", getString(R.string.ch_menu_caf_confed));
        }

        // Skipped when the fragment is detached, since getActivity then returns null.
        if (getActivity() != null) {
            startActivity(ActivityIntents.leagueDetailIntent(getActivity(), bundle));
        }
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType type, Bundle resultData) {
    }

    @Override
    public void onRequestFinishedError(WorkerType type, Bundle resultData) {
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.track_caf);
    }
}
