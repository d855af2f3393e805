/*
 * Shows one league as a header and a paged view whose pages come from a subclass's adapter. The
 * league comes either from the "league" argument or later through setLeague. The options menu
 * offers three actions: inviting Facebook friends, deleting the league after a confirmation
 * dialog, and handing the league to the host activity's modify screen. The invite flow runs in
 * steps: the Facebook request dialog, then GET_ALL_FRIENDS_NSAPI, whose users are matched against
 * selectedIds by Facebook id. The matching user ids are then sent with ADD_GAMERS_PRIVATE_LEAGUE.
 * Request results arrive in onRequestFinishedSuccess and onRequestFinishedError, and both first
 * dismiss any progress dialog.
 */
package com.galvimex.andlivegaming.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.foxykeep.datadroid.c.g;
import com.galvimex.andlivegaming.R;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.ui.CenterScalePageTransformer;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.andlivegaming.model.League;
import com.galvimex.andlivegaming.model.Metadata;
import com.galvimex.andlivegaming.model.User;
import com.galvimex.andlivegaming.navigation.LeagueDetailNavigator;
import com.galvimex.andlivegaming.navigation.ModifyLeagueProvider;
import com.galvimex.utils.ProgressDialogs;
import com.viewpagerindicator.PageIndicator;

import java.util.ArrayList;
import java.util.List;

public abstract class LeagueDetailFragment extends NetcoDataFragment {
    protected ProgressDialog mProgressDialog;

    protected TextView numLeague;

    protected ViewPager mViewPager;

    protected PagerAdapter mPagerAdapter;
    
    protected League mLeague;

    /**
     * Called once, the first time setPager runs. Later league changes only notify that same
     * adapter.
     */
    protected abstract PagerAdapter createViewPagerAdapter();

    protected PageIndicator mIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        g.b(this);

        numLeague = (TextView) findViewById(R.id.header);

        // Without a "league" argument the no-result view is shown. The pager is then only set up
        // once setLeague supplies a league.
        if (getArguments() != null && getArguments().containsKey("league")) {
            mLeague = getArguments().getParcelable("league");
            if (mLeague != null) {
                numLeague.setText(mLeague.name);
            }
        } else {
            if (getView() != null)
                findViewById(R.id.no_result).setVisibility(View.VISIBLE);
        }
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mIndicator = (PageIndicator) findViewById(R.id.indicator);

        // The transformer is attached before any adapter is set, so it is in place for the first
        // pages.
        CenterScalePageTransformer.attach(mViewPager);

        if (mLeague != null) {
            setPager();
        }
    }
    
    /**
     * The first call creates the adapter and binds the indicator to the pager. Any later call only
     * asks the existing adapter to refresh.
     */
    private void setPager() {
        if (mPagerAdapter == null) {
            mPagerAdapter = createViewPagerAdapter();
            mViewPager.setAdapter(mPagerAdapter);
            mIndicator.setViewPager(mViewPager);
        } else {
            mPagerAdapter.notifyDataSetChanged();
        }
    }

    public void setLeagueName(String name) {
        numLeague.setText(name);
    }
    
    public void setLeague(League league) {
        this.mLeague = league;
        // The pager is made visible even when league is null. The header, pager and no-result text
        // only change for a non-null league.
        findViewById(R.id.view_pager).setVisibility(View.VISIBLE);
        if (mLeague != null) {
            numLeague.setText(mLeague.name);
            
            setPager();
            
            if (getView() != null)
                findViewById(R.id.no_result).setVisibility(View.GONE);
        }
    }
    
    /**
     * Undoes the league display: it shows the no-result view, replaces the header with the
     * uppercased ranking text and hides the pager. It does nothing when there is no view yet.
     */
    public void setNoResult() {
        if (getView() != null) {
            findViewById(R.id.no_result).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.header)).setText(getString(R.string.ranking).toUpperCase());
            findViewById(R.id.view_pager).setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Tablets get the menu that includes the delete action; phones get the plain menu.
        if (getResources().getBoolean(R.bool.is_tablet))
            inflater.inflate(R.menu.menu_with_delete, menu);
        else
            inflater.inflate(R.menu.menu, menu);
    }

    /**
     * True only when there is an active Facebook session and it is open.
     */
    public boolean isLoggedIn() {
        Session session = Session.getActiveSession();
        if (session != null && session.isOpened()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        // Each of the three league actions reports the item as handled, even when the league is
        // null and nothing happens.
        if (item.getItemId() == R.id.menu_invite_friends) {
            if (mLeague != null && isLoggedIn()) {
                sendRequestDialog();
            }
            result = true;
        } else if (item.getItemId() == R.id.menu_delete_league) {
            if (mLeague != null) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

                // set title
                alertDialogBuilder.setTitle(getResources().getString(R.string.delete_league_title));

                // set dialog message
                alertDialogBuilder.setMessage(getResources().getString(R.string.delete_league_message));

                // set positive button
                alertDialogBuilder.setPositiveButton(getString(R.string.delete_confirm), new DeleteLeagueClickListener(this));

                // set negative button
                alertDialogBuilder.setNegativeButton(getString(R.string.delete_cancel), new CancelDialogClickListener(this));

                alertDialogBuilder.show();
            }
            result = true;
        } else if (item.getItemId() == R.id.menu_modify_league) {
            if (mLeague != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("league", mLeague);
                final Activity activity = getActivity();
                if (activity != null && activity instanceof ModifyLeagueProvider) {
                    Intent intent = ((ModifyLeagueProvider) activity).getModifyLeagueIntent();
                    if (intent != null) {
                        intent.putExtras(bundle);
                        // startActivityForResult is called on the activity, so the result (request
                        // code 1) is delivered to the activity, not to this fragment.
                        activity.startActivityForResult(intent, 1);
                    }
                }
            }
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_league_detail, container, false);
    }

    /**
     * A new dialog is created only when none exists or the current one is not showing. The
     * cancelable flag is then applied to whichever dialog is kept.
     */
    final void showProgressDialog(boolean cancelable) {
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            mProgressDialog = ProgressDialogs.create(getActivity());
        }
        mProgressDialog.setCancelable(cancelable);
    }

    /**
     * Any exception thrown while dismissing is caught and ignored, so a failed dismiss does not
     * reach the request callbacks.
     */
    public void dismiss() {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();
        } catch (Exception e) {
        }
    }
    
    @Override
    public void onRequestFinishedSuccess(RequestType requestType, Bundle resultData) {
        dismiss();
        final Bundle result;
        switch (requestType) {
            case GET_ALL_FRIENDS_NSAPI:
                dismiss();
                result = resultData;
                ArrayList<User> serviceResult = result.getParcelableArrayList("result");
                if (serviceResult != null && serviceResult.size() > 0) {
                    ArrayList<String> gcgamerids = new ArrayList<String>();

                    // For each returned user, the Facebook id is found, and the user's id is
                    // collected if that Facebook id is in selectedIds.
                    for (User netcouser : serviceResult) {
                        String facebookid = "";
                        // If several entries have the key facebook_id, the last one wins. For
                        // example, entries facebook_id=A, x=y, facebook_id=B give B.
                        for (Metadata meta : netcouser.metadata) {
                            facebookid = meta.key.equals("facebook_id") ? meta.value : facebookid;
                        }

                        if (facebookid != null && facebookid.length() > 0) {
                            // A Facebook id listed twice in selectedIds adds the same user id
                            // twice.
                            for (String selectedID : selectedIds) {
                                if (selectedID.equals(facebookid)) {
                                    gcgamerids.add(netcouser.userId);
                                }
                            }
                        }

                    }
                    // The follow-up request is sent only when at least one user matched. It
                    // carries the matched ids under "gc_gamer_ids" and the current league.
                    if (gcgamerids.size() > 0) {
                        showProgressDialog(false);
                        Bundle addGamersArgs = new Bundle();
                        addGamersArgs.putStringArrayList("gc_gamer_ids", gcgamerids);
                        addGamersArgs.putParcelable("league", mLeague);
                        loadRequest(RequestType.ADD_GAMERS_PRIVATE_LEAGUE, addGamersArgs);
                    }
                }
                break;
            case ADD_GAMERS_PRIVATE_LEAGUE:
                dismiss();
               break;
           case DELETE_LEAGUE:
               dismiss();
               result = resultData;
               Boolean deleted= result.getBoolean("result");
               // After a confirmed delete, phones close the activity. On tablets the activity is
               // asked to remove the league if it implements LeagueDetailNavigator. In both cases
               // a toast follows.
               if (deleted) {
                   if (!getResources().getBoolean(R.bool.is_tablet))
                       getActivity().finish();
                   else {
                       final Activity activity = getActivity();
                       if (activity != null && activity instanceof LeagueDetailNavigator) {
                           ((LeagueDetailNavigator) activity).removeLeague();
                       }
                   }
                   Toast.makeText(getActivity(), getResources().getString(R.string.league_deleted), Toast.LENGTH_LONG).show();
               }
               else Toast.makeText(getActivity(), getResources().getString(R.string.error_occurred), Toast.LENGTH_LONG).show();
               break;
           default:
               break;
        }
    }

    @Override
    public void onRequestFinishedError(RequestType requestType, Bundle resultData) {
        dismiss();
        // Only the friends and delete requests show an error toast. Other failures just dismiss
        // the dialog.
        switch (requestType) {
            case GET_ALL_FRIENDS_NSAPI:
                Toast.makeText(getActivity(), getResources().getString(R.string.error_occurred), Toast.LENGTH_LONG).show();
                break;
            case DELETE_LEAGUE:
                dismiss();
                Toast.makeText(getActivity(), getResources().getString(R.string.error_occurred), Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Facebook ids that are matched against the users returned by GET_ALL_FRIENDS_NSAPI.
     */
    List<String> selectedIds;

    private void sendRequestDialog() {
        Bundle params = new Bundle();
        params.putString("message", getString(R.string.invite_message));
        params.putString("app_id", getString(R.string.facebook_app_id));
        // The invite_data string is formatted with the application's package name.
        params.putString("data", String.format(getString(R.string.invite_data), getActivity().getApplicationContext().getPackageName()));
        WebDialog requestsDialog = new WebDialog.RequestsDialogBuilder(getActivity(), Session.getActiveSession(), params).setOnCompleteListener(new InviteFriendsCompleteListener(this)).build();
        requestsDialog.show();
    }
}
