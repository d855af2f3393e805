package com.galvimex.netcoinstagramlib.listview;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.ListAdapter;

import com.galvimex.netcoinstagramlib.abstracts.IListView;
import com.galvimex.netcoinstagramlib.bo.InstagramFeed;
import com.galvimex.netcoinstagramlib.data.WorkerType;

/**
 * List base that asks for 10 items per request. Subclasses choose the worker, and may add their
 * own parameters through getRequestBundle.
 */
public abstract class InstagramListView extends IListView {

    public InstagramListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public InstagramListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InstagramListView(Context context) {
        this(context, null, 0);
    }

    @Override
    protected abstract WorkerType getWorkerType();

    @Override
    public Bundle getRequestBundle(Bundle bundle) {
        return bundle;
    }
    
    @Override
    protected void populateList(int type) {

        Bundle bundle = new Bundle();

        ListAdapter adapter = getAdapter();

        // if the list is not empty
        // we can get the id of the first feed (which will be the latest) or the last
        // depending on the load type, so we set the good parameter
        if ((adapter != null) && (adapter.getCount() > 0)) {
            // A type other than 0 loads older items after the last feed, using max_id. Type 0
            // loads newer items before the first feed, using since_id.
            if (type != 0) {
                // while loading, a loading item sits at the end of the list,
                // so the last feed is one position earlier
                int listIndex = mIsLoading ? adapter.getCount() - 2 : adapter.getCount() - 1;
                // The value must be above 0, so a list with a single feed sends no max_id. With a
                // count of 5 and loading in progress, the index is 3.
                if (listIndex > 0) {
                    InstagramFeed lastQuote = (InstagramFeed) adapter.getItem(listIndex);
                    if (lastQuote != null) {
                        bundle.putString("max_id", lastQuote.id);
                    } 
                }
            } else {
                InstagramFeed firstQuote = (InstagramFeed) adapter.getItem(0);
                if (firstQuote != null) {
                    bundle.putString("since_id", firstQuote.id);
                }
            }
        }
        
        bundle.putInt("limit", 10);

        // getRequestBundle runs last, so subclass keys are added after the paging keys and can
        // overwrite them.
        mListViewLoader.loadItems(getWorkerType(), getRequestBundle(bundle));
    }
}
