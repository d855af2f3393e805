/*
 * List view that loads GET_TWEETS pages through the inherited mListViewLoader. populateList builds
 * the paging bundle from the adapter's first or last tweet and passes it through getRequestBundle,
 * which this class returns unchanged.
 */
package com.galvimex.twitternetcolib.listview;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.galvimex.twitternetcolib.abstracts.BaseDataAdapter;
import com.galvimex.twitternetcolib.abstracts.IListView;
import com.galvimex.twitternetcolib.bo.TwitterUpdate;
import com.galvimex.twitternetcolib.data.WorkerType;

/**
 * Timeline list: a reload asks for the tweets newer than the first one (since_id), a scroll to the
 * end for the ones older than the last (max_id).
 */
public class TwitterListView extends IListView {

    public TwitterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TwitterListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwitterListView(Context context) {
        this(context, null, 0);
    }

    @Override
    protected WorkerType getWorkerType() {
        return WorkerType.GET_TWEETS;
    }

    @Override
    public Bundle getRequestBundle(Bundle params) {
        return params;
    }

    @Override
    protected void populateList(int lastItem) {
        Bundle params = new Bundle();
        @SuppressWarnings("unchecked")
        BaseDataAdapter<TwitterUpdate> adapter = (BaseDataAdapter<TwitterUpdate>) getAdapter();
        // An empty or missing adapter sends no id, so the first load asks for page 1 only.
        if (adapter != null && adapter.getFirstItem() != null) {
            // lastItem 0 is a reload: with a first tweet id of 500, the bundle carries since_id
            // 500; any other value pages back with the max_id of the last tweet.
            if (lastItem == 0) {
                params.putLong("since_id", adapter.getFirstItem().id);
            } else {
                params.putLong("max_id", adapter.getLastItem().id);
            }
        }
        params.putInt("page", 1);
        params.putInt("limit", getLimit());
        mListViewLoader.loadItems(getWorkerType(), getRequestBundle(params));
    }
}
