/*
 * League events list screen. It inflates a layout holding a ListView and fills it with a
 * LiveEventAdapter built from two empty lists. A row click opens the event detail screen. Both
 * request callbacks are empty, so finished requests change nothing here.
 */
package com.galvimex.andlivegaming.fragments.soccer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.foxykeep.datadroid.c.g;
import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.adapters.live.LiveEventAdapter;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.andlivegaming.navigation.Navigator;

import java.util.ArrayList;

public class LeagueEventsListFragment extends NetcoDataFragment implements OnItemClickListener {

    protected ListView mList;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        g.b(this);
        mList = (ListView) findViewById(ViewIdResources.list);
        // createAdapter is protected so subclasses can supply their own adapter; the inflated
        // layout must hold a ListView with this id.
        mList.setAdapter(createAdapter());
        mList.setOnItemClickListener(this);
    }

    protected BaseAdapter createAdapter() {
        return new LiveEventAdapter(getActivity(), new ArrayList<>(), new ArrayList<>());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.oC, container, false);
    }

    @Override
    public void onRequestFinishedSuccess(RequestType requestCode, Bundle resultData) {

    }

    @Override
    public void onRequestFinishedError(RequestType requestCode, Bundle resultData) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked row is not passed on: every position opens the detail screen with null.
        Navigator.openEventDetail(getActivity(), null);
    }
}
