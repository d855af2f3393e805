/*
 * Fragment that lists the user's own pictures and follows login state through broadcasts.
 * Connected and disconnected receivers live from onCreate to onDestroy; they flip mIsLogged and
 * the view switcher, and they add or drop three session receivers. onResume and onPause also add
 * and drop those session receivers, and registeredReceiver tracks them for every caller. loadItems
 * starts requests, the finish callbacks feed results to the list, and setLoading keeps the
 * progress bar in step with the mIsLoading flag that guards reloads. mUpdates carries rows across
 * view recreation, and the saved bundle carries them across state saving.
 */
package com.galvimex.netcoinstagramlib.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.galvimex.netcoinstagramlib.HttpUtils;
import com.galvimex.netcoinstagramlib.OnTopReachedListener;
import com.galvimex.netcoinstagramlib.R;
import com.galvimex.netcoinstagramlib.abstracts.InstagramDataFragment;
import com.galvimex.netcoinstagramlib.abstracts.ItemLoader;
import com.galvimex.netcoinstagramlib.bo.InstagramFeed;
import com.galvimex.netcoinstagramlib.data.WorkerType;
import com.galvimex.netcoinstagramlib.listview.InstagramListAdapter;
import com.galvimex.netcoinstagramlib.listview.InstagramSelfListView;
import com.galvimex.netcoinstagramlib.utils.DetailsNavigator;

import java.util.ArrayList;

public class MyInstagramOldFragment extends InstagramDataFragment implements View.OnClickListener, AdapterView.OnItemClickListener, ItemLoader, OnTopReachedListener {

	/**
	 * Bundle key under which the adapter's data is saved and then read back in onCreateView.
	 */
	private static final String TWITTER_UPDATES = "TWITTER_UPDATES";

	public static final String TWITTER_TITLE = "TWITTER_TITLE";

	/**
	 * Adapter data copied in onDestroyView; it refills the new adapter when the view is rebuilt
	 * without a saved bundle.
	 */
	private ArrayList<InstagramFeed> mUpdates;

	/**
	 * Package-private so the reload receiver can test it; the shown code writes it only through
	 * setLoading.
	 */
	boolean mIsLoading = false;

	boolean mIsLogged = false;

	protected String mTitle;

    /**
     * Set when a successful load reports true while the list is not scrolled to its top;
     * onTopReached clears it.
     */
    private boolean mHasNewItems = false;

	private ProgressBar mProgress;

	protected InstagramSelfListView mListView;

	ViewSwitcher mViewSwitch;

	private Button mLoginButton;

	private TextView mTitleView;

	/**
	 * Tracks the refresh, added and removed receivers, which are registered and unregistered
	 * together as a group.
	 */
	boolean registeredReceiver = false;
	private boolean registeredTwitterConnectedReceiver = false;

	BroadcastReceiver onRefreshClicked = new MyInstagramOldFragmentReloadReceiver(this);

	BroadcastReceiver tweetAdded = new MyInstagramOldFragmentItemAddedReceiver(this);

	BroadcastReceiver tweetRemoved = new MyInstagramOldFragmentItemRemovedReceiver(this);

	private BroadcastReceiver twitterUserConnected = new MyInstagramOldFragmentUserConnectedReceiver(this);

	private BroadcastReceiver twitterUserDisconnected = new MyInstagramOldFragmentUserDisconnectedReceiver(this);

	@Override
	public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
		super.onInflate(activity, attrs, savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if(mListView != null && mListView.getAdapter() != null){
			outState.putParcelableArrayList(TWITTER_UPDATES, ((InstagramListAdapter)mListView.getAdapter()).getData());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if(getArguments() != null && getArguments().getString(TWITTER_TITLE) != null)
			mTitle = getArguments().getString(TWITTER_TITLE);

		// These are registered here rather than in onResume, so login changes are seen even while
		// the fragment is paused; onDestroy unregisters them.
		getActivity().registerReceiver(twitterUserConnected, new IntentFilter("com.galvimex.netcoinstagramlib.InstagramUserConnected"));
		getActivity().registerReceiver(twitterUserDisconnected, new IntentFilter("com.galvimex.netcoinstagramlib.InstagramUserDisconnected"));
		registeredTwitterConnectedReceiver = true;
	}
	
	/**
	 * Overridable layout hook; the view it returns must contain the viewswitch, loginbutton, list
	 * and progress ids that onCreateView looks up.
	 */
	protected View getView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.com_galvimex_instagram_lib_twitter_fragment, container, false);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = getView(inflater, container);

		mViewSwitch = (ViewSwitcher) view.findViewById(R.id.viewswitch);

		// See if we already have a login info
		PreferenceManager.getDefaultSharedPreferences(getActivity());
		// With a saved token, the fragment starts on the switcher's second child, the same
		// logged-in state the connected receiver shows.
		if (HttpUtils.hasSavedToken(getActivity())) {
			mViewSwitch.setDisplayedChild(1);
			mIsLogged = true;
		}

		mLoginButton = (Button) view.findViewById(R.id.loginbutton);
		mLoginButton.setOnClickListener(this);


		mListView = (InstagramSelfListView) view.findViewById(R.id.list);

		if (mTitleView != null) {
			mTitleView.setText(mTitle);
			mTitleView.setOnClickListener(this);
		}

		mListView.setOnItemClickListener(this);
		mListView.setOnTopReachedListener(this);

		// Restore the listing
		InstagramListAdapter adapter = getTwitterListAdapter();
		// Saved bundle data takes precedence over mUpdates; mUpdates is used only when it holds at
		// least one item.
		if (savedInstanceState != null) {
			adapter.addAll(savedInstanceState.<InstagramFeed> getParcelableArrayList(TWITTER_UPDATES));
		} else if (mUpdates != null && mUpdates.size() != 0) {
			adapter.addAll(mUpdates);
		}

		mListView.initListView(adapter, this, this);
		// setLoading null-checks this field, because loading state can change before the view
		// exists.
		mProgress = (ProgressBar) view.findViewById(R.id.progress);

		return view;
	}
	
	protected InstagramListAdapter getTwitterListAdapter() {
		return new InstagramListAdapter(getActivity(), R.layout.com_galvimex_instagram_lib_twitter_row, this, this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Keeps the rows for the next onCreateView of this same instance.
		if(mListView != null && mListView.getAdapter() != null)
			mUpdates = ((InstagramListAdapter)mListView.getAdapter()).getData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DetailsNavigator.openDetails(position, mListView, getActivity());
	}
	
	@Override
	public void loadItems(WorkerType type, Bundle parameters) {
		// The type argument is ignored: every load requests GET_INSTAGRAM_SELF_PICTURES_LIST with
		// the given parameters and then shows progress.
		loadRequest(WorkerType.GET_INSTAGRAM_SELF_PICTURES_LIST, parameters);
        setLoading(true);
	}

	@Override
	public void onRequestFinishedSuccess(WorkerType type, Bundle response) {
		// Results of other worker types are ignored and leave the loading state unchanged.
		if(type == WorkerType.GET_INSTAGRAM_SELF_PICTURES_LIST){
			// Example: if onRequestFinished returns true while the first visible row is 3,
			// mHasNewItems becomes true; at row 0 the flag keeps its old value.
			if (mListView.onRequestFinished(response.<InstagramFeed>getParcelableArrayList("result")) && mListView.getFirstVisiblePosition() != 0) {
				mHasNewItems = true;
			}
			setLoading(false);
		}
	}

	@Override
	public void onRequestFinishedError(WorkerType type, Bundle error) {
		// An error of any type ends the list view's request with null and clears loading.
		mListView.onRequestFinished(null);
		setLoading(false);
	}

	@Override
	public void onClick(View view) {
		// The login button click has no further effect here
		if (view.getId() == R.id.loginbutton) {
			getActivity();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Session receivers are wanted only while logged in; when the user is logged out, the
		// connected receiver registers them instead.
		if (mIsLogged) {
			getActivity().registerReceiver(onRefreshClicked, new IntentFilter("com.galvimex.netcoinstagramlib.RefreshClicked"));
			getActivity().registerReceiver(tweetAdded, new IntentFilter("com.galvimex.netcoinstagramlib.PictureAdded"));
			getActivity().registerReceiver(tweetRemoved, new IntentFilter("com.galvimex.netcoinstagramlib.PictureRemoved"));
			registeredReceiver = true;
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// The flag covers registrations made both here and by the connected receiver, so each
		// group is unregistered once.
		if (registeredReceiver) {
			getActivity().unregisterReceiver(onRefreshClicked);
			getActivity().unregisterReceiver(tweetAdded);
			getActivity().unregisterReceiver(tweetRemoved);
			registeredReceiver = false;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();

		if (registeredTwitterConnectedReceiver) {
			getActivity().unregisterReceiver(twitterUserConnected);
			getActivity().unregisterReceiver(twitterUserDisconnected);
			registeredTwitterConnectedReceiver = false;
		}
	}

	/**
	 * Shows the progress bar while loading and otherwise makes it INVISIBLE, which keeps its
	 * layout space. The flag is set even when the bar is not yet inflated.
	 */
	final void setLoading(boolean loading) {
		if (loading) {
			if (mProgress != null)
				mProgress.setVisibility(View.VISIBLE);
		} else {
			if (mProgress != null)
				mProgress.setVisibility(View.INVISIBLE);
		}
		mIsLoading = loading;
	}

    @Override
    public void onTopReached() {
        mHasNewItems = false;
    }
    
    @Override
    public void notifyDataSetChanged() {
    	((InstagramListAdapter)mListView.getAdapter()).notifyDataSetChanged();
    }
}
