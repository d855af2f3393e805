/*
 * Lists one league's videos in a CafTVListView and opens a tapped one with
 * YouTubeLauncher.openVideo. The list view gets the fragment as its item loader; loadItems adds a
 * playlist id chosen from the "league_name" argument to the request bundle and issues the request.
 * The GET_LIST_VIDEOS success and error callbacks pass the result, or null, back through
 * onRequestFinished. mVideos keeps the last result so that a click position can be turned into a
 * video link.
 */
package com.galvimex.andcafhub.fragments;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.ItemLoader;
import com.galvimex.andcafhub.abstracts.NetcoDataFragment;
import com.galvimex.andcafhub.adapters.VideoAdapter;
import com.galvimex.andcafhub.bo.Video;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andcafhub.views.CafTVListView;
import com.galvimex.ytlib.YouTubeLauncher;

import java.util.ArrayList;

public class LeagueVideosFragment extends NetcoDataFragment implements AdapterView.OnItemClickListener, ItemLoader {

    private CafTVListView mListView;
    private VideoAdapter mAdapter;
    private ArrayList<Video> mVideos;
    /**
     * Empty unless the "league_name" argument is present; loadItems compares it against the menu
     * labels.
     */
    private String mTitle = "";

    @Override
    public void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);

        if (getArguments() != null && getArguments().containsKey("league_name")) {
            mTitle = getArguments().getString("league_name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        return pInflater.inflate(R.layout.fgt_list, pContainer, false);
    }

    @Override
    public void onViewCreated(View pView, Bundle pSavedInstanceState) {
        super.onViewCreated(pView, pSavedInstanceState);
        mListView = (CafTVListView) findViewById(R.id.list);
        mAdapter = new VideoAdapter(getActivity());
        // The fragment is passed twice, matching the OnItemClickListener and ItemLoader interfaces
        // it implements.
        mListView.initListView(mAdapter, this, this);
        // Starts empty so onItemClick has a list before the first result arrives.
        mVideos = new ArrayList<>();
    }

    @Override
    protected int getRibbonId() {
        return 0;
    }

    @Override
    protected void setActionBar(ActionBar pActionBar) {

    }

    @Override
    public void onRequestFinishedSuccess(WorkerType pWorkerType, Bundle pResultData) {
        switch (pWorkerType) {
            case GET_LIST_VIDEOS:
                // Replaces rather than appends, so click positions refer to the latest result
                // only.
                mVideos = pResultData.getParcelableArrayList("result");
                mListView.onRequestFinished(mVideos, mAdapter);
                break;
        }
    }

    @Override
    public void onRequestFinishedError(WorkerType pWorkerType, Bundle pResultData) {
        switch (pWorkerType) {
            case GET_LIST_VIDEOS:
                mListView.onRequestFinished(null, mAdapter);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> pParent, View pView, int pPosition, long pId) {
        // The position indexes mVideos directly; a video whose link is null is not opened.
        if (getActivity() != null && mVideos.get(pPosition).link != null) {
            YouTubeLauncher.openVideo(getActivity(), getString(R.string.youtube_developer_api_key), mVideos.get(pPosition).link);
        }
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.track_videos);
    }

    @Override
    public void loadItems(WorkerType pWorkerType, Bundle pData) {
        // Writes into the caller's bundle before sending it on; e.g. a title equal to the confed
        // menu label in any case gives playlistId 2, and an empty or unmatched title gives 3.
        if(mTitle.equalsIgnoreCase(getString(R.string.ch_menu_caf_nation))){
            pData.putInt("playlistId", 19);
        }else if(mTitle.equalsIgnoreCase(getString(R.string.ch_menu_caf_confed))){
            pData.putInt("playlistId", 2);
        }else{
            pData.putInt("playlistId", 3);
        }
        loadRequest(pWorkerType, pData);
    }
}
