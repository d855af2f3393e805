/*
 * Shows one competition's matches as a swipeable pager with a page indicator, a header built from
 * the competition, and a detail link. onCreate reads the competition. onViewCreated builds the
 * header and an empty MatchPagerAdapter and registers a 30-second auto-refresh. onResume shows the
 * loader while no matches are held and requests GET_BLOCK_MATCH. onRequestFinishedSuccess fills
 * the adapter and jumps to the page the server chose. Subclasses change the layout, the league
 * label in getBundle and the enable flag passed to the adapter.
 */
package com.galvimex.andcafhub.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataChildFragment;
import com.galvimex.andcafhub.adapters.MatchPagerAdapter;
import com.galvimex.andcafhub.bo.Competition;
import com.galvimex.andcafhub.data.BundleFactory;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andcafhub.utils.LoaderHelper;
import com.galvimex.andcafhub.views.RippleDrawable;
import com.galvimex.gsm.model.Match;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Locale;

public class BlockMatchFragment extends NetcoDataChildFragment {

    protected ImageView mLogoComp;

    protected TextView mNameComp;

    protected ViewPager mPager;

    protected CirclePageIndicator mIndicator;

    protected MatchPagerAdapter mAdapter;

    protected View detail;

    protected Competition mCompetition;

    public static Fragment newInstance(Competition competition) {
        Fragment fragment = new BlockMatchFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("competition", competition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Requires arguments holding a competition. onViewCreated uses mCompetition without a null
        // check, so instances must come from newInstance or a subclass factory.
        mCompetition = getArguments().getParcelable("competition");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCompetition != null) {
            // The loader is shown only before any matches are held; when the adapter already has
            // data, the refresh runs without hiding the pager.
            if (mAdapter == null || mAdapter.getCount() == 0) {
                if (this != null && getView() != null) {
                    ViewSwitcher viewSwticher = (ViewSwitcher) getView().findViewById(
                            R.id.viewSwitcher);
                    if (viewSwticher != null) {
                        // Child 0 of the switcher is the loader and child 1 is the content;
                        // onRequestFinishedSuccess switches to child 1.
                        viewSwticher.setDisplayedChild(0);
                        TextView loaderText = (TextView) getView().findViewById(R.id.loader_text);
                        if (loaderText != null) {
                            loaderText.setText(R.string.utils_loader_message);
                        }
                        View loaderProgress = getView().findViewById(R.id.loader_progress);
                        if (loaderProgress != null) {
                            loaderProgress.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // Requested on every resume while a competition is set, in addition to the timed
            // auto-refresh.
            loadRequest(WorkerType.GET_BLOCK_MATCH,
                    BundleFactory.competitionBundle(getCompId()));
        }
    }

    private int getCompId() {
        // Falls back to 0 when no competition is set.
        return mCompetition != null ? mCompetition.code : 0;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fgt_block_match, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mNameComp = (TextView) findViewById(R.id.compName);
        // French locales put the short name first: for name "A" and short name "B", the header
        // reads "B A" there and "A B" elsewhere.
        if (Locale.getDefault().getLanguage().contains("fr")) {
            mNameComp.setText(mCompetition.shortName + " " + mCompetition.name);
        } else {
            mNameComp.setText(mCompetition.name + " " + mCompetition.shortName);
        }
        mLogoComp = (ImageView) findViewById(R.id.logoComp);
        // The logo is chosen by comparing the short name, ignoring case, with resource strings. A
        // short name matching neither the nations nor the confederation string, including an empty
        // one, gets the ic_menu_caf_cl logo.
        if (isCafNation()) {
            mLogoComp.setImageResource(R.drawable.ic_menu_caf_nq);
        } else if (isCafConfed()) {
            mLogoComp.setImageResource(R.drawable.ic_menu_caf_cc);
        } else {
            mLogoComp.setImageResource(R.drawable.ic_menu_caf_cl);
        }
        mPager = (ViewPager) findViewById(R.id.viewPager);
        // Keeps two pages on each side of the current one alive, so nearby match items stay
        // created while the user swipes.
        mPager.setOffscreenPageLimit(2);
        // Starts empty; setData fills it once GET_BLOCK_MATCH returns.
        mAdapter = new MatchPagerAdapter(getChildFragmentManager(), new ArrayList<Match>(),
                getIsEnable(), mCompetition);
        mPager.setAdapter(mAdapter);
        mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        mIndicator.setViewPager(mPager);
        detail = findViewById(R.id.detail);
        RippleDrawable.createRipple(detail, getResources().getColor(R.color.player_left));
        detail.setOnClickListener(new BlockMatchClickListener(this));

        // Repeats the block request every 30000 ms (30 seconds), using the same competition bundle
        // as onResume.
        addAutoRefresh(BundleFactory.competitionBundle(getCompId()), 30000L, WorkerType.GET_BLOCK_MATCH);
    }

    protected Bundle getBundle() {
        return null;
    }

    /**
     * Passed to the adapter in onViewCreated; a subclass overrides it to return false.
     */
    protected boolean getIsEnable() {
        return true;
    }

    private boolean isCafNation() {
        return !TextUtils.isEmpty(mCompetition.shortName)
                && mCompetition.shortName
                .equalsIgnoreCase(getString(R.string.ch_nations_qualifications));
    }

    private boolean isCafConfed() {
        return !TextUtils.isEmpty(mCompetition.shortName)
                && mCompetition.shortName
                .equalsIgnoreCase(getString(R.string.ch_confederation_cup));
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType type, Bundle resultData) {
        switch (type) {
            case GET_BLOCK_MATCH:
                if (resultData != null) {
                    ArrayList<Match> matches = resultData
                            .getParcelableArrayList("result");
                    // The page the server wants shown; with no "position" entry the pager goes to
                    // the first match.
                    int position = resultData.getInt("position", 0);
                    // Only a null list counts as no result. An empty list is still given to the
                    // adapter, and the content child is shown.
                    if (matches != null) {
                        if (this != null && getView() != null) {
                            ViewSwitcher viewSwticher = (ViewSwitcher) getView().findViewById(
                                    R.id.viewSwitcher);
                            if (viewSwticher != null) {
                                viewSwticher.setDisplayedChild(1);
                            }
                        }
                        mAdapter.setData(matches);
                        mPager.setCurrentItem(position);
                    } else {
                        LoaderHelper.showNoResults(this);
                    }
                } else {
                    LoaderHelper.showNoResults(this);
                }
                break;
        }
    }

    @Override
    public void onRequestFinishedError(WorkerType type, Bundle resultData) {
        switch (type) {
            case GET_BLOCK_MATCH:
                // Any failure of the block request shows the no-results view.
                LoaderHelper.showNoResults(this);
                break;
        }
    }

}
