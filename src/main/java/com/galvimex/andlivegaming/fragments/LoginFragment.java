/*
 * Presents an email/password login form and a Facebook login button, sends each attempt through
 * loadRequest, and handles the replies in onRequestFinishedSuccess and onRequestFinishedError.
 * onViewCreated wires the click listeners, creates the UiLifecycleHelper that every lifecycle
 * override then forwards to, and may start a platform-status check. The Facebook path runs from
 * the session callback to afterFacebookAuth, which fetches the user, and then to
 * onReceiveUserFacebook, which sends the LOGIN_FACEBOOK request. All requests share one progress
 * dialog field, which dismiss closes. A successful login broadcasts a logged-in intent and opens
 * home.
 */
package com.galvimex.andlivegaming.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.Session.StatusCallback;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.facebook.widget.LoginButton;
import com.galvimex.andlivegaming.BoolResources;
import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.StringResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.abstracts.Refreshable;
import com.galvimex.andlivegaming.model.FacebookUser;
import com.galvimex.andlivegaming.model.User;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.andlivegaming.navigation.ActionReceiverUtils;
import com.galvimex.andlivegaming.navigation.AppUtils;
import com.galvimex.andlivegaming.navigation.ConnectionChecker;
import com.galvimex.andlivegaming.navigation.Navigator;
import com.galvimex.andlivegaming.navigation.ProfileHelper;
import com.galvimex.andlivegaming.navigation.RegisterProvider;
import com.galvimex.utils.ProgressDialogs;

import java.util.Arrays;

public class LoginFragment extends NetcoDataFragment {
	
	protected boolean mConnectWithFacebook = false;
	protected EditText mLogin, mMdp;
	protected LoginButton mFacebookConnect;
	protected Resources mResources;
	/**
	 * Set in onReceiveUserFacebook and read back in the same call to build the LOGIN_FACEBOOK
	 * parameters.
	 */
	protected FacebookUser mGraphUser;
	protected UiLifecycleHelper mUiHelper;
	/**
	 * Shared by the platform check, the email login and the Facebook login. showProgressDialog
	 * replaces it only when no dialog is showing, and dismiss closes it.
	 */
	protected ProgressDialog mProgressDialog;
	
	protected View.OnClickListener mLoginBtnClick = new LoginConnectClickListener(this);
	protected View.OnClickListener mSubscribeClick = new LoginSubscribeClickListener(this);
	
	public static LoginFragment newInstance() {
		return new LoginFragment();
    }
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Removes the key "gc_default_comp_id" from the PREFS_LG store each time the view is
		// built. commit writes the change synchronously.
		if(getActivity() != null){
			SharedPreferences preferences = getActivity().getSharedPreferences(
					"PREFS_LG", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.remove("gc_default_comp_id");
			editor.commit();
		}
		mResources = getResources();
		mLogin = (EditText) findViewById(ViewIdResources.login_email);
		mLogin.clearFocus();
		mMdp = (EditText) findViewById(ViewIdResources.login_password);
		
		View mBtnLogin = findViewById(ViewIdResources.login_button);
		if (mBtnLogin != null) {
			mBtnLogin.setOnClickListener(mLoginBtnClick);
		}
		
		View mSubscribe = findViewById(ViewIdResources.subscribe_button);
		if (mSubscribe != null) {
			mSubscribe.setOnClickListener(mSubscribeClick);
		}
		
		// Facebook login
		mUiHelper = new UiLifecycleHelper(getActivity(), mFacebookStatusCallback);
		mUiHelper.onCreate(savedInstanceState);
		
		mFacebookConnect = (LoginButton) findViewById(ViewIdResources.facebook_login_button);
		if(mFacebookConnect != null) {
			// Only the email read permission is requested, and onReceiveUserFacebook rejects a
			// user whose email is empty.
			mFacebookConnect.setReadPermissions(Arrays.asList("email"));
			// Sends the login activity result back to this fragment's onActivityResult, which
			// hands it to the helper.
			mFacebookConnect.setFragment(this);
		}
		checkConnection();
	}
	
	/**
	 * The platform-status request is sent only when the check_platform_status flag is true, the
	 * application context is Refreshable and it is not already refreshing. The dialog cannot be
	 * cancelled, so the user waits for the CHECK_PLATFORM_STATUS reply. In every other case with
	 * an attached activity, ConnectionChecker.finishIfConnected runs at once.
	 */
	protected void checkConnection() {
		boolean locationNeeded = getResources()
				.getBoolean(BoolResources.check_platform_status);
		if(getActivity()!=null 
				&& getActivity().getApplicationContext() instanceof Refreshable 
				&& !((Refreshable)getActivity().getApplicationContext()).isRefreshing()
				&& locationNeeded){
			mProgressDialog = ProgressDialog.show(getActivity(), "",
					getString(StringResources.loading), true, true);
			mProgressDialog.setCanceledOnTouchOutside(false);
			mProgressDialog.setCancelable(false);
			loadRequest(RequestType.CHECK_PLATFORM_STATUS, null);
		}else if(getActivity()!=null){
			ConnectionChecker.finishIfConnected(getActivity());
		}
	}
	
	/**
	 * Returns null only when the field or its text is missing. An empty field gives "".
	 */
	protected String getMdp() {
		return (mMdp != null && mMdp.getText() != null)? mMdp.getText().toString() : null;
	}
	
	protected String getLogin() {
		return (mLogin != null && mLogin.getText() != null)? mLogin.getText().toString() : null;
	}
	
	protected void onSubscribeClicked() {
		Activity mActivity = getActivity();
		if (mActivity != null && mActivity instanceof RegisterProvider) {
			Intent registerIntent = ((RegisterProvider) mActivity).getRegisterIntent();
			if (registerIntent != null) {
				mActivity.startActivity(registerIntent);
			}
		}
	}
	
	/**
	 * Nothing is sent unless checkAllFields passes. The server receives the raw field texts under
	 * "email" and "password".
	 */
	protected void onConnectClicked() {
		boolean dataRequired = checkAllFields();
		if (dataRequired) {
			showProgressDialog(true);
			RequestType requestType = RequestType.LOGIN;
			String email = getLogin();
			String password = getMdp();
			Bundle params = new Bundle();
			params.putString("email", email);
			params.putString("password", password);
			loadRequest(requestType, params);
		}
	}
	
	/**
	 * Reuses a dialog that is already showing and only updates whether it can be cancelled. Does
	 * nothing when the fragment is detached.
	 */
	public void showProgressDialog(boolean cancelable){
		if(getActivity()!=null){
			if (mProgressDialog == null || !mProgressDialog.isShowing()) {
				mProgressDialog = ProgressDialogs.create(getActivity());
			}
			mProgressDialog.setCancelable(cancelable);
		}
	}
	
	/**
	 * Any exception from dismiss is swallowed, so callers can invoke this whether or not a dialog
	 * exists.
	 */
	public void dismiss(){
		try{
			if(mProgressDialog != null && mProgressDialog.isShowing()){
				mProgressDialog.dismiss();
			}
		}catch(Exception e){
		}
	}
	
	protected void clearFacebookSession(){
		if(Session.getActiveSession()!=null)
			Session.getActiveSession().closeAndClearTokenInformation();
	}
	
	/**
	 * Both checks always run, so both fields can show an error at once. For example, a filled
	 * login with an empty password sets only the password error and returns false. The login error
	 * is set only when the text is empty and AppUtils.validateEmail does not return -1.
	 */
	protected boolean checkAllFields() {
		boolean dataRequired = true;
	      String strLogin = getLogin();
	      if(TextUtils.isEmpty(strLogin) && AppUtils.validateEmail(strLogin)!=-1){
	            setLoginError();
	            dataRequired = false;
	      }
	      String strMdp = getMdp();
	      if(TextUtils.isEmpty(strMdp)){
	            setPasswordError();
	            dataRequired = false;
	      }
	      // The hook runs only when both checks passed, and it cannot change the returned value.
	      if (dataRequired) {
	    	  validateLoginAndPasswordForm();
	      }
	      return dataRequired;
	}
	
	protected void setLoginError() {
		if(mLogin != null){
			mLogin.setError(mResources.getString(StringResources.error_login));
		}
	}
	
	protected void setPasswordError() {
		if(mMdp != null){
			mMdp.setError(mResources.getString(StringResources.error_password));
		}
	}
	
	/**
	 * Empty hook called at the end of a successful checkAllFields.
	 */
	protected void validateLoginAndPasswordForm() {
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutResources.fragment_login, container,
                false);
        return view;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here and unregistered in onDestroy, so the receiver lives for the whole
		// fragment instance and not just for the view.
		ActionReceiverUtils.registerReceiver(getActivity(), mActionLogged);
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
	public void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    mUiHelper.onSaveInstanceState(outState);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		mUiHelper.onDestroy();
		ActionReceiverUtils.unregisterReceiver(getActivity(), mActionLogged);
	}
	
	/**
	 * Field initializers run during construction, so this callback already exists when
	 * onViewCreated hands it to the helper.
	 */
	private StatusCallback mFacebookStatusCallback = new FacebookSessionCallback(this);
	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mUiHelper.onActivityResult(requestCode, resultCode, data);
    }
	
	private BroadcastReceiver mActionLogged = new LoginFinishReceiver(this);
	
	@Override
	public void onRequestFinishedSuccess(RequestType requestType, Bundle result) {
		switch (requestType) {
			// On success, home opens without dismissing the dialog. A null user shows the error
			// dialog and closes the progress dialog directly.
			case LOGIN: {
				User user = result.getParcelable("result");
				if (user != null) {
					getActivity().sendBroadcast(AppUtils.userLoggedIntent());
					Navigator.openHome(getActivity());
				}else{
					AppUtils.showErrorDialog(getActivity());
					try {
						mProgressDialog.dismiss();
					} catch (Exception e) {
					}
				}
				break;
			}
			// The dialog is dismissed first in both branches. A null user is handled as a refusal:
			// both Facebook session closes run, the default and PREFS_LG preference stores are
			// cleared entirely (including the avatar URL saved in onReceiveUserFacebook), and a
			// toast is shown.
			case LOGIN_FACEBOOK: {
				User user = result.getParcelable("result");
				dismiss();
				if (user != null) {
					if(getActivity()!= null){
						getActivity().sendBroadcast(AppUtils.userLoggedIntent());
					}
					Navigator.openHome(getActivity());
				}else {
					clearFacebookSession();
					Activity activity = getActivity();
					if(activity!= null){
						ProfileHelper.closeFacebookSession(activity);
						SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
						SharedPreferences.Editor editor = preferences.edit();
						editor.clear();
						editor.commit();
						SharedPreferences preferencesLG = activity.getSharedPreferences(
								"PREFS_LG", Context.MODE_PRIVATE);
						SharedPreferences.Editor editorLG = preferencesLG.edit();
						editorLG.clear();
						editorLG.commit();
					}
					Toast.makeText(getActivity(), getResources().getString(StringResources.facebook_login_refused), Toast.LENGTH_LONG).show();
				}
				break;
			}
			case CHECK_PLATFORM_STATUS : {
				// A missing "result" counts as false and leads to the unavailable dialog, whose
				// button listener is built with this fragment.
				boolean result1 = result.getBoolean("result", false);
				if(!result1){
					dismiss();
					AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
					dialogBuilder.setTitle(getString(StringResources.platform_unavailable_title));
			   		dialogBuilder.setMessage(getString(StringResources.platform_unavailable_message));
			   		dialogBuilder.setPositiveButton(getString(StringResources.platform_unavailable_button),
		                new LoginFinishDialogListener(this));
			   		dialogBuilder.show();
				}else{
					// When the platform is available, the app is refreshed, and then the same
					// finishIfConnected step used by checkConnection's other branch runs.
					if(getActivity() != null && getActivity().getApplicationContext() instanceof Refreshable){
						((Refreshable)getActivity().getApplicationContext()).refresh();
					}
					dismiss();
					if(getActivity()!=null){
						ConnectionChecker.finishIfConnected(getActivity());
					}
				}
				break;
			}
			default:
				break;
		}
	}
	
	@Override
	public void onRequestFinishedError(RequestType requestType, Bundle resultData) {
		switch (requestType) {
			// A failed email login also clears any active Facebook session.
			case LOGIN:
			case LOGIN_FACEBOOK:
				dismiss();
				clearFacebookSession();
				break;
			case CHECK_PLATFORM_STATUS:
				dismiss();
				break;
			default:
				break;
		}
	}
	
	/**
	 * Builds a Graph "me" request for the session and runs it asynchronously. The callback is
	 * constructed with this fragment.
	 */
	final void afterFacebookAuth(Session session) {
        Request request = Request.newMeRequest(session, new FacebookUserCallback(this));
        Request.executeBatchAsync(request);
	}
	
	final void onReceiveUserFacebook(GraphUser user) {
		// The user can arrive after the fragment has been detached or is being removed, and in
		// that case it is ignored.
		if(getActivity() == null || isRemoving()){
			return;
		}
		if(user != null) {
        	mGraphUser = new FacebookUser(user);
        	
        	Activity activity = getActivity();
        	// The avatar URL is the resource string with "ID_FACEBOOK_PROFILE" replaced by the
        	// user id. For example, id 42 puts "42" in that spot. The result is stored in PREFS_LG
        	// before the completeness checks.
        	String avatarPath = getResources().getString(StringResources.facebook_avatar_url)
        			.replace("ID_FACEBOOK_PROFILE", user.getId());
            SharedPreferences preferences = activity.getSharedPreferences(
					"PREFS_LG", Context.MODE_PRIVATE);
            
       		SharedPreferences.Editor editor = preferences.edit();
       		editor.putString("facebook_avatar_url", avatarPath);
       		editor.commit();

        	// The email is checked before the display name. Only a user with both fields goes on
        	// to the request.
        	if (TextUtils.isEmpty(mGraphUser.facebookEmail)) {
        		Log.v("NSAPI", "Facebook user not complete");
        		com.foxykeep.datadroid.c.g.e(getActivity(), (getResources().getString(StringResources.facebook_email_missing)));
			} else if (TextUtils.isEmpty(mGraphUser.displayName)) {
        		Log.v("NSAPI", "Facebook user not complete");
				com.foxykeep.datadroid.c.g.e(getActivity(), (getResources().getString(StringResources.facebook_name_missing)));
        	} else {
        		// Not cancellable, so the user cannot leave while the Facebook login request is
        		// pending.
        		showProgressDialog(false);
        		RequestType requestType = RequestType.LOGIN_FACEBOOK;
        		// This local refers to the same object as the field it shadows.
        		FacebookUser mGraphUser = this.mGraphUser;
        		Bundle params = new Bundle();
        		params.putString("nickname", AppUtils.normalizeName(mGraphUser.displayName));
        		params.putString("email", mGraphUser.facebookEmail);
        		
        		// The password sent is AppUtils.sha1Hex applied to the Facebook id, so the same
        		// account always sends the same value.
        		String password = mGraphUser.id;
        		password = AppUtils.sha1Hex(password);
        		params.putString("password", password);
        		loadRequest(requestType, params);
        	}
		} else {
			com.foxykeep.datadroid.c.g.e(getActivity(), getResources().getString(StringResources.facebook_login_failed));
			Log.v("NSAPI", "Native Facebook login failed");
		}
	}

}
