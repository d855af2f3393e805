/*
 * Lists the past events of one gamer, taken from the gc_gamer_id argument when present. A refresh,
 * on every resume and on an END_EVENT push, requests the past events for gamer_id. A non-empty
 * result is kept in events, and its provider ids drive a live-header request. The header result,
 * or its failure, then puts events and headers into the adapter. setData picks the empty-state
 * text according to whether rows already exist and whose events these are.
 */
package com.galvimex.andlivegaming.fragments.soccer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.foxykeep.datadroid.c.g;
import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.StringResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.adapters.live.LiveEventAdapter;
import com.galvimex.andlivegaming.model.Event;
import com.galvimex.andlivegaming.model.LiveHeader;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.andlivegaming.data.helpers.BundleArgs;
import com.galvimex.andlivegaming.navigation.Navigator;
import com.galvimex.andlivegaming.navigation.UserPrefs;

import java.util.ArrayList;

public class UserEventsListFragment extends NetcoDataFragment implements AdapterView.OnItemClickListener {

    protected TextView noResult;
    protected ListView mList;
    /**
     * Null when the arguments lack gc_gamer_id; the request is then built with null, and the empty
     * state uses the generic text.
     */
    private String gamer_id;
    /**
     * Events from the latest past-event load, held until the header response arrives; each load
     * replaces them with its result, which may be null.
     */
    private ArrayList<Event> events = null;
    protected LiveEventAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.frag_live_events_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        g.b(this);
        noResult = (TextView) findViewById(ViewIdResources.noResultView);
        mList = (ListView) findViewById(ViewIdResources.list);
        mList.setOnItemClickListener(this);
        // The adapter field persists across view recreation, so a new view gets the earlier
        // adapter back without waiting for the next load.
        if (mAdapter != null) {
            mList.setAdapter(mAdapter);
        }
        if(getArguments() !=null && getArguments().containsKey("gc_gamer_id")){
            gamer_id = getArguments().getString("gc_gamer_id");
        }
        registerReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }
    @Override
    protected void onEventReceived(String channel, Event event) {
        // Only END_EVENT pushes trigger a reload; other channels are ignored.
        if (channel.equals("END_EVENT")) {
            refresh();
        }
    }
    public void refresh() {
        if (getItemCount() == 0) {
            g.a(getView(), 0);
        }
        loadRequest(RequestType.GET_ALL_PAST_EVENT, BundleArgs.createGamerIdBundle(gamer_id));
    }
    @Override
    public void onRequestFinishedSuccess(RequestType type, Bundle resultData) {
        // Every event's providerId is appended without a check; for example, ids 7 and 9 give
        // "7,9," and then "7,9" once the trailing comma is cut.
        String match_id = "";
        ArrayList<LiveHeader> headers;
        switch (type) {
            case GET_ALL_PAST_EVENT:
                events = resultData.getParcelableArrayList("result");
                if (events != null && events.size() > 0) {
                    for (Event event : events) {
                        match_id += event.providerId + ",";
                    }
                }

                if (match_id.length() > 0 && match_id.charAt(match_id.length() - 1) == ',') {
                    match_id = match_id.substring(0, match_id.length() - 1);
                }

                // Whether the header request is sent depends on having events, not on the id
                // string; an empty or null result goes straight to the empty state.
                if (events != null && events.size() > 0) {
                    loadRequest(RequestType.LIVE_HEADER_WORKER, BundleArgs.createMatchIdBundle(match_id));
                } else {
                    setData(new ArrayList<Event>(), new ArrayList<LiveHeader>());
                }
                break;
            case LIVE_HEADER_WORKER:
                headers = resultData.getParcelableArrayList("result");
                if (headers != null && headers.size() > 0) {
                    setData(events, headers);
                } else {
                    setData(events, new ArrayList<LiveHeader>());
                }
                break;
        }
    }
    @Override
    public void onRequestFinishedError(RequestType type, Bundle resultData) {
        switch (type) {
            case LIVE_HEADER_WORKER:
                // A header failure still shows the loaded events, while a failure of the event
                // list passes null so setData falls into an empty-state branch.
                setData(events, new ArrayList<LiveHeader>());
                break;
            case GET_ALL_PAST_EVENT:
                setData(null, null);
                break;
        }
    }

    /**
     * Three outcomes. With events, the list is filled and noResult is hidden. With no events and
     * an empty list, an empty text is shown: the generic one for no gamer or the stored user, and
     * another for a different gamer. With no events while rows are still shown, those rows stay
     * and the no-connection text appears.
     */
    protected void setData(ArrayList<Event> events, ArrayList<LiveHeader> headers) {
        if (events != null && events.size() > 0) {
            setDataItems(events, headers);
            g.a(getView(), 1);
            noResult.setVisibility(View.GONE);
        } else if(getItemCount() == 0) {
            g.a(getView(), 1);
            noResult.setVisibility(View.VISIBLE);
            if(gamer_id == null){
                noResult.setText(getResources().getString(StringResources.empty_live_events));
            } else if(!gamer_id.equals(UserPrefs.getUserId(getActivity()))){
                noResult.setText(getResources().getString(StringResources.live_events_empty_title));
            } else {
                noResult.setText(getResources().getString(StringResources.empty_live_events));
            }
        } else {
            g.a(getView(), 1);
            noResult.setVisibility(View.VISIBLE);
            noResult.setText(getResources().getString(StringResources.no_connection));
        }
    }

    /**
     * Creates and attaches the adapter on the first data, otherwise swaps the new lists into the
     * existing one; either way the list, if it exists, is made visible.
     */
    protected void setDataItems(ArrayList<Event> events, ArrayList<LiveHeader> headers) {
        if (mAdapter == null) {
            mAdapter = createAdapter(events, headers);
            if (mList != null) {
                mList.setVisibility(View.VISIBLE);
                mList.setAdapter(mAdapter);
            }
        } else {
            mAdapter.setData(events, headers);
            if (mList != null) {
                mList.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hook for subclasses to supply another LiveEventAdapter.
     */
    protected LiveEventAdapter createAdapter(ArrayList<Event> events, ArrayList<LiveHeader> headers) {
        return new LiveEventAdapter(getActivity(), events, headers);
    }

    /**
     * Counts the rows of the adapter currently on mList, or 0 without a list or adapter; setData
     * uses it to tell a first empty load from an empty reload.
     */
    private int getItemCount() {
        return (mList != null && mList.getAdapter() != null ? mList.getAdapter().getCount() : 0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked item is cast straight to Event, so the adapter's items at every position
        // must be Event objects.
        Event event = (Event) parent.getItemAtPosition(position);
        Navigator.openEventDetail(getActivity(), Navigator.eventBundle(event));
    }
}
