/*
 * List of pictures loaded through WorkerType.GET_INSTAGRAM_SELF_PICTURES_LIST. The paging keys,
 * the limit of 10 and the request bundle come unchanged from InstagramListView.
 */
package com.galvimex.netcoinstagramlib.listview;

import android.content.Context;
import android.util.AttributeSet;

import com.galvimex.netcoinstagramlib.data.WorkerType;

public class InstagramSelfListView extends InstagramListView {

    public InstagramSelfListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public InstagramSelfListView(Context context, AttributeSet attrs) {
        // Chains to the three-argument constructor with defStyle 0.
        this(context, attrs, 0);
    }

    public InstagramSelfListView(Context context) {
        this(context, null, 0);
    }

    @Override
    protected WorkerType getWorkerType() {
        return WorkerType.GET_INSTAGRAM_SELF_PICTURES_LIST;
    }
}
