/*
 * Shows group standings for one competition. The league name in the intent picks the competition
 * id from integer resources. Each resume requests GET_RANKINGS for that id with the general filter
 * and group mode on. The result holds an "Indexes" list of group names, and each name is also the
 * key to that group's rows; these become GroupRanking sections in the list, and the switcher then
 * moves to child 1.
 */
package com.galvimex.andcafhub.phone;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ViewSwitcher;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataUpActivity;
import com.galvimex.andcafhub.adapters.StandingsAdapter;
import com.galvimex.andcafhub.bo.GroupRanking;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.gsm.workers.StatsFilter;
import com.galvimex.utils.HeaderSectionSimpleListView;

import java.util.ArrayList;

public class StandingsActivity extends NetcoDataUpActivity {

    private String mTitle = "";
    private StandingsAdapter mAdapter;
    private int mCompetitionId;
    private HeaderSectionSimpleListView mListView;
    private ViewSwitcher mSwitcher;

    @Override
    protected void onCreate(final Bundle savedInstanceState, boolean containsTeaser) {
        super.onCreate(savedInstanceState, containsTeaser);

        if ((this.getIntent() != null && this.getIntent().getExtras() != null) && (this
                .getIntent().getExtras().containsKey("league_name"))) {
            mTitle = this.getIntent().getStringExtra("league_name");
            // The name is compared with localized menu strings: the nations entry maps to
            // nq_id_gsm, the champions entry to cl_id_gsm, and any other name to cc_id_gsm.
            // Without a league_name extra the id stays 0.
            if (TextUtils.equals(mTitle, getString(R.string.ch_menu_caf_nation))) {
                mCompetitionId = getResources().getInteger(R.integer.nq_id_gsm);
            } else if (TextUtils.equals(mTitle, getString(R.string.ch_menu_caf_champ))) {
                mCompetitionId = getResources().getInteger(R.integer.cl_id_gsm);
            } else {
                mCompetitionId = getResources().getInteger(R.integer.cc_id_gsm);
            }
        }
        mListView = (HeaderSectionSimpleListView) findViewById(R.id.list);
        mAdapter = new StandingsAdapter(this);
        mListView.setAdapter(mAdapter);
        mSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
    }

    @Override
    protected void onResume() {
        super.onResume();

        com.foxykeep.datadroid.c.g.a(this, 0);

        // The request keys are fixed strings. rankType carries the enum's ordinal, so reordering
        // StatsFilter changes the value that is sent.
        WorkerType worker = WorkerType.GET_RANKINGS;
        long id = mCompetitionId;
        StatsFilter filter = StatsFilter.GENERAL;
        boolean groupEnabled = true;
        boolean teamEnabled = false;

        Bundle extras = new Bundle();
        extras.putInt("rankType", filter.ordinal());
        extras.putBoolean("FullScore", groupEnabled);
        extras.putBoolean("TeamId", teamEnabled);
        extras.putLong("CompetitionId", id);

        // Runs on every resume, so returning to the screen reloads the table.
        loadRequest(worker, extras);

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.layout_standings_phone);
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType worker, Bundle resultData) {

        if (resultData != null) {
            switch (worker) {
                case GET_RANKINGS:
                    ArrayList<String> indexes = resultData.getStringArrayList("Indexes");
                    ArrayList<GroupRanking> data = new ArrayList<GroupRanking>();
                    GroupRanking item;
                    // A missing or empty index list gives an empty adapter but still switches to
                    // the list child. For example, indexes [A, B] make two sections whose rows
                    // come from the result keys "A" and "B".
                    if (indexes != null && (indexes.size() > 0)) {
                        for (String s : indexes) {
                            item = new GroupRanking();
                            item.group = s;
                            item.models = resultData.getParcelableArrayList(s);
                            data.add(item);
                        }
                    }
                    mSwitcher.setDisplayedChild(1);
                    mAdapter.setData(data);
                    break;
            }
        }
    }

    @Override
    public void onRequestFinishedError(WorkerType worker, Bundle resultData) {
        // Only GET_RANKINGS failures produce a message; other workers are ignored.
        final int messageId;
        switch (worker) {
            case GET_RANKINGS:
                messageId = R.string.ch_home_no_data;
                com.foxykeep.datadroid.c.g.a(this, getString(messageId));
                break;
        }
    }

}
