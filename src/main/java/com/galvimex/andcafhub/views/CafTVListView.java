package com.galvimex.andcafhub.views;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.galvimex.andcafhub.abstracts.IListView;
import com.galvimex.andcafhub.data.WorkerType;

/**
 * The paged list of videos; its loader adds the playlist to each page request.
 */
public class CafTVListView extends IListView {

    public CafTVListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Bundle getRequestBundle(Bundle bundle) {
        // The bundle is returned as given; no keys are added here.
        return bundle;
    }

    @Override
    protected WorkerType getWorkerType() {
        // Picks the worker that loads the pages of videos.
        return WorkerType.GET_LIST_VIDEOS;
    }
}
