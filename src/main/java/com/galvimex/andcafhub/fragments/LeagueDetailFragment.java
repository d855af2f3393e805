/*
 * Shows a competition menu of five entries below a header that hosts a news carousel child
 * fragment, and opens a different activity for each entry. The "league_name" argument becomes the
 * title, which selects one of three banner ad setups and action bar icons. A title matching
 * neither the nation nor the confederation entry falls back to the third setup. Request callbacks
 * do nothing.
 */
package com.galvimex.andcafhub.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.adapters.LeagueMenuAdapter;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andcafhub.fragments.ads.AdFragment;
import com.galvimex.andcafhub.intents.GameConnectIntents;
import com.galvimex.andcafhub.phone.CalendarActivity;
import com.galvimex.andcafhub.phone.InstagramActivity;
import com.galvimex.andcafhub.phone.LeagueVideosActivity;
import com.galvimex.andcafhub.phone.StandingsActivity;

import java.util.ArrayList;

public class LeagueDetailFragment extends AdFragment implements AdapterView.OnItemClickListener {

    public static Fragment newInstance() {
        final LeagueDetailFragment fragment = new LeagueDetailFragment();
        return fragment;
    }

    private LeagueMenuAdapter mAdapter;

    /**
     * The empty default keeps isCafNation and isCafConfed false when no "league_name" argument is
     * given.
     */
    private String mTitle = "";

    private static final String LEAGUE_DETAIL_NEWS_FRAGMENT = "LeagueDetailNewsFragment";

    private ListView mListView;

    private Fragment mChildFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("league_name")) {
            mTitle = getArguments().getString("league_name");
        }
    }

    @Override
    protected String getPageIdBanner() {
        // The nation check comes first and confed second; any other title, including an empty one,
        // uses the cl resources.
        return isCafNation() ? getString(R.string.page_id_banner_nq) : isCafConfed() ? getString(R.string.page_id_banner_cc) :
                getString(R.string.page_id_banner_cl);
    }

    @Override
    protected int getSiteIdBanner() {
        return isCafNation() ? getResources().getInteger(R.integer.site_id_banner_nq) : isCafConfed() ?
                getResources().getInteger(R.integer.site_id_banner_cc) : getResources().getInteger(R.integer.site_id_banner_cl);
    }

    @Override
    protected int getFormatIdBanner() {
        return isCafNation() ? getResources().getInteger(R.integer.format_id_banner_nq) : isCafConfed() ?
                getResources().getInteger(R.integer.format_id_banner_cc) : getResources().getInteger(R.integer.format_id_banner_cl);
    }

    @Override
    protected String getPageIdIntersitial() {
        // The interstitial getters return null and -1 for every title, unlike the banner getters,
        // which depend on it.
        return null;
    }

    @Override
    protected int getSiteIdIntersitial() {
        return -1;
    }

    @Override
    protected int getFormatIdIntersitial() {
        return -1;
    }

    /**
     * @return true if the title matches the CAF nation menu entry
     */
    public boolean isCafNation() {
        // The match ignores case, whereas setActionBar compares exactly, so a title differing only
        // in case gets the nation banner but the default icon.
        return !TextUtils.isEmpty(mTitle) && mTitle.equalsIgnoreCase(getString(R.string.ch_menu_caf_nation));
    }

    /**
     * @return true if the title matches the CAF confederation menu entry
     */
    public boolean isCafConfed() {
        return !TextUtils.isEmpty(mTitle) && mTitle.equalsIgnoreCase(getString(R.string.ch_menu_caf_confed));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_league_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        com.foxykeep.datadroid.c.g.b(LeagueDetailFragment.this);

        mListView = (ListView) findViewById(R.id.list);
        // The order of these strings fixes the positions that onItemClick maps to activities.
        ArrayList<String> datas = new ArrayList<String>();
        datas.add(getString(R.string.ch_competition_calendar));
        datas.add(getString(R.string.ch_competition_standings));
        datas.add(getString(R.string.ch_game_connect));
        datas.add(getString(R.string.ch_competition_videos));
        datas.add(getString(R.string.ch_competition_instagram));
        mAdapter = new LeagueMenuAdapter(datas, getActivity());
        initializeListHeader();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    /**
     * The header is added before setAdapter and is not selectable. The carousel is added only when
     * no fragment with its tag exists, so recreation does not stack a second one. The carousel
     * receives this fragment's arguments.
     */
    private void initializeListHeader() {
        if (getActivity() != null) {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View header = inflater.inflate(R.layout.item_header_league_news, mListView, false);
            mListView.addHeaderView(header, null, false);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            if (getChildFragmentManager().findFragmentByTag(LEAGUE_DETAIL_NEWS_FRAGMENT) == null) {
                mChildFragment = new LeagueNewsCarouselFragment();
                mChildFragment.setArguments(getArguments());
                ft.replace(R.id.container, mChildFragment, LEAGUE_DETAIL_NEWS_FRAGMENT).commit();
            }
        }
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType workerType, Bundle resultData) {

    }

    @Override
    public void onRequestFinishedError(WorkerType workerType, Bundle resultData) {

    }

    @Override
    protected int getRibbonId() {
        return 0;
    }

    @Override
    protected void setActionBar(ActionBar actionBar) {
        // The title and icon are set only when the title is non-empty; otherwise the action bar
        // keeps what it had.
        if (mTitle != null && mTitle.length() > 0) {
            actionBar.setTitle(mTitle);
            if (TextUtils.equals(mTitle, getString(R.string.ch_menu_caf_nation))) {
                actionBar.setIcon(getResources().getDrawable(R.drawable.logo_caf_nq));
            } else if (TextUtils.equals(mTitle, getString(R.string.ch_menu_caf_confed))) {
                actionBar.setIcon(getResources().getDrawable(R.drawable.logo_caf_cc));
            } else {
                actionBar.setIcon(getResources().getDrawable(R.drawable.logo_caf_cl));
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putString("league_name", mTitle);
        // The header takes position 0, so the menu starts at 1: calendar 1, standings 2, game
        // connect 3, videos 4, instagram 5. Only calendar, standings and videos receive the league
        // name. A click on the header does nothing.
        if (getActivity() != null && position == 1) {
            Intent intent = new Intent(getActivity(), CalendarActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (getActivity() != null && position == 2) {
            Intent intent = new Intent(getActivity(), StandingsActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (getActivity() != null && position == 3) {
            startActivity(GameConnectIntents.lgLoginIntent(getActivity()));
        } else if (getActivity() != null && position == 4) {
            Intent intent = new Intent(getActivity(), LeagueVideosActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (getActivity() != null && position == 5) {
            startActivity(new Intent(getActivity(), InstagramActivity.class));
        }
    }

    @Override
    protected String getScreenName() {
        // The screen name is reported for tracking whatever the league.
        return getString(R.string.track_competition);
    }

}
