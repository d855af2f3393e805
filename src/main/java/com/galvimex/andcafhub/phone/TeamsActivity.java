/*
 * Sets up a team list for a league and derives the competition id from the league_name extra. The
 * adapter starts with an empty list, and nothing in this class adds to it, because both request
 * callbacks are empty. onResume branches on the adapter's item count to choose between two calls.
 */
package com.galvimex.andcafhub.phone;

import android.os.Bundle;
import android.widget.ListView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataUpActivity;
import com.galvimex.andcafhub.adapters.BaseListAdapterImpl;
import com.galvimex.andcafhub.data.WorkerType;

import java.util.ArrayList;

/**
 * Displays leagues' teams
 */
public class TeamsActivity extends NetcoDataUpActivity {

    private String mTitle = "";
    private BaseListAdapterImpl mAdapter;
    private int mCompetitionId;
    private ListView mListView;

    @Override
    protected void onCreate(final Bundle savedInstanceState, boolean containsTeaser) {
        super.onCreate(savedInstanceState, containsTeaser);

        if ((this.getIntent() != null && this.getIntent().getExtras() != null) && (this
                .getIntent().getExtras().containsKey("league_name"))) {

            mTitle = this.getIntent().getStringExtra("league_name");
            // The comparison ignores case. The champions menu name maps to cc_id_gsm here and
            // every other name to cl_id_gsm; without the extra the id stays 0.
            if (mTitle.equalsIgnoreCase(getString(R.string.ch_menu_caf_champ))) {
                mCompetitionId = getResources().getInteger(R.integer.cc_id_gsm);
            } else {
                mCompetitionId = getResources().getInteger(R.integer.cl_id_gsm);
            }
        }
        mListView = (ListView) findViewById(R.id.list);
        mAdapter = new BaseListAdapterImpl(new ArrayList<>());
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (getItemCount() > 0) {
            com.foxykeep.datadroid.c.g.b(this);
        } else {
            com.foxykeep.datadroid.c.g.a(this, 0);
        }

    }

    /**
     * Returns 0 both when the adapter is null and when it is empty, so onResume needs no null
     * check of its own.
     */
    private int getItemCount() {
        return (mAdapter != null && mAdapter.getCount() > 0) ? mAdapter.getCount()
                : 0;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.layout_teams_phone);
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType worker, Bundle resultData) {
    }

    @Override
    public void onRequestFinishedError(WorkerType worker, Bundle resultData) {
    }

}
