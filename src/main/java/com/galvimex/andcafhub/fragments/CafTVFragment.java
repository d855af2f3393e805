/*
 * Lists the videos of a playlist chosen in a spinner and opens a tapped video through
 * YouTubeLauncher. The banner ids come from resources. Choosing a spinner entry stores its item id
 * and resets the list view. loadItems then adds that id as "playlistId" to each request. The
 * GET_LIST_VIDEOS result, or null on error, is handed back to the list view together with the
 * adapter.
 */
package com.galvimex.andcafhub.fragments;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.ItemLoader;
import com.galvimex.andcafhub.adapters.SimpleSpinnerAdapter;
import com.galvimex.andcafhub.adapters.VideoAdapter;
import com.galvimex.andcafhub.bo.Video;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andcafhub.fragments.ads.AdFragment;
import com.galvimex.andcafhub.views.CafTVListView;
import com.galvimex.ytlib.YouTubeLauncher;

import java.util.ArrayList;
import java.util.Arrays;

public class CafTVFragment extends AdFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener, ItemLoader {

    private ArrayList<Video> mVideos;
    private VideoAdapter mAdapter;
    private CafTVListView mListView;
    private Spinner mSpinner;
    private SimpleSpinnerAdapter mSpinnerAdapter;
    /**
     * Holds the selected spinner item's id, not its position; it stays 0 until a selection is
     * reported.
     */
    private int indexSpinner = 0;
    @Override
    protected String getPageIdBanner() {
        return getString(R.string.page_id_banner_tv);
    }

    @Override
    protected int getSiteIdBanner() {
        return getResources().getInteger(R.integer.site_id_banner_tv);
    }

    @Override
    protected int getFormatIdBanner() {
        return getResources().getInteger(R.integer.format_id_banner_tv);
    }
    /**
     * No interstitial page id is given, and the interstitial site and format ids are 0.
     */
    @Override
    protected String getPageIdIntersitial() {
        return null;
    }

    @Override
    protected int getSiteIdIntersitial() {
        return 0;
    }

    @Override
    protected int getFormatIdIntersitial() {
        return 0;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_caf_tv, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mListView = (CafTVListView) findViewById(R.id.list);

        mAdapter = new VideoAdapter(getActivity());
        // This fragment is passed twice because it is both the item click listener and the
        // ItemLoader.
        mListView.initListView(mAdapter, this, this);

        mSpinner = (Spinner) findViewById(R.id.listTv);
        ArrayList<String> spinners=new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.ch_tv_playlist)));
        mSpinnerAdapter = new SimpleSpinnerAdapter(spinners, getResources().getIntArray(R.array.ch_tv_playlist_ids));
        mSpinner.setAdapter(mSpinnerAdapter);
        // A Spinner also reports its initial selection after layout, so onItemSelected runs once
        // without any user action.
        mSpinner.setOnItemSelectedListener(this);

        mVideos = new ArrayList<Video>();
    }

    @Override
    protected int getRibbonId() {
        return 0;
    }

    @Override
    protected void setActionBar(ActionBar actionBar) {

    }

    @Override
    public void onRequestFinishedSuccess(WorkerType workerType, Bundle data) {
        switch (workerType) {
            case GET_LIST_VIDEOS:
                // A missing "result" key yields null here, which the list view then receives just
                // as it does on the error path.
                mVideos = data.getParcelableArrayList("result");
                mListView.onRequestFinished(mVideos, mAdapter);
                break;

            default:
        }
    }

    @Override
    public void onRequestFinishedError(WorkerType workerType, Bundle data) {
        switch (workerType) {
            case GET_LIST_VIDEOS:
                mListView.onRequestFinished(null, mAdapter);
                break;

           default:
        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Clicks that arrive after the fragment is detached are ignored, since getString and the
        // launcher need an activity.
        if (getActivity() == null) {
            return;
        }
        // Items without a link do nothing when tapped.
        if (mAdapter.getItem(i) != null && !TextUtils.isEmpty(((Video) mAdapter.getItem(i)).link) ) {
            YouTubeLauncher.launchVideo(getActivity(), getString(R.string.youtube_developer_api_key), ((Video) mAdapter.getItem(i)).link);
        }
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.track_caf_tv);
    }

    @Override
    public void loadItems(WorkerType workerType, Bundle data) {
        // Every request carries the id that is selected at the time of the call.
        data.putInt("playlistId", indexSpinner);
        loadRequest(workerType, data);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            indexSpinner = (int) id;
            mListView.reset(mAdapter);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
