/*
 * Shows feed items in a list, with the same loading, saved-state and broadcast handling as the
 * grid fragment but no detail pager. onCreateView fills the list adapter from the saved bundle, or
 * else from mUpdates kept in onDestroyView. loadItems adds the stored token and starts a request.
 * The success and error callbacks pass results to the list view, update mIsLogged and hide the
 * progress bar. Connect and disconnect receivers are held from onCreate to onDestroy, and the
 * refresh receiver from onResume to onPause, only when logged in.
 */
package com.galvimex.netcoinstagramlib.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.galvimex.netcoinstagramlib.AttrIds;
import com.galvimex.netcoinstagramlib.HttpUtils;
import com.galvimex.netcoinstagramlib.OnTopReachedListener;
import com.galvimex.netcoinstagramlib.ViewIds;
import com.galvimex.netcoinstagramlib.abstracts.CommentClickListener;
import com.galvimex.netcoinstagramlib.abstracts.InstagramDataFragment;
import com.galvimex.netcoinstagramlib.abstracts.ItemLoader;
import com.galvimex.netcoinstagramlib.abstracts.LikeClickListener;
import com.galvimex.netcoinstagramlib.bo.InstagramFeed;
import com.galvimex.netcoinstagramlib.data.WorkerType;
import com.galvimex.netcoinstagramlib.listview.InstagramListAdapter;
import com.galvimex.netcoinstagramlib.listview.InstagramSelfListView;
import com.galvimex.netcoinstagramlib.utils.DetailsNavigator;
import com.galvimex.netcoinstagramlib.utils.InstagramPreferences;

import java.util.ArrayList;

public class MyInstagramFragment extends InstagramDataFragment
    implements
        View.OnClickListener,
        AdapterView.OnItemClickListener,
        ItemLoader,
        CommentClickListener,
        LikeClickListener,
        OnTopReachedListener {

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
    }

    public void refresh() {
        // Does nothing until onCreateView has set mListView.
        if (mListView != null) {
            mListView.reload();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mListView != null && mListView.getAdapter() != null) {
            // Keeps the list items so that a rebuilt view without a saved bundle can be refilled
            // from mUpdates.
            mUpdates = ((InstagramListAdapter)mListView.getAdapter()).getData();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mListView != null && mListView.getAdapter() != null) {
            // Stored under INSTAGRAM_UPDATES; onCreateView reads this before mUpdates.
            outState.putParcelableArrayList(INSTAGRAM_UPDATES, ((InstagramListAdapter)mListView.getAdapter()).getData());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, including while paused; the flag lets
        // onDestroy unregister only what was registered.
        getActivity().registerReceiver(instagramUserConnected, new IntentFilter("com.galvimex.netcoinstagramlib.InstagramUserConnected"));
        getActivity().registerReceiver(instagramUserDisconnected, new IntentFilter("com.galvimex.netcoinstagramlib.InstagramUserDisconnected"));
        registeredInstagramConnectedReceiver = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = getView(inflater, container);

        mListView = (InstagramSelfListView)v.findViewById(ViewIds.list);
        mListView.setOnItemClickListener(this);
        mListView.setOnTopReachedListener(this);

        // The fragment is passed as both listener arguments the list adapter takes.
        final InstagramListAdapter adapter = new InstagramListAdapter(getActivity(), AttrIds.instagramItem, this, this);
        // A saved bundle wins because it survives the process being killed; mUpdates only covers a
        // view rebuilt within the same instance.
        if (savedInstanceState != null) {
            adapter.addAll(savedInstanceState.<InstagramFeed>getParcelableArrayList(INSTAGRAM_UPDATES));
        } else if (mUpdates != null) {
            adapter.addAll(mUpdates);
        }
        mListView.initListView(adapter, this, this);

        mProgress = (ProgressBar)v.findViewById(ViewIds.progress);

        mLoginButton = (Button)v.findViewById(ViewIds.loginButton);
        mLoginButton.setOnClickListener(this);

        v.findViewById(ViewIds.loginText).setOnClickListener(this);
        v.findViewById(ViewIds.image).setOnClickListener(this);

        return v;
    }

    /**
     * Any override must inflate a layout that holds every view id onCreateView looks up.
     */
    protected View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AttrIds.myInstagramFragment, container, false);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        DetailsNavigator.openDetails(position, mListView, getActivity());
    }

    public static final String INSTAGRAM_ACCOUNT_ID = "INSTAGRAM_ACCOUNT_ID";
    private static final String INSTAGRAM_UPDATES = "INSTAGRAM_UPDATES";

    @Override
    public void loadItems(WorkerType w, Bundle b) {
        // With no stored token nothing is requested; otherwise the caller's bundle is changed in
        // place to carry it under "token".
        String token = InstagramPreferences.getToken(getActivity());
        if (token != null) {
            b.putString("token", token);
            
            loadRequest(w, b);
            setLoading(true);
        }
    }

    protected ArrayList<InstagramFeed> mUpdates;

    protected InstagramSelfListView mListView;

    @Override
    public void onRequestFinishedSuccess(WorkerType w, Bundle b) {
        // code 215: show the login view again
        if (b.containsKey("code") && b.getInt("code") == 215) {
            // On this path the list still receives the result list before the switcher returns to
            // its first child.
            mListView.onRequestFinished(b.<InstagramFeed>getParcelableArrayList("result"));
            // getView() is null after the view is destroyed, so a late response only updates the
            // flags.
            if (getView() != null) {
                ViewSwitcher switcher = (ViewSwitcher)findViewById(ViewIds.viewSwitcher);
                switcher.setDisplayedChild(0);
                findViewById(ViewIds.loginButton).setOnClickListener(new MyInstagramFragmentClickListener(this));
            }
            mIsLogged = false;
        } else {
            mIsLogged = true;
            // Flags new items only when the list returns true while scrolled away from the top,
            // for example first visible position 8; at position 0 it stays false.
            if (mListView.onRequestFinished(b.<InstagramFeed>getParcelableArrayList("result")) && mListView.getFirstVisiblePosition() != 0) {
                mHasNewItems = true;
            }
        }
        setLoading(false);
    }

    protected boolean mIsLoading = false;
    protected boolean mHasNewItems = false;
    private boolean registeredInstagramConnectedReceiver = false;

    @Override
    public void onRequestFinishedError(WorkerType w, Bundle b) {
        if (w == WorkerType.LIKE_INSTAGRAM_FEED) {
            Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
        }
        // Every failure hands the list a null list and hides the progress bar, whatever the worker
        // type.
        mListView.onRequestFinished(null);
        setLoading(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewSwitcher switcher = (ViewSwitcher)view.findViewById(ViewIds.viewSwitcher);
        mViewSwitch = switcher;
        // A saved token marks the fragment logged in and shows the switcher's second child;
        // without one mIsLogged keeps its value for onResume.
        if (HttpUtils.hasSavedToken(getActivity())) {
            switcher.setDisplayedChild(1);
            mIsLogged = true;
        }
    }

    boolean mIsLogged;

    @Override
    public void onResume() {
        super.onResume();
        if (mIsLogged) {
            // registeredReceiver makes onPause unregister only after a real registration, since
            // unregistering an unknown receiver throws IllegalArgumentException.
            getActivity().registerReceiver(onRefreshClicked,
                    new IntentFilter("com.galvimex.netcoinstagramlib.RefreshClicked"));
            registeredReceiver = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (registeredReceiver) {
            getActivity().unregisterReceiver(onRefreshClicked);
            registeredReceiver = false;
        }
    }

    protected void setLoading(boolean isLoading) {
        if (isLoading) {
            // mProgress is null before onCreateView, so then only mIsLoading changes.
            if (mProgress != null)
                mProgress.setVisibility(View.VISIBLE);
        } else {
            if (mProgress != null)
                mProgress.setVisibility(View.INVISIBLE);
        }
        mIsLoading = isLoading;
    }

    protected Button mLoginButton;
    protected ProgressBar mProgress;

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.loginButton || v.getId() == ViewIds.loginText || v.getId() == ViewIds.image) {
            // the login views trigger no action here
            getActivity();
        }
    }

    @Override
    public void onTopReached() {
        // Clears the flag set in onRequestFinishedSuccess once the list is scrolled back to the
        // top.
        mHasNewItems = false;
    }

    BroadcastReceiver onRefreshClicked = new MyInstagramFragmentReloadReceiver(this);

    boolean registeredReceiver = false;

    private BroadcastReceiver instagramUserConnected = new MyInstagramFragmentLoginReceiver(this);

    private BroadcastReceiver instagramUserDisconnected = new MyInstagramFragmentLogoutReceiver(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded by the flag from onCreate, so nothing is unregistered that was not registered.
        if (registeredInstagramConnectedReceiver) {
            getActivity().unregisterReceiver(instagramUserConnected);
            getActivity().unregisterReceiver(instagramUserDisconnected);
            registeredInstagramConnectedReceiver = false;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        ((InstagramListAdapter)mListView.getAdapter()).notifyDataSetChanged();
    }

    ViewSwitcher mViewSwitch;
}
