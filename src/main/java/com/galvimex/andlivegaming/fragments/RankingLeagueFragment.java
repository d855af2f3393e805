/*
 * Shows the ranking of one league in a list. The league arrives as a parcelable argument under
 * "league", and each resume sends a GET_RANKING_PRIVATE_LEAGUE request keyed by the league id. The
 * request callbacks feed setData, which either fills the list through a RankListAdapter created on
 * first use or, when no rows are shown yet, displays a no-result or load-error message. Tapping a
 * row opens the profile of that row's gamer. Because onResume follows onViewCreated in the
 * fragment lifecycle, mLeague and the views are already set when refresh runs.
 */
package com.galvimex.andlivegaming.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.adapters.RankListAdapter;
import com.galvimex.andlivegaming.model.League;
import com.galvimex.andlivegaming.model.Rank;
import com.galvimex.andlivegaming.data.helpers.BundleArgs;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.andlivegaming.navigation.Navigator;

import java.util.ArrayList;

public class RankingLeagueFragment extends NetcoDataFragment implements OnItemClickListener {

    /**
     * Created on the first non-empty result and reused afterwards, so it can outlive the view and
     * be reattached in onViewCreated.
     */
    protected RankListAdapter mAdapter;

    protected ListView mList;

    protected TextView noResult;

    protected League mLeague;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mList = (ListView) this.findViewById(ViewIdResources.list);
        mList.setOnItemClickListener(this);

        noResult = (TextView) this.findViewById(ViewIdResources.no_result);

        // When the view is recreated while the fragment instance survives, the kept adapter shows
        // the old rows before the new request finishes.
        if (mAdapter != null) {
            mList.setAdapter(mAdapter);
        }

        // Without this argument mLeague stays null and refresh sends no request.
        if (getArguments().containsKey("league")) {
            mLeague = getArguments().getParcelable("league");
        }
    }
    
    /**
     * Hook for subclasses to supply a different adapter for the same ranks; called only when no
     * adapter exists yet.
     */
    protected RankListAdapter createAdapter(final ArrayList<Rank> gamers) {
    	return new RankListAdapter(gamers);
    }

    @Override
    public void onResume() {
        super.onResume();

        refresh();

    }
    
    /**
     * Counts the rows of the adapter attached to the list, or 0 when either is missing; this count
     * decides whether messages replace the list.
     */
    protected int getItemCount() {
    	return mList != null && mList.getAdapter() != null ? mList.getAdapter().getCount() : 0;
    }
    public void refresh() {
        // The g.a call with 0 is skipped when rows already show.
        if (getItemCount() == 0) {
            com.foxykeep.datadroid.c.g.a(getView(), 0);
        }

        if (mLeague != null) {
            loadRequest(RequestType.GET_RANKING_PRIVATE_LEAGUE, BundleArgs.createIdBundle(mLeague.id));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.fragment_ranking_list, container, false);
    }

    @Override
    public void onRequestFinishedSuccess(RequestType requestType, Bundle resultData) {
        switch (requestType) {

        case GET_RANKING_PRIVATE_LEAGUE:
            setData(resultData);
            break;

        }
    }

    @Override
    public void onRequestFinishedError(RequestType requestType, Bundle resultData) {
        switch (requestType) {
        case GET_RANKING_PRIVATE_LEAGUE:
            setData(null);
            break;

        }
    }

    /**
     * The first call builds the adapter and attaches it if the list exists; later calls pass the
     * new ranks to the existing adapter through setData instead of swapping adapters.
     */
    protected void setDataItems(ArrayList<Rank> gamers) {
        if (mAdapter == null) {
        	mAdapter = createAdapter(gamers);
        	
            if(mList != null) {
                mList.setAdapter(mAdapter);
            }
        } else {
            mAdapter.setData(gamers);
        }
    }

    /**
     * Null resultData means the request failed. For an empty or missing "result" list, and for a
     * failure, a message appears only when getItemCount is 0; if rows are already shown, the old
     * ranking stays. Example: a first load returning 10 ranks fills the list, and a later refresh
     * returning none leaves those 10 rows visible with no message.
     */
    protected void setData(Bundle resultData) {

        if (resultData != null) {

            ArrayList<Rank> gamers = resultData.getParcelableArrayList("result");
            if (gamers != null && gamers.size() > 0) {
                setDataItems(gamers);

                com.foxykeep.datadroid.c.g.a(getView(), 1);
            } else if (getItemCount() == 0) {
                // display no result msg if there is no data
                com.foxykeep.datadroid.c.g.a(getView(), 1);
                noResult.setVisibility(View.VISIBLE);
                noResult.setText(getResources().getString(ColorResources.no_ranking_result));
            }

        } else if (getItemCount() == 0) {
            // display no result msg if there is no data
            com.foxykeep.datadroid.c.g.a(getView(), 1);
            noResult.setVisibility(View.VISIBLE);
            noResult.setText(getResources().getString(ColorResources.ranking_load_error));
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter directly, since no header rows are added to this list
        // here.
        Rank gamerRank = (Rank) mAdapter.getItem(position);
        Navigator.openUserProfile(getActivity(), BundleArgs.createGamerIdBundle(gamerRank.gamer.id));
    }
}
