/*
 * Turns the tweet list into a hashtag search. The configured account name serves as both the title
 * and the search query, and loadItems always requests GET_TWEETS_FOR_HASHTAG whatever worker type
 * is passed in.
 */
package com.galvimex.twitternetcolib.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.twitternetcolib.LayoutIds;
import com.galvimex.twitternetcolib.data.WorkerType;

public class TwitterHashTagFragment extends TwitterFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the parent has read the arguments, so the title shows the query.
        mTitle = mTwitterName;
    }

    @Override
    public void loadItems(WorkerType pWorkerType, Bundle pParamsBundle) {
        // Uses the key "query" in place of the parent's "twitterName".
        pParamsBundle.putString("query", mTwitterName);
        WorkerType workerType = WorkerType.GET_TWEETS_FOR_HASHTAG;
        loadRequest(workerType, pParamsBundle);
        setLoading(true);
    }

    @Override
    protected View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(LayoutIds.layoutTwitterHashTag, container, false);
    }

    @Override
    public void onRequestFinishedError(WorkerType pWorkerType, Bundle result) {
        super.onRequestFinishedError(pWorkerType, result);
    }
}
