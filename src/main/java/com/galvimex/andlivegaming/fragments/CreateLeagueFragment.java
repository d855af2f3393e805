/*
 * Lets a user who is logged in to Facebook name a league, create it, and invite Facebook friends
 * to it. UiLifecycleHelper tracks the Facebook session, and each fragment lifecycle callback is
 * forwarded to it. setVisibilityComponent switches between showing the login button and showing an
 * editable name with a save button. Saving sends ADD_LEAGUE. A returned id with an open session
 * opens the Facebook requests dialog. GET_ALL_FRIENDS_NSAPI results are matched against
 * selectedIds through each friend's facebook_id metadata, and the matches are added with
 * ADD_GAMERS_PRIVATE_LEAGUE before the activity finishes. An "invite_friend" counter in the
 * "PREFS_LG" preferences limits the INVITE_FACEBOOK_FRIEND request to when the count is 0.
 */
package com.galvimex.andlivegaming.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.facebook.Session;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.LoginButton;
import com.facebook.widget.WebDialog;
import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.model.Metadata;
import com.galvimex.andlivegaming.model.User;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.utils.ProgressDialogs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class CreateLeagueFragment extends NetcoDataFragment {

	/**
	 * The callback holds this fragment and is handed to UiLifecycleHelper in onViewCreated.
	 */
	private Session.StatusCallback mFacebookStatusCallback = new CreateLeagueSessionCallback(this);

	protected Resources mResources;

	protected UiLifecycleHelper mUiHelper;
	protected LoginButton mFacebookConnect;

	protected EditText mLeagueName;
	protected View saveBtn;
	/**
	 * Invite counter read from "PREFS_LG"; import_friend sends the invite request only while it is
	 * 0, and a successful invite increments it.
	 */
	protected int invite_friend;
	protected ProgressDialog mProgressDialog;

	protected View.OnClickListener mSaveBtnClick = new CreateLeagueSaveListener(this);

	/**
	 * Facebook ids compared with each friend's facebook_id metadata; they are iterated directly,
	 * so the list must be non-null when GET_ALL_FRIENDS_NSAPI results arrive.
	 */
	List<String> selectedIds;
	/**
	 * Set from the ADD_LEAGUE result and sent as "id" when the matched gamers are added.
	 */
	String league_id = null;

	@Override
	public void onViewCreated(final View root, final Bundle savedInstanceState) {
		super.onViewCreated(root, savedInstanceState);

		mResources = getResources();

		mLeagueName = (EditText) findViewById(ViewIdResources.league_name);
		saveBtn = findViewById(ViewIdResources.save_button);
		if (saveBtn != null) {
			saveBtn.setOnClickListener(mSaveBtnClick);
		}

		// Facebook session lifecycle
		mUiHelper = new UiLifecycleHelper(getActivity(), mFacebookStatusCallback);
		// The helper gets the saved state here; the lifecycle overrides below forward to it, so it
		// must exist before onResume runs.
		mUiHelper.onCreate(savedInstanceState);

		// FACEBOOK :
		mFacebookConnect = (LoginButton) findViewById(ViewIdResources.facebook_login_button);
		mFacebookConnect.setReadPermissions(Arrays.asList("email"));
		// Tying the button to this fragment sends the login result to this fragment's
		// onActivityResult, which passes it on to the helper.
		mFacebookConnect.setFragment(this);

		// Defaults to 0 when the key is absent, which allows one invite request.
		invite_friend = getActivity().getSharedPreferences("PREFS_LG", Context.MODE_PRIVATE).getInt("invite_friend", 0);
		setVisibilityComponent();
	}

	/**
	 * Affiche ou cache les composants selon si l'uitlisateur est connecte ou non
	 */
	public void setVisibilityComponent() {
		if (!isLoggedIn()) {
			mFacebookConnect.setVisibility(View.VISIBLE);
			saveBtn.setVisibility(View.GONE);
			// Turning off focus and clicks keeps the name from being edited until the user logs
			// in.
			mLeagueName.setFocusable(false);
			mLeagueName.setFocusableInTouchMode(false);
			mLeagueName.setClickable(false);
		} else {
			mFacebookConnect.setVisibility(View.GONE);
			saveBtn.setVisibility(View.VISIBLE);
			mLeagueName.setFocusable(true);
			mLeagueName.setFocusableInTouchMode(true);
			mLeagueName.setClickable(true);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		mUiHelper.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();

		mUiHelper.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();

		mUiHelper.onStop();
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);

		mUiHelper.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		mUiHelper.onDestroy();
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		mUiHelper.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Teste si l'uilisateur est connecte
	 * 
	 * @return true, si l'utilisateur est connecte, false sinon
	 */
	public boolean isLoggedIn() {
		final Session session = Session.getActiveSession();
		// Logged in means there is an active session and it is opened.
		return (session != null) && session.isOpened();
	}

	/**
	 * Appele apres connexion avec le facebook SDK
	 */
	final void afterFacebookAuth() {
		if (isLoggedIn()) {
			import_friend();
		}

		// Runs whether or not the login succeeded, so the views always match the session state.
		setVisibilityComponent();
	}

	/**
	 * Importe ses Amis Facebook
	 */
	private void import_friend() {

		if (isLoggedIn()) {
			final Session session = Session.getActiveSession();
			final String access_token = session.getAccessToken();
			// Only a count of 0 sends the invite, so a saved nonzero count suppresses it across
			// launches.
			if (invite_friend == 0) {
				showProgressDialog(true);
				final RequestType type = RequestType.INVITE_FACEBOOK_FRIEND;
				final Bundle bundle = new Bundle();
				bundle.putString("oauth2_access_token", access_token);
				loadRequest(type, bundle);
				final Context ctx = getActivity();
				final SharedPreferences prefs = ctx.getSharedPreferences("PREFS_LG", Context.MODE_PRIVATE);

				final SharedPreferences.Editor editor = prefs.edit();
				// Writes the count as it stands on this path, which is 0; the increment happens
				// when the invite succeeds.
				editor.putInt("invite_friend", invite_friend);
				editor.commit();
			}
		}
	}

	/**
	 * @return name of the league
	 */
	protected String getLeagueName() {
		// Returns null when the name view or its text is missing.
		return mLeagueName != null && mLeagueName.getText() != null ? mLeagueName.getText().toString() : null;
	}

	/**
	 * Perform creating league
	 */
	protected void onSaveClicked() {
		// The name must be longer than 3 characters: "abcd" goes on, while "abc" shows the
		// too-short toast.
		if (getLeagueName() != null && getLeagueName().length() > 3) {
			if (checkAllFields()) {
				showProgressDialog(true);
				// The save also runs the invite request under the same counter check, so both
				// requests may run behind one dialog.
				import_friend();
				final RequestType type = RequestType.ADD_LEAGUE;
				final Bundle bundle = new Bundle();
				final String name = getLeagueName();
				bundle.putString("name", name);
				loadRequest(type, bundle);
			}
		} else {
			if (getActivity() != null) {
				Toast.makeText(getActivity(), ColorResources.league_name_too_short, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Shows a progress dialog, creating a new one unless one is already showing.
	 */
	private void showProgressDialog(final boolean cancelable) {
		// An existing dialog is reused while it is showing, and its cancelable flag is updated
		// either way.
		if (mProgressDialog == null || !mProgressDialog.isShowing()) {
			mProgressDialog = ProgressDialogs.createProgressDialog(getActivity());
		}
		mProgressDialog.setCancelable(cancelable);
	}

	/**
	 * Make ProgressDialog stop
	 */
	public void dismiss() {
		// Any exception thrown while dismissing is ignored.
		try {
			if ((mProgressDialog != null) && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
		} catch (final Exception e) {

		}
	}

	/**
	 * Check if all fields are valid, and display error if one value is not
	 * valid.
	 * 
	 * @return boolean
	 */
	protected boolean checkAllFields() {
		boolean isValid = true;

		if (TextUtils.isEmpty(getLeagueName())) {
			mLeagueName.setError(mResources.getString(ColorResources.league_name_required));
			isValid = false;
		}

		return isValid;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		return inflater.inflate(LayoutResources.fragment_create_league, container, false);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onRequestFinishedSuccess(final RequestType type, final Bundle resultData) {
		ArrayList<User> friends_results;
		switch (type) {
		case GET_ALL_FRIENDS_NSAPI:
			friends_results = resultData.getParcelableArrayList("result");

			// A null or empty friend list dismisses the dialog, shows the created toast and
			// finishes the activity.
			if (friends_results != null && friends_results.size() > 0) {
				String facebook_id = "";
				String gc_gamer_id = "";
				final ArrayList<String> user_ids = new ArrayList<String>();
				for (final User u : friends_results) {
					// Reset for each friend so an earlier friend's id is not carried over; if
					// several entries have the key, the last one wins.
					facebook_id = "";
					gc_gamer_id = u.userId;
					for (final Metadata md : u.metadata) {
						facebook_id = md.key.equals("facebook_id") ? md.value : facebook_id;
					}
					if ((facebook_id != null) && (facebook_id.length() > 0)) {
						// Every equal entry adds the gamer id once more, so selectedIds
						// ["10","10"] with facebook_id "10" adds the same gamer twice.
						Iterator<String> itr_l = selectedIds.iterator();
						while (itr_l.hasNext()) {
							final String id = itr_l.next();
							if (id.equals(facebook_id)) {
								user_ids.add(gc_gamer_id);
							}
						}
					}
				}

				if (user_ids.size() > 0) {
					// The dialog cannot be cancelled while gamers are being added.
					showProgressDialog(false);
					final RequestType type2 = RequestType.ADD_GAMERS_PRIVATE_LEAGUE;
					final Bundle bundle_g = new Bundle();
					final String id = league_id;
					final String name = getLeagueName();
					bundle_g.putStringArrayList("gc_gamer_ids", user_ids);
					bundle_g.putString("id", id);
					bundle_g.putString("name", name);
					loadRequest(type2, bundle_g);
				} else {
					// No matched friends: the league still exists, so the created toast is shown
					// and the activity closes.
					Toast.makeText(getActivity(), getResources().getString(ColorResources.league_created), Toast.LENGTH_LONG).show();
					getActivity().finish();

				}

			} else {
				dismiss();
				Toast.makeText(getActivity(), getResources().getString(ColorResources.league_created), Toast.LENGTH_LONG).show();
				getActivity().finish();
			}
			break;
		case INVITE_FACEBOOK_FRIEND:
			dismiss();
			// Counted in memory and saved back to preferences here.
			invite_friend++;
			// With the count now nonzero, import_friend sends no further invite requests.
			getActivity().getSharedPreferences("PREFS_LG", Context.MODE_PRIVATE).edit().putInt("invite_friend", invite_friend).commit();
			break;
		case ADD_LEAGUE:
			dismiss();
			league_id = resultData.getString("id");
			// A missing or empty id, or a closed session, leaves the user on this screen without
			// the requests dialog.
			if ((league_id != null) && (league_id.length() > 0)) {
				if (isLoggedIn()) {
					sendRequestDialog();
				}
			}
			break;
		case ADD_GAMERS_PRIVATE_LEAGUE:
			dismiss();
			getActivity().finish();
			Toast.makeText(getActivity(), getResources().getString(ColorResources.league_created), Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
	}

	@Override
	public void onRequestFinishedError(final RequestType type, final Bundle resultData) {
		// The dialog is dismissed for every error type, but only ADD_LEAGUE shows a message.
		dismiss();
		switch (type) {
		case ADD_LEAGUE:

			Toast.makeText(getActivity(), getResources().getString(ColorResources.league_creation_error), Toast.LENGTH_LONG).show();
			break;

		}
	}

	/**
	 * Sending Request dialog via Facebook
	 */
	private void sendRequestDialog() {
		final Bundle params = new Bundle();

		params.putString("message", getString(ColorResources.invite_message));
		params.putString("app_id", getString(ColorResources.facebook_app_id));
		// "data" carries app_link_format filled in with this app's package name.
		params.putString("data", String.format(getString(ColorResources.app_link_format), getActivity().getApplicationContext()
				.getPackageName()));

		final WebDialog.RequestsDialogBuilder requestsDialogBuilder = new WebDialog.RequestsDialogBuilder(getActivity(),
				Session.getActiveSession(), params);

		// The listener gets this fragment so it can act on the dialog's result.
		requestsDialogBuilder.setOnCompleteListener(new CreateLeagueWebDialogListener(this));

		requestsDialogBuilder.build().show();
	}
}
