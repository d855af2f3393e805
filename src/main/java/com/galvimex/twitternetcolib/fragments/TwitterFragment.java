/*
 * Lists tweets for one account name and manages the login, follow and new-item indicators around
 * that list. Settings come from layout attributes in onInflate and, when present, from the
 * arguments in onCreate. onCreateView then fills a TwitterUpdateAdapter from saved state or from
 * the data kept by onDestroyView. Requests go out through loadRequest and are answered in
 * onRequestFinishedSuccess and onRequestFinishedError, switched on the worker type. The connect
 * and disconnect broadcasts stay registered from onCreate to onDestroy, the refresh broadcast only
 * while resumed and logged in, and boolean flags guard each unregister.
 */
package com.galvimex.twitternetcolib.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.galvimex.twitternetcolib.AccountListener;
import com.galvimex.twitternetcolib.LayoutIds;
import com.galvimex.twitternetcolib.NetUtils;
import com.galvimex.twitternetcolib.StringIds;
import com.galvimex.twitternetcolib.StyleableIds;
import com.galvimex.twitternetcolib.TopReachedListener;
import com.galvimex.twitternetcolib.ViewIds;
import com.galvimex.twitternetcolib.abstracts.ItemLoader;
import com.galvimex.twitternetcolib.abstracts.TwitterDataFragment;
import com.galvimex.twitternetcolib.bo.TwitterRelationship;
import com.galvimex.twitternetcolib.bo.TwitterUpdate;
import com.galvimex.twitternetcolib.data.WorkerType;
import com.galvimex.twitternetcolib.helper.TweetViewHelper;
import com.galvimex.twitternetcolib.listview.TwitterListView;
import com.galvimex.twitternetcolib.listview.TwitterUpdateAdapter;

import java.util.ArrayList;
import java.util.List;

public class TwitterFragment extends TwitterDataFragment implements OnClickListener,
        OnItemClickListener, ItemLoader, TopReachedListener {

    public static final String TWITTER_TITLE = "TWITTER_TITLE";
    public static final String TWITTER_NAME = "TWITTER_NAME";
    /**
     * Bundle key under which the adapter's tweets are saved and restored.
     */
    private static final String TWITTER_UPDATES = "TWITTER_UPDATES";
    protected TwitterListView mListView;
    protected ProgressBar mProgress;
    protected TextView mTitleView;
    private Button mFollowButton;
    protected boolean mIsLoading = false;
    protected String mTitle;
    protected String mTwitterName;
    /**
     * Set when new data arrives while the list is scrolled away from its first row; onTopReached
     * clears it.
     */
    protected boolean mHasNewItems = false;
    protected boolean mSingleTweet = false;
    /**
     * These flags stop unregisterReceiver from being called on a receiver that is not registered,
     * which Android rejects with an IllegalArgumentException.
     */
    private boolean registeredTwitterConnectedReceiver = false;
    private boolean mAddFollowButton = false;
    private boolean registeredReceiver = false;
    private ProgressDialog mDialog;
    private BroadcastReceiver onRefreshClicked = new RefreshClickedReceiver(this);
    private BroadcastReceiver twitterUserConnected = new UserConnectedReceiver(this);
    private BroadcastReceiver twitterUserDisconnected = new UserDisconnectedReceiver(this);
    protected Button mLoginButton;
    protected ImageView mNewItemsNotif;
    boolean mIsLogged;
    /**
     * Holds the adapter data from onDestroyView until the next onCreateView when no saved state is
     * given, for example when the fragment comes back from the back stack.
     */
    protected ArrayList<TwitterUpdate> mUpdates;
    private ViewSwitcher mViewSwitch;

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
        // Reads the title, the account name and the follow-button option from the XML tag.
        // onInflate runs before onCreate, so a non-null arguments Bundle later overrides the first
        // two.
        TypedArray a = activity.obtainStyledAttributes(attrs, StyleableIds.styleableTwitterFragment);
        try {
            mTitle = a.getString(StyleableIds.styleableTitle);
            mTwitterName = a.getString(StyleableIds.styleableTwitterName);
            mAddFollowButton = a.getBoolean(StyleableIds.styleableAddFollowButton, false);
        } catch (Exception e) {

        } finally {
            // A TypedArray must be recycled after reading, so this runs even when reading throws.
            a.recycle();
        }
    }

    /**
     * Does nothing until onCreateView has assigned the list.
     */
    public void refresh() {
        if (mListView != null) {
            mListView.reload();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Keeps the adapter's data so onCreateView can refill a new adapter if the view is
        // rebuilt.
        if (mListView != null && mListView.getAdapter() != null) {
            mUpdates =  ((TwitterUpdateAdapter) mListView.getAdapter()).getData();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mListView != null && mListView.getAdapter() != null) {
            outState.putParcelableArrayList(TWITTER_UPDATES, ((TwitterUpdateAdapter) mListView.getAdapter()).getData());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When an arguments Bundle exists, both fields are overwritten, with null for a missing
        // key, replacing the values read in onInflate.
        if (getArguments() != null) {
            mTitle = getArguments().getString(TWITTER_TITLE);
            mTwitterName = getArguments().getString(TWITTER_NAME);
        }
        // These receivers stay registered until onDestroy, so login changes reach the fragment
        // even while it is paused.
        getActivity().registerReceiver(twitterUserConnected,
                new IntentFilter("com.galvimex.andcanal.TwitterUserConnected"));
        getActivity().registerReceiver(twitterUserDisconnected,
                new IntentFilter("com.galvimex.andcanal.TwitterUserDisconnected"));

        registeredTwitterConnectedReceiver = true;
    }

    public void setAddFollowButton(boolean pAddFollowButton) {
        mAddFollowButton = pAddFollowButton;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View result = getView(inflater, container);
        mListView = (TwitterListView) result.findViewById(ViewIds.list);
        mTitleView = (TextView) result.findViewById(ViewIds.title);
        mNewItemsNotif = (ImageView) result.findViewById(ViewIds.viewIdNewItemsNotif);
        if (mTitleView != null) {
            mTitleView.setText(mTitle);
            mTitleView.setOnClickListener(this);
        }
        // The layout must contain the list view, because it is used without a null check.
        mListView.setOnItemClickListener(this);
        mListView.setOnTopReachedListener(this);

        TwitterUpdateAdapter adapter = createListAdapter();
        // Saved state takes priority over mUpdates; with neither, the adapter starts empty.
        if (savedInstanceState != null) {
            adapter.addAll(savedInstanceState.<TwitterUpdate> getParcelableArrayList(TWITTER_UPDATES));
        } else if (mUpdates != null) {
            adapter.addAll(mUpdates);
        }
        mListView.initListView(adapter, this, this);

        mProgress = (ProgressBar) result.findViewById(ViewIds.viewIdProgress);
        mLoginButton = (Button) result.findViewById(ViewIds.viewIdLoginButton);
        if (mLoginButton != null) {
            mLoginButton.setOnClickListener(this);
        }
        // The login button, the login layout and the image all start authentication in onClick,
        // and each is optional in the layout.
        View factLayout = result.findViewById(ViewIds.viewIdLoginLayout);
        if (factLayout != null) {
            factLayout.setOnClickListener(this);
        }
        View image = result.findViewById(ViewIds.image);
        if (image != null) {
            image.setOnClickListener(this);
        }
        return result;
    }

    /**
     * Hook that subclasses can override; mSingleTweet stays false unless a subclass changes it.
     */
    protected TwitterUpdateAdapter createListAdapter() {
        return new TwitterUpdateAdapter(getActivity(), LayoutIds.layoutTwitterItem, mSingleTweet);
    }

    /**
     * Layout hook that subclasses can override. It overloads Fragment.getView() rather than
     * replacing it, and that method keeps returning the root view once it has been created.
     */
    protected View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(LayoutIds.layoutTwitter, container, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TweetViewHelper.handleItemClick(position, mListView, getActivity());
    }

    /**
     * Adds the account name to the caller's parameters, so paramsBundle must be non-null, then
     * marks loading so the progress bar shows until a result arrives.
     */
    @Override
    public void loadItems(WorkerType pWorkerType, Bundle paramsBundle) {
        paramsBundle.putString("twitterName", mTwitterName);
        loadRequest(pWorkerType, paramsBundle);
        setLoading(true);
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType pWorkerType, Bundle result) {
        // Worker types not listed here pass through the switch with no effect.
        switch (pWorkerType) {
            case GET_TWEETS:
            case GET_TWEETS_FOR_HASHTAG:
            case GET_TWEETS_LIST:
            case GET_MY_TWEETS:
                // -1 stands for a response without a code, and it takes the normal success path
                // below.
                int code = -1;
                if (result.containsKey("code")) {
                    code = result.getInt("code");
                }
                // 215: the request was not authenticated
                if (code == 215) {
                    // Unlike the success path, the boolean result is ignored here, so no new-item
                    // indicator is set.
                    mListView.onRequestFinished(result.<TwitterUpdate> getParcelableArrayList("result"));
                    if (getView() != null) {
                        // Child 0 of the switcher holds the login view and child 1 the content, as
                        // onViewCreated and onUserDisconnected also use them.
                        ViewSwitcher switcher = (ViewSwitcher) findViewById(ViewIds.viewIdSwitcher);
                        switcher.setDisplayedChild(0);
                        findViewById(ViewIds.viewIdLoginButton).setOnClickListener(
                                new LoginRedirectListener(this));
                    }
                    mIsLogged = false;
                    setLoading(false);
                    return;
                }
                mIsLogged = true;

                // Example: if the result changes the list while the first visible row is 5,
                // mHasNewItems becomes true and setLoading(false) shows the new-items icon. At row
                // 0 the flag is left as it was.
                boolean changed = mListView.onRequestFinished(result.<TwitterUpdate> getParcelableArrayList("result"));
                if (changed) {
                    if (mListView.getFirstVisiblePosition() != 0) {
                        mHasNewItems = true;
                    }
                }
                setLoading(false);
                break;
            case TWITTER_FOLLOW:
                try {
                    // mDialog is set in onClick after the follow request is sent. Any exception
                    // from dismissing it, including a null dialog, is swallowed so the rest of the
                    // handling still runs.
                    mDialog.dismiss();
                } catch (Exception e) {
                }
                if (mFollowButton != null) {
                    mFollowButton.setVisibility(View.GONE);
                }
                // The message is the localized follow-success text with the account name appended
                // directly after it.
                Toast.makeText(getActivity(), getString(StringIds.stringFollowSuccess) + mTwitterName,
                        Toast.LENGTH_LONG).show();
                break;
            case GET_TWITTER_RELATION:
                // Only the first relationship is examined, which matches the single screen name
                // sent from onViewCreated.
                List<TwitterRelationship> results = result.getParcelableArrayList("result");
                if (results != null && results.size() != 0) {
                    List<String> relationships = results.get(0).connections;
                    boolean follow = false;
                    if (relationships != null && relationships.size() != 0) {
                        if (relationships.contains("following")) {
                            follow = true;
                        }
                    }
                    // The follow button appears only when the account is not already followed and
                    // the option is enabled.
                    if (!follow && mAddFollowButton) {
                        addFollowButton();
                    }
                }
                break;
        }
    }

    protected void addFollowButton() {
        // Looked up only when needed, so it is found only once the view exists; if the layout
        // lacks it, nothing is shown.
        mFollowButton = (Button) findViewById(ViewIds.viewIdFollowButton);
        if (mFollowButton != null) {
            mFollowButton.setVisibility(View.VISIBLE);
            mFollowButton.setOnClickListener(this);
        }
    }

    @Override
    public void onRequestFinishedError(WorkerType pWorkerType, Bundle result) {
        switch (pWorkerType) {
            case TWITTER_FOLLOW:
                try {
                    mDialog.dismiss();
                } catch (Exception e) {
                }
                // The activity check avoids building a Toast after the fragment was detached while
                // the request ran.
                if (getActivity() != null) {
                    // stringFollowError is passed as a resource id, and Toast resolves the text
                    // itself.
                    Toast.makeText(getActivity(),
                            StringIds.stringFollowError,
                            Toast.LENGTH_LONG).show();
                }
                break;
            // A failed relation lookup leaves the follow button hidden.
            case GET_TWITTER_RELATION:
                break;
            default:
                // Any other failed load, such as a tweet-list request, hands the list no data and
                // hides the progress bar.
                mListView.onRequestFinished(null);
                setLoading(false);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewSwitch = (ViewSwitcher) view.findViewById(ViewIds.viewIdSwitcher);
        // A stored access token counts as logged in. Without one, the switcher keeps whatever
        // child the layout shows first.
        if (NetUtils.hasAccessToken(PreferenceManager.getDefaultSharedPreferences(getActivity()))) {
            if (mViewSwitch != null) {
                mViewSwitch.setDisplayedChild(1);
            }
            mIsLogged = true;
            if (mAddFollowButton) {
                // The relation request sends the single account name under "screenNames", and its
                // answer in onRequestFinishedSuccess decides whether the follow button appears.
                WorkerType follower_workerType = WorkerType.GET_TWITTER_RELATION;
                String username = mTwitterName;
                Bundle params = new Bundle();
                ArrayList<String> arrayList = new ArrayList<String>();
                arrayList.add(username);
                params.putStringArrayList("screenNames", arrayList);
                loadRequest(follower_workerType, params);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh receiver is only wanted while logged in; onUserConnected registers it if
        // login happens while the fragment is resumed.
        if (mIsLogged) {
            getActivity().registerReceiver(onRefreshClicked,
                    new IntentFilter("com.galvimex.andcanal.RefreshClicked"));
            registeredReceiver = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag covers both registration paths, onResume and onUserConnected.
        if (registeredReceiver) {
            getActivity().unregisterReceiver(onRefreshClicked);
            registeredReceiver = false;
        }
    }

    /**
     * Hides the new-items icon while a request runs and shows it afterwards only when mHasNewItems
     * was set, so an icon cleared by onTopReached stays hidden.
     */
    protected void setLoading(boolean pIsLoading) {
        if (pIsLoading) {
            if (mProgress != null) {
                mProgress.setVisibility(View.VISIBLE);
            }
            if (mNewItemsNotif != null) {
                mNewItemsNotif.setVisibility(View.INVISIBLE);
            }
        } else {
            if (mProgress != null) {
                mProgress.setVisibility(View.INVISIBLE);
            }
            if (mHasNewItems && mNewItemsNotif != null) {
                mNewItemsNotif.setVisibility(View.VISIBLE);
            }
        }
        mIsLoading = pIsLoading;
    }

    @Override
    public void onClick(View v) {
        // The hosting activity must implement AccountListener; otherwise the cast throws
        // ClassCastException.
        if (v.getId() == ViewIds.viewIdLoginButton || v.getId() == ViewIds.viewIdLoginLayout
                || v.getId() == ViewIds.image) {
            ((AccountListener) getActivity()).startAuthentication();
        } else if (v.getId() == ViewIds.viewIdFollowButton) {

            WorkerType follow_type = WorkerType.TWITTER_FOLLOW;
            String username = mTwitterName;
            Bundle paramBundle = new Bundle();
            paramBundle.putString("screenName", username);
            loadRequest(follow_type, paramBundle);
            // The dialog is created after the request is sent, and it is dismissed when the
            // TWITTER_FOLLOW result or error arrives.
            mDialog = NetUtils.createProgressDialog(getActivity());
        } else if (v.getId() == ViewIds.title) {
            // Tapping the title scrolls the list back to its first row.
            mListView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onTopReached() {
        if (mNewItemsNotif != null) {
            mNewItemsNotif.setVisibility(View.INVISIBLE);
        }
        mHasNewItems = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the pair registered in onCreate; the flag prevents a second unregister.
        if (registeredTwitterConnectedReceiver) {
            getActivity().unregisterReceiver(twitterUserConnected);
            getActivity().unregisterReceiver(twitterUserDisconnected);
            registeredTwitterConnectedReceiver = false;
        }

    }

    protected void onUserConnected() {
        // Registers the refresh receiver directly rather than waiting for onResume, because the
        // fragment may already be resumed when this broadcast arrives.
        mIsLogged = true;
        getActivity().registerReceiver(onRefreshClicked,
                new IntentFilter("com.galvimex.andcanal.RefreshClicked"));
        registeredReceiver = true;
        if (mViewSwitch != null) {
            mViewSwitch.setDisplayedChild(1);
        }
        // Both the list view and its adapter are reset; the cast requires the adapter to be a
        // TwitterUpdateAdapter, as createListAdapter returns.
        mListView.reset();
        ((TwitterUpdateAdapter) mListView.getAdapter()).reset(true);
    }

    protected void onUserDisconnected() {
        mIsLogged = false;
        // Unregisters only if onResume or onUserConnected registered it.
        if (registeredReceiver) {
            getActivity().unregisterReceiver(onRefreshClicked);
            registeredReceiver = false;
        }
        if (mViewSwitch != null) {
            mViewSwitch.setDisplayedChild(0);
        }
        mListView.reset();
        ((TwitterUpdateAdapter) mListView.getAdapter()).reset(true);
    }

}
