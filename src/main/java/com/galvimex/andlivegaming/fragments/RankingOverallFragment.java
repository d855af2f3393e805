/*
 * Shows the overall competition ranking in a list. Each resume calls refresh, which sends a
 * GET_COMPETITION_RANKING request with no arguments, so unlike the league ranking a request is
 * sent on every resume. The callbacks route to setData, which fills the list through a
 * RankListAdapter created on first use or, when the list is still empty, shows a no-result or
 * load-error message. Tapping a row opens that gamer's profile.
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
import com.galvimex.andlivegaming.model.Rank;
import com.galvimex.andlivegaming.data.helpers.BundleArgs;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.andlivegaming.navigation.Navigator;

import java.util.ArrayList;

public class RankingOverallFragment extends NetcoDataFragment implements OnItemClickListener {

    /**
     * Built once on the first non-empty result and then updated in place, so it survives a
     * recreated view and is reattached in onViewCreated.
     */
    protected RankListAdapter mAdapter;

    protected ListView mList;

    protected TextView noResult;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mList = (ListView) this.findViewById(ViewIdResources.list);
        mList.setOnItemClickListener(this);

        noResult = (TextView) this.findViewById(ViewIdResources.no_result);

        // Shows rows kept from an earlier view right away, before the new request completes.
        if (mAdapter != null) {
            mList.setAdapter(mAdapter);
        }
    }
    
    /**
     * Subclasses may override this to use another adapter; called only when no adapter exists yet.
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
     * Rows of the adapter attached to the list, or 0 when the list or the adapter is missing; a
     * zero count lets messages replace the list.
     */
    protected int getItemCount() {
    	return mList != null && mList.getAdapter() != null ? mList.getAdapter().getCount() : 0;
    }
    
    public void refresh() {
        // The g.a call with 0 runs only while no rows are shown.
        if (getItemCount() == 0) {
            com.foxykeep.datadroid.c.g.a(getView(), 0);
        }

        loadRequest(RequestType.GET_COMPETITION_RANKING, null);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.fragment_ranking_list, container, false);
    }

    @Override
    public void onRequestFinishedSuccess(RequestType requestType, Bundle resultData) {
        switch (requestType) {

        case GET_COMPETITION_RANKING:
            setData(resultData);
            break;

        }
    }

    @Override
    public void onRequestFinishedError(RequestType requestType, Bundle resultData) {
        switch (requestType) {
        case GET_COMPETITION_RANKING:
            setData(null);
            break;

        }
    }

    /**
     * The first result creates and attaches the adapter; later results replace its data through
     * setData, keeping the same adapter on the list.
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
     * Null resultData stands for a failed request. An empty result or a failure shows a message
     * only when the list is empty; otherwise the previous ranking stays. Example: after 20 rows
     * are shown, a failed refresh shows no load-error message and the 20 rows remain.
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
        // The position maps straight to the adapter because no header rows are added to this list
        // here.
        Rank gamerRank = (Rank) mAdapter.getItem(position);
        Navigator.openUserProfile(getActivity(), BundleArgs.createGamerIdBundle(gamerRank.gamer.id));
    }
}
