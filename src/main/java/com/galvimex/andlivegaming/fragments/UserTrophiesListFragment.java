/*
 * Lists the trophies of one gamer and opens a trophy's badge screen on click. refresh, run on
 * every resume and when onGamerReceived gets an EARNED_TROPHY action, sends GET_GAMER_TROPHIES for
 * gamer_id; the success and error callbacks both go through setData, which fills the list or shows
 * a no-result message. The adapter and the trophy list are kept in fields, so a recreated view
 * gets the existing adapter back and clicks map positions onto mTrophies.
 */
package com.galvimex.andlivegaming.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvimex.andlivegaming.R;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.adapters.TrophyAdapter;
import com.galvimex.andlivegaming.model.Trophy;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.andlivegaming.data.helpers.BundleArgs;
import com.galvimex.andlivegaming.navigation.Navigator;
import com.galvimex.andlivegaming.navigation.UserPrefs;

import java.util.ArrayList;

import org.json.JSONObject;

public class UserTrophiesListFragment extends NetcoDataFragment implements AdapterView.OnItemClickListener {

    protected ListView mList;

    protected TextView noResult;

    protected TrophyAdapter mAdapter;


    private ArrayList<Trophy> mTrophies = null;

    /**
     * From the gc_gamer_id argument; when absent it is null and the no-result text treats the list
     * as the current user's.
     */
    private String gamer_id;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        noResult = (TextView) findViewById(R.id.no_result);
        mList = (ListView) findViewById(R.id.list);
        mList.setOnItemClickListener(this);
        // Reattaches the adapter kept from an earlier view, so the items stay after the view is
        // recreated.
        if (mAdapter != null) {
            mList.setAdapter(mAdapter);
        }
        registerReceiver();
        if (getArguments() != null && getArguments().containsKey("gc_gamer_id"))
            gamer_id = getArguments().getString("gc_gamer_id");
    }

    public void onResume() {
        super.onResume();
        refresh();
    }

    protected void onGamerReceived(String action, JSONObject gamer) {
        if (action.equals("EARNED_TROPHY")) {
            refresh();
        }
    }

    /**
     * The extra call is made only while the list has no items; the request itself is sent every
     * time.
     */
    public void refresh() {
        if (getItemCount() == 0) {
            com.foxykeep.datadroid.c.g.a(getView(), 0);
        }
        loadRequest(RequestType.GET_GAMER_TROPHIES, BundleArgs.createGamerIdBundle(gamer_id));
    }

    public void onRequestFinishedSuccess(RequestType requestType, Bundle resultData) {
        switch (requestType) {

            case GET_GAMER_TROPHIES:
                setData(resultData);
                break;
            default:
                break;
        }
    }

    public void onRequestFinishedError(RequestType requestType, Bundle resultData) {
        switch (requestType) {

            case GET_GAMER_TROPHIES:
                setData(null);
                break;
            default:
                break;
        }
    }

    /**
     * A non-empty result replaces the items and hides the no-result text; an empty result with an
     * empty list shows a message for either another gamer or the current user; a null bundle from
     * the error path with an empty list shows error_loading. When the list already has items, an
     * empty or failed result leaves them as they are.
     */
    protected void setData(Bundle resultData) {

        ArrayList<Trophy> trophies = null;
        if (resultData != null) {
            trophies = resultData.getParcelableArrayList("result");

            if (trophies != null && trophies.size() > 0) {
                setDataItems(trophies);
                com.foxykeep.datadroid.c.g.a(getView(), 1);
                noResult.setVisibility(View.GONE);
            } else if (getItemCount() == 0) {
                com.foxykeep.datadroid.c.g.a(getView(), 1);
                noResult.setVisibility(View.VISIBLE);
                // A gamer_id equal to the stored user id, or null, counts as the current user.
                if (gamer_id != null && !gamer_id.equals(UserPrefs.getUserId(getActivity())))
                    noResult.setText(getResources().getString(R.string.no_trophies_other_gamer));
                else
                    noResult.setText(getResources().getString(R.string.no_trophies_current_user));
            }
        } else if (getItemCount() == 0) {
            com.foxykeep.datadroid.c.g.a(getView(), 1);
            noResult.setVisibility(View.VISIBLE);
            noResult.setText(getResources().getString(R.string.error_loading));
        }
    }

    /**
     * Counts what the attached adapter holds, and 0 before any adapter is set.
     */
    private int getItemCount() {
        return (mList != null && mList.getAdapter() != null) ? mList.getAdapter().getCount() : 0;
    }

    protected TrophyAdapter createAdapter(ArrayList<Trophy> trophies) {
        return new TrophyAdapter(trophies);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_trophies_list, container, false);
    }


    /**
     * The first call builds the adapter through createAdapter, which subclasses can override;
     * later calls hand the new list to the existing adapter instead.
     */
    protected void setDataItems(ArrayList<Trophy> data) {
        mTrophies = data;

        if (mAdapter == null) {
            mAdapter = createAdapter(data);
            if (mList != null) {
                mList.setAdapter(mAdapter);
            }
        } else {
            mAdapter.setData(mTrophies);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bound check keeps a position beyond the current trophy list from throwing.
        if (mTrophies != null && position < mTrophies.size()) {
            Trophy trophy = mTrophies.get(position);
            Bundle extras = new Bundle();
            extras.putString("trophy_id", trophy.id);
            Navigator.openBadgeInterface(getActivity(), extras);
        }
    }
}
