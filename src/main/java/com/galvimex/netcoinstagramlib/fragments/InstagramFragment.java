/*
 * Shows an Instagram feed list behind a ViewSwitcher whose child 0 is the login view and child 1
 * the list. Login and logout broadcasts, registered from onCreate to onDestroy, flip the switcher
 * and mIsLogged; a refresh broadcast is registered only while the fragment is resumed and logged
 * in. loadItems adds the saved token and starts a request. The outcome returns through
 * onRequestFinishedSuccess or onRequestFinishedError, which pass items to the list view and hide
 * the progress bar. List contents survive a destroyed view in mUpdates and a recreated fragment in
 * the saved state.
 */
package com.galvimex.netcoinstagramlib.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import com.galvimex.netcoinstagramlib.listview.InstagramAccountListView;
import com.galvimex.netcoinstagramlib.listview.InstagramListAdapter;
import com.galvimex.netcoinstagramlib.utils.DetailsNavigator;
import com.galvimex.netcoinstagramlib.utils.InstagramPreferences;

import java.util.ArrayList;

public class InstagramFragment extends InstagramDataFragment implements OnClickListener, OnItemClickListener, ItemLoader,
	CommentClickListener, LikeClickListener, OnTopReachedListener {

	public static final String INSTAGRAM_ACCOUNT_ID = "INSTAGRAM_ACCOUNT_ID";
	private static final String INSTAGRAM_UPDATES = "INSTAGRAM_UPDATES";

	protected boolean mIsLoading = false;
	/**
	 * Set when a successful load is reported while the first visible row is not 0; cleared by
	 * onTopReached.
	 */
	protected boolean mHasNewItems = false;
	protected ProgressBar mProgress;
	protected InstagramAccountListView mListView;
	/**
	 * Adapter data kept when the view is destroyed, so a recreated view with no saved state can
	 * refill the list.
	 */
	protected ArrayList<InstagramFeed> mUpdates;
	protected Button mLoginButton;
	/**
	 * Guards the onDestroy unregister of the login and logout receivers registered in onCreate.
	 */
	private boolean registeredInstagramConnectedReceiver = false;
	ViewSwitcher mViewSwitch;
	boolean mIsLogged;
	/**
	 * True only while onRefreshClicked is registered, so onPause never unregisters it twice, which
	 * would throw IllegalArgumentException.
	 */
	boolean registeredReceiver = false;

	/**
	 * On a login broadcast, shows the list (child 1), marks the user logged in and reloads the
	 * list.
	 */
	class InstagramFragmentLoginReceiver extends BroadcastReceiver {
		@Override
		public void onReceive( Context context, Intent intent ) {
			mViewSwitch.setDisplayedChild( 1 );
			mIsLogged = true;
			refresh();
		}
	}

	class InstagramFragmentLogoutReceiver extends BroadcastReceiver {
		@Override
		public void onReceive( Context context, Intent intent ) {
			mViewSwitch.setDisplayedChild( 0 );
			mIsLogged = false;
		}
	}

	BroadcastReceiver onRefreshClicked = new BroadcastReceiver() {

		@Override
		public void onReceive( Context context, Intent intent ) {
			refresh();
		}
	};
	private BroadcastReceiver instagramUserConnected = new InstagramFragmentLoginReceiver();
	private BroadcastReceiver instagramUserDisconnected = new  InstagramFragmentLogoutReceiver();

	@Override
	public void onInflate( Activity activity, AttributeSet attrs, Bundle savedInstanceState ) {
		super.onInflate( activity, attrs, savedInstanceState );

	}

	/**
	 * Does nothing until onCreateView has set mListView.
	 */
	public void refresh() {
		if( null != mListView ) {
			mListView.reload();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if( null != mListView && null != mListView.getAdapter() ) {
			mUpdates = ( ( InstagramListAdapter ) mListView.getAdapter() ).getData();
		}
	}

	@Override
	public void onSaveInstanceState( Bundle outState ) {
		super.onSaveInstanceState( outState );
		if( null != mListView && null != mListView.getAdapter() ) {
			outState.putParcelableArrayList( INSTAGRAM_UPDATES, ( ( InstagramListAdapter ) mListView.getAdapter() ).getData() );
		}
	}

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		getActivity().registerReceiver( instagramUserConnected, new IntentFilter( "com.galvimex.netcoinstagramlib.InstagramUserConnected" ) );
		getActivity().registerReceiver( instagramUserDisconnected, new IntentFilter( "com.galvimex.netcoinstagramlib.InstagramUserDisconnected" ) );
		registeredInstagramConnectedReceiver = true;
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		View retValue = getView( inflater, container );

		mListView = ( InstagramAccountListView ) retValue.findViewById( ViewIds.list );
		mListView.setOnItemClickListener( this );

		mListView.setOnTopReachedListener( this );

		InstagramListAdapter adapter = new InstagramListAdapter( getActivity(), AttrIds.instagramListItem, this, this );
		// Saved instance state wins over mUpdates when both exist.
		if( null != savedInstanceState ) {
			adapter.addAll( savedInstanceState.<InstagramFeed>getParcelableArrayList( INSTAGRAM_UPDATES ) );
		} else if( null != mUpdates ) {
			adapter.addAll( mUpdates );
		}
		mListView.initListView( adapter, this, this );
		mProgress = ( ProgressBar ) retValue.findViewById( ViewIds.progress );
		mLoginButton = ( Button ) retValue.findViewById( ViewIds.loginButton );
		mLoginButton.setOnClickListener( this );
		retValue.findViewById( ViewIds.loginArea ).setOnClickListener( this );
		retValue.findViewById( ViewIds.image ).setOnClickListener( this );

		if( null != getArguments() && null != getArguments().getString( INSTAGRAM_ACCOUNT_ID ) ) {
			mListView.setAccountId( getArguments().getString( INSTAGRAM_ACCOUNT_ID ) );
		}

		return retValue;
	}

	/**
	 * Subclasses may supply another layout here; it must still contain every id looked up in
	 * onCreateView, since methods are called on each view found.
	 */
	protected View getView( LayoutInflater inflater, ViewGroup container ) {
		return inflater.inflate( AttrIds.instagramFragment, container, false );
	}

	@Override
	public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
		DetailsNavigator.openDetails( position, mListView, getActivity() );
	}

	@Override
	public void loadItems( WorkerType type, Bundle bundle ) {
		String token = InstagramPreferences.getToken( getActivity() );
		if( null != token ) {
			bundle.putString( "token", token );
			loadRequest( type, bundle );
			setLoading( true );
		}
	}

	@Override
	public void onRequestFinishedSuccess( WorkerType type, Bundle resultData ) {
		// Code 215 means the session is no longer valid: show the login view again.
		if( resultData.containsKey( "code" ) && resultData.getInt( "code" ) == 215 ) {
			mListView.onRequestFinished( resultData.<InstagramFeed>getParcelableArrayList( "result" ) );
			// getView() is null once the view is gone, so the switcher and button are only touched
			// while it exists.
			if( null != getView() ) {
				ViewSwitcher viewSwitcher = ( ViewSwitcher ) findViewById( ViewIds.viewSwitcher );
				viewSwitcher.setDisplayedChild( 0 );
				findViewById( ViewIds.loginButton ).setOnClickListener( new OnClickListener() {

					@Override
					public void onClick( View v ) {
						InstagramFragment.this.onClick( v );
					}
				} );
			}

			mIsLogged = false;
		} else {
			mIsLogged = true;
			// When the list view returns true and the user is scrolled down (first visible row not
			// 0), mHasNewItems is set; at row 0 it is left unchanged.
			if( mListView.onRequestFinished( resultData.<InstagramFeed>getParcelableArrayList( "result" ) ) ) {
				if( mListView.getFirstVisiblePosition() != 0 ) {
					mHasNewItems = true;
				}
			}
		}
		// Runs in both branches, so the progress bar is hidden even when the session has expired.
		setLoading( false );
	}

	@Override
	public void onRequestFinishedError( WorkerType type, Bundle resultData ) {
		if( type == WorkerType.LIKE_INSTAGRAM_FEED ) {
			Toast.makeText( getActivity(), "", Toast.LENGTH_SHORT ).show();
		}
		// The list view receives null on every error, whatever the worker type.
		mListView.onRequestFinished( null );
		setLoading( false );
	}

	@Override
	public void onViewCreated( View view, Bundle savedInstanceState ) {
		super.onViewCreated( view, savedInstanceState );

		mViewSwitch = ( ViewSwitcher ) view.findViewById( ViewIds.viewSwitcher );

		// With a saved token the list (child 1) is shown at once; otherwise the switcher keeps its
		// default child and mIsLogged is unchanged.
		if( HttpUtils.hasSavedToken( getActivity() ) ) {
			mViewSwitch.setDisplayedChild( 1 );
			mIsLogged = true;
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Registered only if logged in at resume time, so a login while resumed takes effect for
		// refresh broadcasts at the next onResume.
		if( mIsLogged ) {
			getActivity().registerReceiver( onRefreshClicked, new IntentFilter( "com.galvimex.netcoinstagramlib.RefreshClicked" ) );
			registeredReceiver = true;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if( registeredReceiver ) {
			getActivity().unregisterReceiver( onRefreshClicked );
			registeredReceiver = false;
		}
	}

	/**
	 * mProgress may still be null before onCreateView, and then only the flag is updated.
	 */
	protected void setLoading( boolean state ) {
		if( state ) {
			if( null != mProgress ) {
				mProgress.setVisibility( View.VISIBLE );
			}
		} else {
			if( null != mProgress ) {
				mProgress.setVisibility( View.INVISIBLE );
			}
		}
		mIsLoading = state;
	}

	@Override
	public void onClick( View v ) {

		if ( v.getId() == ViewIds.loginButton || v.getId() == ViewIds.loginArea || v.getId() == ViewIds.image ) {
			getActivity();
		}

	}

	@Override
	public void onTopReached() {
		mHasNewItems = false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters the pair registered in onCreate, at most once.
		if( registeredInstagramConnectedReceiver ) {
			getActivity().unregisterReceiver( instagramUserConnected );
			getActivity().unregisterReceiver( instagramUserDisconnected );
			registeredInstagramConnectedReceiver = false;
		}
	}

	@Override
	public void notifyDataSetChanged() {
		( ( InstagramListAdapter ) mListView.getAdapter() ).notifyDataSetChanged();
	}

}
