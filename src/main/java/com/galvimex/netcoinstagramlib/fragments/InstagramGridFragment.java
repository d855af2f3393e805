/*
 * Shows feed items in a grid with a swipeable detail pager layered over it, and keeps the grid's
 * items when the view is rebuilt or state is saved. Requests go through loadItems, which adds the
 * stored token to the bundle and shows the progress bar. The success and error callbacks pass
 * results to the grid view, update mIsLogged and hide the progress bar. A grid image click
 * animates the pager container in front of the view switcher; the hide animation, started by a
 * pager click, back press or any comment, like or image click while the pager shows, brings the
 * switcher forward again. Connect and disconnect receivers are held from onCreate to onDestroy,
 * and the refresh receiver from onResume to onPause while logged in.
 */
package com.galvimex.netcoinstagramlib.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.galvimex.netcoinstagramlib.AttrIds;
import com.galvimex.netcoinstagramlib.HttpUtils;
import com.galvimex.netcoinstagramlib.LayoutIds;
import com.galvimex.netcoinstagramlib.OnTopReachedListener;
import com.galvimex.netcoinstagramlib.ViewIds;
import com.galvimex.netcoinstagramlib.abstracts.ImageClickListener;
import com.galvimex.netcoinstagramlib.abstracts.InstagramDataFragment;
import com.galvimex.netcoinstagramlib.abstracts.ItemLoader;
import com.galvimex.netcoinstagramlib.abstracts.ViewPagerClickListener;
import com.galvimex.netcoinstagramlib.a.InstagramPagerAdapter;
import com.galvimex.netcoinstagramlib.bo.InstagramFeed;
import com.galvimex.netcoinstagramlib.data.WorkerType;
import com.galvimex.netcoinstagramlib.listview.InstagramAccountGridView;
import com.galvimex.netcoinstagramlib.listview.InstagramGridAdapter;
import com.galvimex.netcoinstagramlib.utils.DetailsNavigator;
import com.galvimex.netcoinstagramlib.utils.InstagramPreferences;

import java.util.ArrayList;

public class InstagramGridFragment extends InstagramDataFragment
    implements
        View.OnClickListener,
        Animation.AnimationListener,
        AdapterView.OnItemClickListener,
        ItemLoader,
        ImageClickListener,
        ViewPagerClickListener,
        OnTopReachedListener {

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
    }

    /**
     * Does nothing until onCreateView has set mGridView, so an early call is ignored instead of
     * failing.
     */
    public void refresh() {
        if (mGridView != null) {
            mGridView.reload();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Keeps the adapter's items in mUpdates so that onCreateView can refill a new adapter when
        // the view is rebuilt without a saved-state bundle.
        if (mGridView != null && mGridView.getAdapter() != null) {
            mUpdates = ((InstagramGridAdapter)mGridView.getAdapter()).getData();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mGridView != null && mGridView.getAdapter() != null) {
            // Stored under INSTAGRAM_UPDATES; onCreateView reads this list before it looks at
            // mUpdates.
            outState.putParcelableArrayList(INSTAGRAM_UPDATES, ((InstagramGridAdapter)mGridView.getAdapter()).getData());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on the activity for the fragment's whole life, even while paused; the flag
        // set after both calls tells onDestroy that there is something to unregister.
        getActivity().registerReceiver(instagramUserConnected, new IntentFilter("com.galvimex.netcoinstagramlib.InstagramUserConnected"));
        getActivity().registerReceiver(instagramUserDisconnected, new IntentFilter("com.galvimex.netcoinstagramlib.InstagramUserDisconnected"));
        registeredInstagramConnectedReceiver = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = getView(inflater, container);

        // The show and hide animations move this container, not the pager itself, and it is what
        // gets brought in front of the view switcher.
        containerViewPagerDetailsFeed = (RelativeLayout) v.findViewById(ViewIds.viewPagerContainer);


        viewPagerDetailsFeed = (ViewPager) v.findViewById(ViewIds.viewPager);

        // This pager adapter is also handed to the grid adapter below.
        InstagramPagerAdapter pagerAdapter = new InstagramPagerAdapter(getActivity(), this);

        viewPagerDetailsFeed.setAdapter(pagerAdapter);

        // onAnimationStart and onAnimationEnd compare the finished animation against these two
        // fields by identity, so these exact instances must be the ones passed to startAnimation.
        animViewpagerShow = AnimationUtils.loadAnimation(getActivity(), LayoutIds.layoutMain);
        animViewpagerHide = AnimationUtils.loadAnimation(getActivity(), LayoutIds.layoutSecondary);

        animViewpagerShow.setAnimationListener(this);
        animViewpagerHide.setAnimationListener(this);

        mGridView = (InstagramAccountGridView) v.findViewById(ViewIds.gridView);
        mGridView.setOnItemClickListener(this);
        mGridView.setOnTopReachedListener(this);

        final InstagramGridAdapter adapter = new InstagramGridAdapter(getActivity(), AttrIds.instagramItem,
                this, this, this, pagerAdapter);
        // A saved-state bundle wins over mUpdates: after the process is killed only the bundle
        // still holds the items, while mUpdates covers a view rebuilt within the same fragment
        // instance.
        if (savedInstanceState != null) {
            adapter.addAll(savedInstanceState.<InstagramFeed> getParcelableArrayList(INSTAGRAM_UPDATES));
        } else if (mUpdates != null) {
            adapter.addAll(mUpdates);
        }

        mGridView.initListView(adapter, this, this);

        mProgress = (ProgressBar) v.findViewById(ViewIds.progress);

        mLoginButton = (Button) v.findViewById(ViewIds.loginButton);
        mLoginButton.setOnClickListener(this);

        v.findViewById(ViewIds.loginText).setOnClickListener(this);
        v.findViewById(ViewIds.image).setOnClickListener(this);

        // An account id in the arguments is passed to the grid; with no arguments or no id the
        // grid is left as it is.
        if (getArguments() != null && getArguments().getString(INSTAGRAM_ACCOUNT_ID) != null) {
            mGridView.setAccountId(getArguments().getString(INSTAGRAM_ACCOUNT_ID));
        }

        // The arrows are optional in the layout; when they are missing both fields stay null and
        // no arrow clicks reach onClick.
        if (v.findViewById(ViewIds.arrowLeft) != null) {
            arrowLeftViewPager = v.findViewById(ViewIds.arrowLeft);
            arrowRightViewPager = v.findViewById(ViewIds.arrowRight);
            arrowLeftViewPager.setOnClickListener(this);
            arrowRightViewPager.setOnClickListener(this);
        }

        ViewSwitcher switcher = (ViewSwitcher) v.findViewById(ViewIds.viewSwitcher);
        // Starts the switcher above the pager container; onAnimationStart reverses this order when
        // the pager is shown.
        switcher.bringToFront();

        return v;
    }

    /**
     * onCreateView looks up every view id in the returned layout, so any override must inflate a
     * layout that contains them all.
     */
    protected View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AttrIds.gridFragment, container, false);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        DetailsNavigator.openDetails(position, mGridView, getActivity());
    }

    public static final String INSTAGRAM_ACCOUNT_ID = "INSTAGRAM_ACCOUNT_ID";
    private static final String INSTAGRAM_UPDATES = "INSTAGRAM_UPDATES";

    @Override
    public void loadItems(WorkerType w, Bundle b) {
        // Without a stored token no request starts and the progress bar is left as it was;
        // otherwise the caller's bundle is changed in place to carry the token under "token".
        String token = InstagramPreferences.getToken(getActivity());
        if (token != null) {
            b.putString("token", token);
            
            loadRequest(w, b);
            setLoading(true);
        }
    }

    protected ArrayList<InstagramFeed> mUpdates;

    Animation animViewpagerShow = null;
    Animation animViewpagerHide = null;

    protected InstagramAccountGridView mGridView = null;

    @Override
    public void onRequestFinishedSuccess(WorkerType w, Bundle b) {
        // code 215: show the login view again
        if (b.containsKey("code") && b.getInt("code") == 215) {
            // On this path the grid still receives the result list before the switcher goes back
            // to its first child.
            mGridView.onRequestFinished(b.<InstagramFeed> getParcelableArrayList("result"));
            // getView() returns null once the view is gone, so a late response only updates the
            // flags.
            if (getView() != null) {
                ViewSwitcher switcher = (ViewSwitcher) findViewById(ViewIds.viewSwitcher);
                switcher.setDisplayedChild(0);
                findViewById(ViewIds.loginButton).setOnClickListener(new InstagramGridFragmentClickListener(this));
            }
            mIsLogged = false;
        } else {
            mIsLogged = true;
            // mHasNewItems is set only when the grid returns true and the user has scrolled away
            // from the top, for example first visible position 12; at position 0 it stays false.
            // onTopReached clears it.
            if (mGridView.onRequestFinished(b.<InstagramFeed> getParcelableArrayList("result")) && mGridView.getFirstVisiblePosition() != 0) {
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
        // The grid is given a null list for any failed request, and the progress bar is hidden
        // whatever the worker type.
        mGridView.onRequestFinished(null);
        setLoading(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewSwitcher switcher = (ViewSwitcher) view.findViewById(ViewIds.viewSwitcher);
        mViewSwitch = switcher;
        // A saved token shows the switcher's second child and marks the fragment logged in before
        // any request returns; without one mIsLogged keeps its value. onResume reads this flag.
        if (HttpUtils.hasSavedToken(getActivity())) {
            switcher.setDisplayedChild(1);
            mIsLogged = true;
        }
    }

    boolean mIsLogged;

    @Override
    public void onResume() {
        super.onResume();
        // registeredReceiver records the registration so onPause unregisters only what was
        // registered; unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        if (mIsLogged) {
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
            // mProgress is null before onCreateView, so then only the flag changes.
            if (mProgress != null)
                mProgress.setVisibility(View.VISIBLE);
        } else {
            if (mProgress != null)
                mProgress.setVisibility(View.INVISIBLE);
        }
        mIsLoading = isLoading;
    }

    RelativeLayout containerViewPagerDetailsFeed;

    ViewPager viewPagerDetailsFeed;

    protected Button mLoginButton;
    protected ProgressBar mProgress;

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.loginButton || v.getId() == ViewIds.loginText || v.getId() == ViewIds.image) {
            // the login views trigger no action here
            getActivity();
        } else if (v.getId() == ViewIds.arrowLeft) {
            int index = viewPagerDetailsFeed.getCurrentItem();
            // Left wraps around: with 5 pages, index 0 becomes 4, and any other index moves down
            // by one.
            if (index == 0) {
                index = ((InstagramPagerAdapter) viewPagerDetailsFeed.getAdapter())
                        .getCount() - 1;
            } else {
                index = index - 1;
            }

            viewPagerDetailsFeed.setCurrentItem(index, true);

        } else if (v.getId() == ViewIds.arrowRight) {
            int index = viewPagerDetailsFeed.getCurrentItem();
            // Right wraps around: with 5 pages, index 4 becomes 0, and any other index moves up by
            // one.
            if (index == ((InstagramPagerAdapter) viewPagerDetailsFeed
                    .getAdapter()).getCount() - 1) {
                index = 0;
            } else {
                index = index + 1;
            }
            viewPagerDetailsFeed.setCurrentItem(index, true);
        } 
    }

    @Override
    public void onTopReached() {
        mHasNewItems = false;
    }

    /**
     * The refresh receiver is registered in onResume only while logged in, and removed in onPause.
     */
    BroadcastReceiver onRefreshClicked = new InstagramGridFragmentReloadReceiver(this);

    boolean registeredReceiver = false;

    View arrowLeftViewPager = null;
    View arrowRightViewPager = null;

    private BroadcastReceiver instagramUserConnected = new InstagramGridFragmentLoginReceiver(this);

    private BroadcastReceiver instagramUserDisconnected = new InstagramGridFragmentLogoutReceiver(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when onCreate did not finish registering, so no receiver is unregistered twice
        // or without having been registered.
        if (registeredInstagramConnectedReceiver) {
            getActivity().unregisterReceiver(instagramUserConnected);
            getActivity().unregisterReceiver(instagramUserDisconnected);
            registeredInstagramConnectedReceiver = false;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        ((InstagramGridAdapter)mGridView.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onCommentClicked(InstagramFeed item) {
        // mViewSwitch is focusable while the grid is in front: the show animation's start makes it
        // unfocusable and the hide animation's end restores it, so it also serves as the
        // pager-hidden flag. While the pager shows, a comment click only hides the pager.
        if (mViewSwitch.isFocusable()) {
            super.onCommentClicked(item);
        } else {
            hideViewPager();
        }
    }

    @Override
    public void onLikeClicked(InstagramFeed item) {
        // Same rule as comments: while the pager is up, a like click only hides it.
        if (mViewSwitch.isFocusable()) {
            super.onLikeClicked(item);
        } else {
            hideViewPager();
        }
    }

    @Override
    public void onImageClicked(InstagramFeed item, int position) {
        // With the grid in front, the tapped position becomes the pager's current page before the
        // pager animates in.
        if (mViewSwitch.isFocusable()) {
            showViewPager(position);
        } else {
            hideViewPager();
        }
    }

    public void showViewPager(int index){
        // The page is set before the animation starts so that the container appears on the chosen
        // item; the layer order changes in onAnimationStart.
        viewPagerDetailsFeed.setCurrentItem(index);
        containerViewPagerDetailsFeed.startAnimation(animViewpagerShow);
    }
    
    public void hideViewPager(){
        containerViewPagerDetailsFeed.startAnimation(animViewpagerHide);
    }

    @Override
    public void onAnimationEnd(Animation anim) {
        // The switcher comes back to the front and takes clicks only after the hide animation
        // ends, so the pager stays drawn on top while it animates out.
        if (anim == animViewpagerHide) {
            mViewSwitch.bringToFront();
            mViewSwitch.setFocusable(true);
            mViewSwitch.setClickable(true);
        }
    }

    ViewSwitcher mViewSwitch;

    @Override
    public void onAnimationRepeat(Animation anim) {
    }

    @Override
    public void onAnimationStart(Animation anim) {
        // For the show animation the switcher stops taking focus and clicks at once, and the
        // container moves to the front before it animates in.
        if (anim == animViewpagerShow) {
            mViewSwitch.setFocusable(false);
            mViewSwitch.setClickable(false);
            containerViewPagerDetailsFeed.bringToFront();
        }
    }

    @Override
    public void onViewPagerClicked() {
        hideViewPager();
    }

    public boolean onBackPressedIsOverride(){
        // Returns true when the back press was used to hide the pager; false means the caller
        // should handle back itself.
        if (!mViewSwitch.isFocusable()) {
            hideViewPager();
            return true;
        }
        return false;
    }
}
