/*
 * Base list fragment that fills a ListView with data from a request made by subclasses, and
 * restores that data from saved state when it can. onViewCreated takes one of three paths: it
 * reattaches an existing adapter, rebuilds one from the saved Parcelable list, or calls refresh to
 * trigger makeRequest. Subclasses then pass the results to setAdapter. Only adapters of type a_2
 * have their data saved and replaced.
 */
package com.galvimex.andcafhub.abstracts;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.foxykeep.datadroid.a.a_2;
import com.foxykeep.datadroid.c.g;
import com.galvimex.andcafhub.R;

import java.util.ArrayList;

public abstract class NetcoListFragment extends NetcoDataFragment implements AdapterView.OnItemClickListener {

    protected ListAdapter mAdapter;

    protected ListView mListView;

    protected static final String SAVED_INSTANCE_STATE_LIST = "SAVED_INSTANCE_STATE_LIST";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // For other adapter types nothing is saved, so a recreated fragment with no adapter falls
        // through to refresh.
        if (mAdapter instanceof a_2) {
            outState.putParcelableArrayList(SAVED_INSTANCE_STATE_LIST, ((a_2) mAdapter)
                    .getData());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before the list lookup so subclasses can bind their own views first.
        setViewVariables(view);

        mListView = (ListView) view.findViewById(R.id.list);

        // Without a view with id list, no adapter is attached and no request is made.
        if (mListView != null) {
            mListView.setOnItemClickListener(this);

            // An adapter that outlived the destroyed view is reattached rather than reloaded; g.c
            // is called when it has rows and g.b when it is empty.
            if (mAdapter != null) {
                addHeader();
                mListView.setAdapter(mAdapter);
                
                if(mAdapter.getCount() != 0) {
                    g.c(getView());
                } else {
                    g.b(getView());
                }
                
            } else if (savedInstanceState != null) {
                ArrayList<Parcelable> data = savedInstanceState
                        .getParcelableArrayList(SAVED_INSTANCE_STATE_LIST);
                if (data != null) {
                    setAdapter(data);
                }

            } else {

                refresh(false);

            }
        }
    }

    public abstract void setViewVariables(View view);

    @SuppressWarnings("rawtypes")
    public abstract ListAdapter createAdapter(ArrayList<Parcelable> data);

    public abstract void makeRequest();

    @SuppressWarnings("unchecked")
    public void setDataInAdapter(ListAdapter adapter, ArrayList<Parcelable> data) {
        if (adapter instanceof a_2) {
            ((a_2) adapter).setData(data);
        }
    }

    /**
     * Ask to make a webservice call
     * 
     * @param showLoading
     *            if true, it shows the loading. If false, doesn't show the
     *            anything.
     */
    public void refresh(boolean showLoading) {

        if (showLoading) {
            g.a(getView(), 0);
        }
        makeRequest();
    }

    @SuppressWarnings("unchecked")
    protected void setAdapter(ArrayList<Parcelable> articles) {
        if (articles != null) {
            if (mAdapter == null) {
                mAdapter = createAdapter(articles);
                // The header hook runs before the adapter is attached to the list.
                addHeader();
                mListView.setAdapter(mAdapter);
            } else {
                // Later results go into the existing adapter, and only an a_2 adapter takes them.
                setDataInAdapter(mAdapter, articles);
            }
            
            if(articles.size() != 0) {
                g.c(getView());
            } else {
                g.b(getView());
            }

        } else {
            // A null result takes the same g.b path as an empty one.
            g.b(getView());
        }

    }

    /**
     * Empty by default; subclasses override it to add list headers.
     */
    public void addHeader() {

    }
}
