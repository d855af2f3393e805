/*
 * Sets up a list of live events whose footer holds two buttons, leagues and ranking. Subclasses
 * supply the rows and handle row taps through OnItemClickListener. The footer is attached in
 * onViewCreated before the click listener is set.
 */
package com.galvimex.andlivegaming.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.galvimex.andlivegaming.R;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;

public abstract class LiveEventsListFragment extends NetcoDataFragment implements AdapterView.OnItemClickListener {
    protected ListView mList;
    protected View leagues;
    protected View ranking;
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mList = (ListView) findViewById(R.id.list);
        setListFooter();
        mList.setOnItemClickListener(this);
    }
    
    protected void setListFooter() {
        // The ListView is passed as the parent with attachToRoot false, so the footer gets list
        // layout params without being added twice.
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.footer_live_events, mList, false);
        // The footer is added as not selectable, so taps on it never reach onItemClick. Its
        // buttons take their own clicks instead.
        mList.addFooterView(footer, null, false);
        initializeFooter(footer);
    }
    
    /**
     * Each button is wired only if the footer layout contains it. A null footer leaves leagues and
     * ranking unset.
     */
    protected void initializeFooter(View footer) {
        if (footer != null) {
            leagues = footer.findViewById(R.id.leagues);
            if (leagues != null) {
                ((Button) leagues).setText(getString(R.string.leagues).toUpperCase());
                leagues.setOnClickListener(new LiveEventsFirstClickListener(this));
            }
            ranking = footer.findViewById(R.id.ranking);
            if (ranking != null) {
                ((Button) ranking).setText(getString(R.string.ranking).toUpperCase());
                ranking.setOnClickListener(new LiveEventsSecondClickListener(this));
            }
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_events_list, container, false);
    }
}
