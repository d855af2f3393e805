/*
 * Shows the questions of one event in a list, with a text view that takes the list's place when
 * there is nothing to show. onViewCreated reads the event from the arguments, builds the list
 * around one lazily created QuestionAdapter2 and then registers the receiver. setData feeds that
 * same adapter and switches visibility between the list and the no-result text. A tap on a row
 * opens the stats screen for the tapped question.
 */
package com.galvimex.andlivegaming.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.foxykeep.datadroid.c.g;
import com.galvimex.andlivegaming.R;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.adapters.QuestionAdapter2;
import com.galvimex.andlivegaming.model.Event;
import com.galvimex.andlivegaming.model.Question;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.andlivegaming.navigation.Navigator;

import java.util.ArrayList;

public class EventResultsFragment extends NetcoDataFragment implements AdapterView.OnItemClickListener {
    protected Event mEvent;
    protected ListView mList;
    protected TextView noResult;
    protected QuestionAdapter2 mAdapter;
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read before the views are set up, so mEvent is already assigned once the
        // list exists.
        initialize(getArguments());
        g.b(this);
        mList = (ListView) findViewById(R.id.list);
        mList.setAdapter(createAdapter());
        mList.setOnItemClickListener(this);
        noResult = (TextView) findViewById(R.id.no_result);
        registerReceiver();
    }
    
    /**
     * With null arguments mEvent is left as it was, which is null on a fresh fragment. The event
     * is stored under the key "Events".
     */
    protected void initialize(Bundle data) {
        if (data != null) {
            mEvent = data.getParcelable("Events");
        }
    }
    
    /**
     * Returns 0 until the list exists and has an adapter, so callers can ask before onViewCreated
     * has run.
     */
    protected int getItemCount() {
        return ((mList != null) && (mList.getAdapter() != null)) ? mList.getAdapter().getCount() : 0;
    }

    /**
     * Creates the adapter only once and returns that same instance afterwards, so the list and
     * setData always work on one shared adapter.
     */
    protected BaseAdapter createAdapter() {
        if (mAdapter == null) {
            mAdapter = new QuestionAdapter2();
        }
        return mAdapter;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_event_results, container, false);
    }
    
    public void displayLoader() {
        g.a(this.getView(), 0);
    }

    public void hideLoader() {
        g.a(this.getView(), 1);
    }
    
    @Override
    public void onRequestFinishedSuccess(RequestType requestType, Bundle resultData) {
    }

    @Override
    public void onRequestFinishedError(RequestType requestType, Bundle resultData) {
    }

    /**
     * Three outcomes. A non-empty list fills the adapter and shows it. An empty or null list while
     * the adapter still holds rows shows the error_occurred text. An empty or null list with no
     * rows yet shows no_result. Each branch passes 1 to g.a.
     */
    public void setData(ArrayList<Question> mQuestions) {
        if (mQuestions != null && mQuestions.size() > 0) {
            g.a(this.getView(), 1);
            createAdapter();
            mAdapter.setData(mQuestions);
            mList.setVisibility(View.VISIBLE);
            noResult.setVisibility(View.GONE);
        } else if (mAdapter != null && mAdapter.getCount() != 0) {
            g.a(this.getView(), 1);
            noResult.setVisibility(View.VISIBLE);
            mList.setVisibility(View.GONE);
            // getResources needs the fragment to be attached to an activity, so the text is only
            // set when it is. The visibility changes still happen either way.
            if (getActivity() != null) {
                noResult.setText(getResources().getString(R.string.error_occurred));
            }
        } else {
            g.a(this.getView(), 1);
            noResult.setVisibility(View.VISIBLE);
            mList.setVisibility(View.GONE);
            if (getActivity() != null) {
                noResult.setText(getResources().getString(R.string.no_result));
            }
        }
        
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items come from the adapter through the AdapterView and are cast to Question. A null
        // item is ignored.
        Question question = (Question) parent.getItemAtPosition(position);
        if (question != null)
            Navigator.openQuestionStats(getActivity(), Navigator.createQuestionStatsArgs(question));
    }
}
