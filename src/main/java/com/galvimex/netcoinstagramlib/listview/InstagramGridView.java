package com.galvimex.netcoinstagramlib.listview;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.ListAdapter;

import com.galvimex.netcoinstagramlib.abstracts.IGridView;
import com.galvimex.netcoinstagramlib.bo.InstagramFeed;
import com.galvimex.netcoinstagramlib.data.WorkerType;

/**
 * Grid base that asks for 25 items per request. Subclasses choose the worker, and may add their
 * own parameters through getRequestBundle.
 */
public abstract class InstagramGridView extends IGridView {

    public InstagramGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public InstagramGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InstagramGridView(Context context) {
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

        ListAdapter dataAdapter = getAdapter();

        // if the list is not empty
        // we can get the id of the first feed (which will be the latest) or the last
        // depending on the load type, so we set the good parameter
        if ((dataAdapter != null) && (dataAdapter.getCount() > 0)) {
            // A type other than 0 loads older items after the last feed, using max_id. Type 0
            // loads newer items before the first feed, using since_id.
            if (type != 0) {
                // while loading, a loading item sits at the end of the list,
                // so the last feed is one position earlier
                int listIndex = mIsLoading ? dataAdapter.getCount() - 2 : dataAdapter.getCount() - 1;
                // The value must be above 0, so a list with a single feed sends no max_id. With a
                // count of 5 and loading in progress, the index is 3.
                if (listIndex > 0) {
                    InstagramFeed lastQuote = (InstagramFeed) dataAdapter.getItem(listIndex);
                    if (lastQuote != null) {
                        bundle.putString("max_id", lastQuote.id);
                    } 
                }
            } else {
                InstagramFeed firstQuote = (InstagramFeed) dataAdapter.getItem(0);
                if (firstQuote != null) {
                    bundle.putString("since_id", firstQuote.id);
                }
            }
        }
        
        bundle.putInt("limit", 25);

        // getRequestBundle runs last, so subclass keys are added after the paging keys and can
        // overwrite them.
        mListViewLoader.loadItems(getWorkerType(), getRequestBundle(bundle));
    }

}
