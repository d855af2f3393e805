/*
 * Soccer list of live competition events, refreshed on each resume. A refresh requests the
 * competition events. On success, each event is subscribed to its live channel and kept in
 * realEvents, and the provider ids are joined into a comma list that drives a second request for
 * live headers. The header result, or its failure, then puts realEvents and the headers into the
 * adapter, while an empty or id-less event list shows the no-result text instead. After each event
 * load, the league channel of the user's default competition is also subscribed.
 */
package com.galvimex.andlivegaming.fragments.soccer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.foxykeep.datadroid.c.g;
import com.galvimex.andlivegaming.StringResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.adapters.live.EventListAdapter;
import com.galvimex.andlivegaming.model.Event;
import com.galvimex.andlivegaming.model.LiveHeader;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.andlivegaming.data.helpers.BundleArgs;
import com.galvimex.andlivegaming.navigation.ApiHelper;
import com.galvimex.andlivegaming.navigation.Navigator;
import com.galvimex.andlivegaming.navigation.UserPrefs;
import com.galvimex.faye.FayeClient;

import java.util.ArrayList;
import java.util.Locale;

public class LiveEventsListFragment extends com.galvimex.andlivegaming.fragments.LiveEventsListFragment {

    /**
     * Events from the latest competition load, kept between the two requests so the header
     * response can be paired with them; each load replaces the list rather than appending to it.
     */
    private ArrayList<Event> realEvents;
    private EventListAdapter mAdapter;
    /**
     * Read from the PREFS_LG preferences in onViewCreated; null when that key was never stored.
     */
    protected String provider_name = null;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerReceiver();
        SharedPreferences prefs = getActivity().getSharedPreferences("PREFS_LG", Context.MODE_PRIVATE);
        provider_name = prefs.getString("provider_name", null);
        // An empty adapter is attached up front, so getItemCount has an adapter to count and later
        // data updates this adapter in place.
        mAdapter = createAdapter(new ArrayList<Event>(), new ArrayList<LiveHeader>());
        mList.setAdapter(mAdapter);
    }

    /**
     * Factory hook so subclasses can supply a different EventListAdapter; it is called with empty
     * lists here and again whenever mAdapter is still null.
     */
    protected EventListAdapter createAdapter(ArrayList<Event> events, ArrayList<LiveHeader> headers) {
        return new EventListAdapter(getActivity(), events, headers);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public void refresh() {
        // The call on g runs only while the list has no rows, as on the first load or after an
        // empty result; a list that already shows rows is reloaded without it.
        if (getItemCount() == 0) {
            g.a(getView(), 0);
        }
        loadRequest(RequestType.GET_COMPETITION_EVENTS, null);
    }

    /**
     * Counts the rows of whatever adapter is set on mList, returning 0 before the list exists or
     * before an adapter is set.
     */
    protected int getItemCount() {
        return mList != null && mList.getAdapter() != null ? mList.getAdapter().getCount() : 0;
    }

    @Override
    protected void onEventReceived(String channel, Event event) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions map to events through the adapter's getEvent; a null result is ignored rather
        // than opening a detail screen.
        Event event = mAdapter.getEvent(position);
        if (event != null) {
            Navigator.openEventDetail(getActivity(), Navigator.eventBundle(event));
        }
    }

    @Override
    public void onRequestFinishedSuccess(RequestType type, Bundle resultData) {
        // Accumulates provider ids as a comma list; for example, ids 12 and 34 give "12,34," and
        // the trailing comma is cut later to give "12,34".
        String match_id = "";
        switch (type) {
            case GET_COMPETITION_EVENTS:
                ArrayList<Event> events = resultData.getParcelableArrayList("result");
                // A fresh list on every load, so events from an earlier response never get paired
                // with new headers.
                realEvents = new ArrayList<Event>();
                if (events != null && events.size() > 0) {
                    for (Event event : events) {
                        // Events without a provider id are still subscribed and added to
                        // realEvents; they just add nothing to the header request.
                        if (!TextUtils.isEmpty(event.providerId)) {
                            match_id += event.providerId + ",";
                        }
                        // Each event's channel path comes from ApiHelper, and the subscribed
                        // callback runs only when subscribe returns true.
                        if (FayeClient.subscribe(getActivity(), ApiHelper.buildEventPath(getActivity(), event))) {
                            Navigator.onChannelSubscribed(getActivity() );
                        }
                        realEvents.add(event);
                    }
                    // The header request is sent only when at least one id was collected; if every
                    // event lacked a provider id, the no-result view is shown even though
                    // realEvents is not empty.
                    if (match_id.length() > 0 && match_id.charAt(match_id.length() - 1) == ',') {
                        match_id = match_id.substring(0, match_id.length() - 1);
                        loadRequest(RequestType.LIVE_HEADER_WORKER, BundleArgs.createMatchIdBundle(match_id));
                    } else {
                        setNoResultVisible();
                    }
                } else {
                    setNoResultVisible();
                }

                // getActivity is null once the fragment is detached, so the league subscription is
                // skipped when the response arrives without an activity.
                if (getActivity() != null) {
                    String league_channel = null;
                    String default_comp = UserPrefs.getDefaultCompId(getActivity());
                    if (default_comp != null) {
                        String provider = UserPrefs.getProviderName(getActivity());
                        String credKey = UserPrefs.getCredKey(getActivity());
                        // The channel has the form
                        // /provider/credKey/competitions/compId/events/language; for example,
                        // provider p, key k, competition 5 and a French locale give
                        // /p/k/competitions/5/events/fr.
                        league_channel = String.format("/%1$s/%2$s/competitions/%3$s/events/%4$s", provider, credKey, default_comp, Locale.getDefault().getLanguage());
                    }
                    // The channel is null when no default competition is set
                    if (FayeClient.subscribe(getActivity(), league_channel)) {
                        Navigator.onChannelSubscribed(getActivity());
                    }
                }
                break;
            case LIVE_HEADER_WORKER:
                // Headers are paired with realEvents from the preceding competition load; a null
                // or empty result still shows the events, with an empty header list.
                ArrayList<LiveHeader> results = resultData.getParcelableArrayList("result");
                if (results != null && results.size() > 0) {
                    setData(realEvents, results);
                } else {
                    setData(realEvents, new ArrayList<LiveHeader>());
                }
                break;
        }
    }

    /**
     * Shows the events with their headers when there is at least one event, and the no-result text
     * otherwise. Because onViewCreated already set mAdapter, the existing adapter is normally
     * updated in place; a new one is created and attached only while an activity exists.
     */
    private void setData(ArrayList<Event> events, ArrayList<LiveHeader> headers) {
        if (events != null && events.size() > 0) {
            g.b(LiveEventsListFragment.this);
            setNoResultInVisible();
            if (mAdapter == null) {
                if (getActivity() != null) {
                    mAdapter = createAdapter(events, headers);
                    mList.setAdapter(mAdapter);
                }
            } else {
                mAdapter.setData(events, headers);

            }
        } else {
            setNoResultVisible();
        }

    }

    /**
     * Clears the list by giving the adapter empty lists, then shows the no-upcoming-match text if
     * the layout has a noResultView.
     */
    public void setNoResultVisible() {
        g.b(LiveEventsListFragment.this);
        if (mAdapter == null) {
            mAdapter = createAdapter(new ArrayList<Event>(), new ArrayList<LiveHeader>());
            mList.setAdapter(mAdapter);
        } else {
            mAdapter.setData(new ArrayList<Event>(), new ArrayList<LiveHeader>());
        }

        TextView t = (TextView) findViewById(ViewIdResources.noResultView);
        if (t != null) {
            t.setText(getString(StringResources.no_upcoming_match));
            t.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the no-result view; layouts without that id are left unchanged.
     */
    public void setNoResultInVisible() {
        TextView t = (TextView) findViewById(ViewIdResources.noResultView);
        if (t != null) {
            t.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestFinishedError(RequestType type, Bundle resultData) {
        switch (type) {
            case GET_COMPETITION_EVENTS:
                // A failure of the event list clears the loading state; a header failure shows the
                // events with no headers.
                g.b(getView());
                break;
            case LIVE_HEADER_WORKER:
                setData(realEvents, new ArrayList<LiveHeader>());
                break;
        }
    }
}
