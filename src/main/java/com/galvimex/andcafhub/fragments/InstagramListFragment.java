/*
 * Shows an Instagram feed as a list and lays a full-screen pager of the same posts over it, opened
 * and closed with animations. The list adapter is built with the pager adapter and this fragment
 * as its callbacks. Loading runs from loadItems through the inherited loadRequest to
 * onRequestFinishedSuccess or onRequestFinishedError, which pass results to the list and switch
 * the progress bar. Whether the list's parent is focusable acts as the shared "pager closed" flag:
 * the show animation clears it, the end of the hide animation sets it, and clicks and back presses
 * read it.
 */
package com.galvimex.andcafhub.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.TrackerProvider;
import com.galvimex.andcafhub.adapters.InstagramListAdapter;
import com.galvimex.andcafhub.intents.ActivityIntents;
import com.galvimex.andcafhub.pager.InstagramPagerAdapter;
import com.galvimex.andcafhub.phone.InstagramActivity;
import com.galvimex.andcafhub.views.ScalePageTransformer;
import com.galvimex.netcoinstagramlib.HttpUtils;
import com.galvimex.netcoinstagramlib.abstracts.ImageClickListener;
import com.galvimex.netcoinstagramlib.abstracts.InstagramDataFragment;
import com.galvimex.netcoinstagramlib.abstracts.ItemLoader;
import com.galvimex.netcoinstagramlib.abstracts.ViewPagerClickListener;
import com.galvimex.netcoinstagramlib.bo.InstagramFeed;
import com.galvimex.netcoinstagramlib.data.WorkerType;
import com.galvimex.netcoinstagramlib.listview.InstagramAccountListView;
import com.galvimex.netcoinstagramlib.OnTopReachedListener;
import com.galvimex.netcoinstagramlib.utils.InstagramPreferences;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

public class InstagramListFragment extends InstagramDataFragment
    implements View.OnClickListener, Animation.AnimationListener, AdapterView.OnItemClickListener, ItemLoader,
               ImageClickListener, ViewPagerClickListener, OnTopReachedListener {

    private static final String CARRIER_RETURN = "\n";
    private static final String TEXT_PLAIN = "text/plain";

    /**
     * Argument key read in onCreateView; when a value is present, it is passed to the list view as
     * its account id.
     */
    public static final String INSTAGRAM_ACCOUNT_ID = "INSTAGRAM_ACCOUNT_ID";

    /**
     * Bundle key under which onSaveInstanceState stores the list data and onCreateView restores
     * it.
     */
    private static final String INSTAGRAM_UPDATES = "INSTAGRAM_UPDATES";

    private Animation animViewpagerShow = null;
    private Animation animViewpagerHide = null;

    protected InstagramAccountListView mListView = null;

    /**
     * Mirrors whether the progress bar is shown; only setLoading writes it.
     */
    protected boolean mIsLoading = false;
    /**
     * Set when a successful request adds items while the list is not scrolled to its first row;
     * onTopReached clears it.
     */
    protected boolean mHasNewItems = false;

    private View arrowLeftViewPager = null;
    private View arrowRightViewPager = null;

    private boolean registeredReceiver = false;

    private BroadcastReceiver onRefreshClicked = new InstagramReloadReceiver(this);

    protected ProgressBar mProgress;

    /**
     * Copy of the adapter data kept after onDestroyView, so a new view built without a saved-state
     * bundle can refill its adapter.
     */
    protected ArrayList<InstagramFeed> mUpdates;

    private RelativeLayout containerViewPagerDetailsFeed;
    ViewPager viewPagerDetailsFeed;
    InstagramPagerAdapter adapterDetailsFeed;
    /**
     * Picasso target that receives the image loaded by savePhoto.
     */
    private Target target = new InstagramPictureTarget(this);


    @Override
    public void onInflate(Activity activity, AttributeSet attrs,
                          Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The data is taken from the adapter here because onCreateView may run again with no saved
        // state, and it then falls back to mUpdates.
        if (mListView != null && mListView.getAdapter() != null) {
            mUpdates = ((InstagramListAdapter) mListView.getAdapter()).getData();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mListView != null && mListView.getAdapter() != null) {
            outState.putParcelableArrayList(INSTAGRAM_UPDATES, ((InstagramListAdapter) mListView.getAdapter()).getData());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = getView(inflater, container);

        containerViewPagerDetailsFeed = (RelativeLayout) v.findViewById(R.id.RelativeLayoutFragmentInstagramDetailsFeed);
        // init viewPagerDetailsFeed and adapterDetailsFeed
        this.viewPagerDetailsFeed = (ViewPager) v.findViewById(R.id.ViewPagerFragmentInstagramDetailsFeed);
        new ScalePageTransformer().useWideTranslation();
        this.viewPagerDetailsFeed.setPageTransformer(false, new ScalePageTransformer());
        this.adapterDetailsFeed = new InstagramPagerAdapter(getActivity());
        this.viewPagerDetailsFeed.setAdapter(this.adapterDetailsFeed);

        animViewpagerShow = AnimationUtils.loadAnimation(getActivity(), R.anim.item_instagram_appear);
        animViewpagerHide = AnimationUtils.loadAnimation(getActivity(), R.anim.item_instagram_disappear);
        animViewpagerShow.setAnimationListener(this);
        animViewpagerHide.setAnimationListener(this);

        mListView = (InstagramAccountListView) v.findViewById(R.id.list);
        mListView.setOnItemClickListener(this);
        mListView.setOnTopReachedListener(this);

        // Saved-state data takes priority over mUpdates when refilling this adapter; with neither,
        // the list starts empty.
        final InstagramListAdapter adapter = new InstagramListAdapter(getActivity(), R.layout.list_item_loader, this, this, this, this.adapterDetailsFeed);
        if (savedInstanceState != null) {
            adapter.addAll(savedInstanceState.<InstagramFeed>getParcelableArrayList(INSTAGRAM_UPDATES));
        } else if (mUpdates != null) {
            adapter.addAll(mUpdates);
        }

        mListView.initListView(adapter, this, this);

        mProgress = (ProgressBar) v.findViewById(R.id.loader_progress);

        // Both the arguments bundle and the account id string may be absent; the account id is
        // then left unset.
        if (getArguments() != null && getArguments().getString(INSTAGRAM_ACCOUNT_ID) != null) {
            mListView.setAccountId(getArguments().getString(INSTAGRAM_ACCOUNT_ID));
        }

        // Arrows exist only in layouts that have the left arrow view, and such a layout must also
        // contain the right one, because both are wired together.
        if (v.findViewById(R.id.ImageViewFragmentInstagramDetailsArrowLeft) != null) {
            this.arrowLeftViewPager = v.findViewById(R.id.ImageViewFragmentInstagramDetailsArrowLeft);
            this.arrowRightViewPager = v.findViewById(R.id.ImageViewFragmentInstagramDetailsArrowRight);
            this.arrowLeftViewPager.setOnClickListener(this);
            this.arrowRightViewPager.setOnClickListener(this);
        }

        ((View) mListView.getParent()).bringToFront();

        return v;
    }

    protected View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fgt_instagram_list, container, false);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        showViewPager(position);
    }

    @Override
    public void loadItems(final WorkerType workerType, final Bundle params) {

        // Requests are sent only when a token is stored. The token is written into the caller's
        // params under "token" before the request goes out.
        final String token = InstagramPreferences.getToken(getActivity());

        if (token != null) {
            params.putString("token", token);

            loadRequest(workerType, params);

            setLoading(true);
        }
    }

    @Override
    public void onRequestFinishedSuccess(final WorkerType workerType, final Bundle resultData) {
        // A result carrying code 215 is still handed to the list, after which the host, which must
        // be an InstagramActivity, switches to its connection fragment.
        if (resultData.containsKey("code") && resultData.getInt("code") == 215) {
            final ArrayList<InstagramFeed> result = resultData.getParcelableArrayList("result");
            mListView.onRequestFinished(result);
            ((InstagramActivity) getActivity()).displayFragmentConnexion();
        } else {
            final ArrayList<InstagramFeed> result = resultData.getParcelableArrayList("result");
            // For example, if the user is scrolled down to row 3 when a refresh adds posts, the
            // flag stays set until the top is reached.
            if (mListView.onRequestFinished(result)) {
                if (mListView.getFirstVisiblePosition() != 0) {
                    mHasNewItems = true;
                }
            }
        }
        setLoading(false);
    }

    @Override
    public void onRequestFinishedError(final WorkerType workerType, final Bundle resultData) {

        // Only like failures show a toast. Every error passes null to the list and hides the
        // progress bar.
        if (workerType == WorkerType.LIKE_INSTAGRAM_FEED) {
            Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
        }

        mListView.onRequestFinished(null);
        setLoading(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!HttpUtils.hasSavedToken(getActivity())) {
            ((InstagramActivity) getActivity()).displayFragmentConnexion();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The refresh broadcast is received only while the fragment is resumed; onPause
        // unregisters it.
        getActivity().registerReceiver(onRefreshClicked, new IntentFilter("com.galvimex.netcoinstagramlib.RefreshClicked"));
        registeredReceiver = true;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (registeredReceiver) {
            getActivity().unregisterReceiver(onRefreshClicked);
        }
    }

    /**
     * The progress bar may be null if no view exists yet; only the flag is updated then.
     */
    public void setLoading(final boolean isLoading) {
        if (isLoading) {
            if (mProgress != null) {
                mProgress.setVisibility(View.VISIBLE);
            }
        } else {
            if (mProgress != null) {
                mProgress.setVisibility(View.INVISIBLE);
            }
        }

        mIsLoading = isLoading;
    }

    @Override
    public void onClick(final View view) {
        // The arrows wrap around. With 5 pages, left on page 0 goes to page 4, and right on page 4
        // goes to page 0.
        if (view.getId() == R.id.ImageViewFragmentInstagramDetailsArrowLeft) {
            int currentItem = this.viewPagerDetailsFeed.getCurrentItem();
            if (currentItem == 0) {
                currentItem = ((InstagramPagerAdapter) this.viewPagerDetailsFeed.getAdapter()).getCount() - 1;
            } else {
                currentItem--;
            }
            this.viewPagerDetailsFeed.setCurrentItem(currentItem, true);
        } else if (view.getId() == R.id.ImageViewFragmentInstagramDetailsArrowRight) {
            int currentItem = this.viewPagerDetailsFeed.getCurrentItem();
            if (currentItem == ((InstagramPagerAdapter) this.viewPagerDetailsFeed.getAdapter()).getCount() - 1) {
                currentItem = 0;
            } else {
                currentItem++;
            }
            this.viewPagerDetailsFeed.setCurrentItem(currentItem, true);
        }
    }

    @Override
    public void onTopReached() {
        mHasNewItems = false;
    }

    @Override
    public void notifyDataSetChanged() {
        ((InstagramListAdapter) mListView.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onCommentClicked(InstagramFeed feed) {
        // When the list's parent is not focusable, the pager is on top, so comment, like and image
        // taps close it instead of acting.
        if (((View) mListView.getParent()).isFocusable()) {
            super.onCommentClicked(feed);
        } else {
            hideViewPager();
        }
    }

    @Override
    public void onLikeClicked(InstagramFeed feed) {
        if (((View) mListView.getParent()).isFocusable()) {
            super.onLikeClicked(feed);
        } else {
            hideViewPager();
        }
    }

    @Override
    public void onImageClicked(InstagramFeed feed, int position) {
        if (((View) mListView.getParent()).isFocusable()) {
            showViewPager(position);
        } else {
            hideViewPager();
        }
    }

    /**
     * The page is selected without animation before the show animation starts. onAnimationStart
     * then makes the list's parent unfocusable and raises the pager container.
     */
    public void showViewPager(int position) {
        ((ActionBarActivity) getActivity()).getSupportActionBar().hide();
        this.viewPagerDetailsFeed.setCurrentItem(position);
        this.containerViewPagerDetailsFeed.startAnimation(animViewpagerShow);
    }

    /**
     * The list becomes usable again only in onAnimationEnd, so taps and back presses during the
     * hide animation still route to hideViewPager.
     */
    public void hideViewPager() {
        ((ActionBarActivity) getActivity()).getSupportActionBar().show();
        this.containerViewPagerDetailsFeed.startAnimation(animViewpagerHide);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Restoring focus and clicks only once the hide animation ends keeps the overlay counted
        // as open for its whole duration.
        if (animation == animViewpagerHide) {
            ((View) mListView.getParent()).bringToFront();
            ((View) mListView.getParent()).setFocusable(true);
            ((View) mListView.getParent()).setClickable(true);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (animation == animViewpagerShow) {
            ((View) mListView.getParent()).setFocusable(false);
            ((View) mListView.getParent()).setClickable(false);
            this.containerViewPagerDetailsFeed.bringToFront();
        }
    }

    @Override
    public void onViewPagerClicked() {
        hideViewPager();
    }

    /**
     * Returns true when the back press was used to close the pager, so the caller should not
     * handle it further.
     */
    public boolean onBackPressedIsOverride() {
        boolean backPressedIsOverride = false;
        if (!((View) mListView.getParent()).isFocusable()) {
            backPressedIsOverride = true;
            hideViewPager();
        }
        return backPressedIsOverride;
    }

    public void savePhoto() {
        // The standard-resolution image of the current page is loaded into target; nothing happens
        // when the pager data or its current entry is null.
        if (this.adapterDetailsFeed.mData != null && this.adapterDetailsFeed.mData.get(this.viewPagerDetailsFeed.getCurrentItem()) != null) {
            Picasso.with(getActivity()).load(this.adapterDetailsFeed.mData.get(this.viewPagerDetailsFeed.getCurrentItem()).standardResolution.url).into(target);
        }
    }

    public void sharePhoto(int idFragmentInstagram) {
        if (this.adapterDetailsFeed.mData != null && this.adapterDetailsFeed.mData.get(this.viewPagerDetailsFeed.getCurrentItem()) != null) {
            // Values 0 and 1 restrict the share intent to a fixed app package, and any other value
            // lets the system offer every text/plain handler. Each branch sends caption, newline
            // and store URL as title, image URL as text and app name as subject. A missing app is
            // caught and reported with a toast.
            if (idFragmentInstagram == 0) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType(TEXT_PLAIN);
                share.putExtra(Intent.EXTRA_TITLE, this.adapterDetailsFeed.mData.get(this.viewPagerDetailsFeed.getCurrentItem()).caption + CARRIER_RETURN + ActivityIntents.getPlayStoreUrl(getActivity()));
                share.putExtra(Intent.EXTRA_TEXT, this.adapterDetailsFeed.mData.get(this.viewPagerDetailsFeed.getCurrentItem()).standardResolution.url);
                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));

                share.setPackage("com.facebook.katana");

                try {
                    startActivity(share);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), getString(R.string.ch_share_facebook_isnt_installed), Toast.LENGTH_SHORT).show();
                }
            } else if (idFragmentInstagram == 1) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType(TEXT_PLAIN);
                share.putExtra(Intent.EXTRA_TITLE, this.adapterDetailsFeed.mData.get(this.viewPagerDetailsFeed.getCurrentItem()).caption + CARRIER_RETURN + ActivityIntents.getPlayStoreUrl(getActivity()));
                share.putExtra(Intent.EXTRA_TEXT, this.adapterDetailsFeed.mData.get(this.viewPagerDetailsFeed.getCurrentItem()).standardResolution.url);
                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));

                share.setPackage("com.twitter.android");

                try {
                    startActivity(share);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), getString(R.string.ch_share_twitter_isnt_installed), Toast.LENGTH_SHORT).show();
                }
            } else {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType(TEXT_PLAIN);
                share.putExtra(Intent.EXTRA_TITLE, this.adapterDetailsFeed.mData.get(this.viewPagerDetailsFeed.getCurrentItem()).caption + CARRIER_RETURN + ActivityIntents.getPlayStoreUrl(getActivity()));
                share.putExtra(Intent.EXTRA_TEXT, this.adapterDetailsFeed.mData.get(this.viewPagerDetailsFeed.getCurrentItem()).standardResolution.url);
                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));

                try {
                    startActivity(share);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), getString(R.string.ch_share_facebook_isnt_installed), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // A screen view is sent only when the application implements TrackerProvider and the
        // screen name is non-empty.
        if (getActivity() != null && getActivity().getApplicationContext() instanceof TrackerProvider) {

            final Tracker tracker = ((TrackerProvider) getActivity().getApplicationContext()).getTracker(getString(R.string.ga_trackingId));

            String screenName = getScreenName();
            if (!TextUtils.isEmpty(screenName)) {
                tracker.setScreenName(screenName);
                tracker.send(new HitBuilders.AppViewBuilder().build());
            }
        }
    }

    /**
     * Subclasses can override this to report another screen name, or return an empty one to skip
     * tracking.
     */
    protected String getScreenName() {
        return getString(R.string.track_instagram);
    }

}
