/*
 * Lets the current user change nickname and password, upload a new avatar, and see the avatar from
 * the server profile. Each resume sends GET_GAMER_PROFILE. Results of every request come back
 * through onRequestFinishedSuccess or onRequestFinishedError, which switch on the request type.
 * Saving sends UPDATE_LOGIN and, when both password fields match, chains UPDATE_PASSWORD from the
 * login callback through the updateBoth flag set in onClick. A picked image reaches
 * activityResult, which resolves it to a file path kept in avatarAbsolutePath; uploadAvatar then
 * sends the upload and shows a local preview, while a Facebook-linked account gets read-only
 * fields.
 */
package com.galvimex.andlivegaming.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.facebook.Session;
import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.StringResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.model.Gamer;
import com.galvimex.andlivegaming.model.User;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.andlivegaming.data.helpers.BundleArgs;
import com.galvimex.andlivegaming.navigation.ProfileHelper;
import com.galvimex.andlivegaming.navigation.UserPrefs;
import com.galvimex.andlivegaming.views.CornerTransformation;
import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.utils.AlphaButton;
import com.galvimex.utils.ProgressDialogs;

import java.io.ByteArrayOutputStream;

public class EditProfileFragment extends NetcoDataFragment implements
		View.OnClickListener {

	protected EditText mLogin;

	protected EditText mPassword;

	protected EditText mPasswordConfirm;

	protected AlphaButton save;

	protected AsyncImageView avatar;

	/**
	 * Starts empty and is replaced by the "name" argument when one is present; isLoggedIn compares
	 * the stored nickname against it.
	 */
	protected String name = "";

	/**
	 * Set in activityResult before uploadAvatar runs, which reads it to choose between the remote
	 * and local upload paths.
	 */
	private String avatarAbsolutePath;

	protected View logout;

	/**
	 * Loading dialog obtained in activityResult; it is closed when any request callback arrives,
	 * or through dismiss().
	 */
	ProgressDialog mDialog;

	/**
	 * Last profile returned by GET_GAMER_PROFILE, null until the first success.
	 */
	private Gamer gamer = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(LayoutResources.an_am_f_edit_profile, container, false);
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);

		mLogin = (EditText) findViewById(ViewIdResources.login_edit_profile);
		mLogin.clearFocus();

		// Arguments are optional; without a "name" entry the login field keeps its layout text and
		// name stays empty.
		if (getArguments() != null) {
			if (getArguments().containsKey("name")) {
				name = getArguments().getString("name");
				if (name != null) {
					mLogin.setText(name);
				}
			}
		}
		mPassword = (EditText) findViewById(ViewIdResources.password_edit_profile);
		mPasswordConfirm = (EditText) findViewById(ViewIdResources.password_confirm_edit_profile);

		avatar = (AsyncImageView) findViewById(ViewIdResources.avatar_edit_profile);
		avatar.setOnClickListener(new AvatarClickListener(EditProfileFragment.this));

		logout = findViewById(ViewIdResources.logout_edit_profile);
		logout.setOnClickListener(new EditProfileLogoutListener(EditProfileFragment.this));

		save = (AlphaButton) findViewById(ViewIdResources.save_edit_profile);
		save.setOnClickListener(this);
		
		// For a Facebook-linked account, removing the key listeners stops typing in all three
		// fields. setClickable(false) must come after setOnClickListener, because setting a click
		// listener marks the view clickable again.
		if(isLoggedIn()){
			
			mLogin.setKeyListener(null);
			mPassword.setKeyListener(null);
			mPasswordConfirm.setKeyListener(null);
			save.setClickable(false);
			
			Toast.makeText(getActivity(),
					getString(StringResources.see_facebook_profile),
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the avatar is reloaded whenever the screen comes back to the
		// front.
		loadRequest(RequestType.GET_GAMER_PROFILE,
				BundleArgs.createGamerIdBundle(UserPrefs
						.getUserId(getActivity())));
	}

	@Override
	public void onRequestFinishedSuccess(final RequestType requestType,
			final Bundle bundle) {

		// Any finished request closes the loading dialog, whatever its type.
		if (mDialog != null && mDialog.isShowing())
			mDialog.dismiss();
		switch (requestType) {
		case GET_GAMER_PROFILE:

			gamer = (Gamer) bundle.getParcelable("result");
			// Prefers the server's original-size avatar, checking each link of the chain for null;
			// otherwise it falls back to the Facebook avatar URL saved in preferences. With
			// neither, the view keeps its current image.
			if (gamer != null && gamer.avatarFormats != null
					&& gamer.avatarFormats.original != null
					&& gamer.avatarFormats.original.url != null) {
				// Corner radius 5 with the border colour, the same transformation uploadAvatar
				// applies to the local preview.
				CornerTransformation transform = new CornerTransformation(5,
						getResources().getColor(ColorResources.an_con_am_border));
				avatar.setTransformation(transform);
				avatar.setUrl(gamer.avatarFormats.original.url);
			} else {
				String avatarFacebookUrl = UserPrefs.getFacebookAvatarUrl(this
						.getActivity());
				if (avatarFacebookUrl != null) {
					CornerTransformation transform = new CornerTransformation(5,
							getResources().getColor(ColorResources.an_con_am_border));
					avatar.setTransformation(transform);
					avatar.setUrl(avatarFacebookUrl);
				}
			}

			break;
		case UPLOAD_IMG:
			User user_upload = bundle.getParcelable("result");
			if (user_upload != null) {
				Toast.makeText(getActivity(),
						getResources().getString(StringResources.upload_success), Toast.LENGTH_LONG)
						.show();
			}else{
				Toast.makeText(getActivity(),
						getResources().getString(StringResources.upload_failed), Toast.LENGTH_LONG)
						.show();
			}
			
			break;
		case UPDATE_LOGIN:
			// Success means a non-null User under "result"; a null bundle counts as failure.
			boolean updateLoginSuccess = true;
			User user_update;
			if (bundle != null) {
				user_update = (User) bundle.getParcelable("result");
				if (user_update != null)
					updateLoginSuccess = true;
				else updateLoginSuccess = false;
			}
			else updateLoginSuccess = false;
			if (updateLoginSuccess) {
				Toast.makeText(getActivity(),
						getResources().getString(StringResources.update_challenger_success), Toast.LENGTH_LONG)
						.show();
			} else {
				Toast.makeText(getActivity(),
						getResources().getString(StringResources.update_challenger_failed), Toast.LENGTH_LONG)
						.show();
			}
			// When both passwords were filled and matched, the password request follows whatever
			// the login outcome was, and the activity then closes only in the UPDATE_PASSWORD
			// branch. Otherwise the screen closes here, even after a failed nickname update.
			if (updateBoth) {
				loadRequest(RequestType.UPDATE_PASSWORD,
						BundleArgs.createPasswordBundle(getPassword()));
			} else {
				dismiss();
				getActivity().finish();
			}
			break;
		case UPDATE_PASSWORD:
			dismiss();
			// The password result is a boolean under "result" that defaults to false when absent;
			// the activity closes only on success, so the user can retry after a failure.
			boolean create = false;
			if(bundle != null){
				boolean user = bundle.getBoolean("result", false);	
				if(user){
					create = true;
				}
			}	
			if (create) {
				Toast.makeText(
						getActivity(),
						getResources().getString(StringResources.update_challenger_password_success),
						Toast.LENGTH_LONG).show();
				getActivity().finish();
			} else {
				Toast.makeText(
						getActivity(),
						getResources().getString(StringResources.update_challenger_password_failed),
						Toast.LENGTH_LONG).show();
			}

			break;
		case LOGOUT:
			ProfileHelper.logout(getActivity(), false);
			break;
		default:
			break;
		}

	}

	@Override
	public void onRequestFinishedError(final RequestType requestType,
			final Bundle bundle) {

		if (mDialog != null && mDialog.isShowing())
			mDialog.dismiss();

		switch (requestType) {
		case UPLOAD_IMG:
			Toast.makeText(getActivity(),
					getResources().getString(StringResources.upload_failed), Toast.LENGTH_LONG)
					.show();
			break;
		// An error on UPDATE_LOGIN ends the save, so a pending password change is not sent.
		case UPDATE_LOGIN:
			Toast.makeText(
					getActivity(),
					getResources().getString(StringResources.update_challenger_failed),
					Toast.LENGTH_LONG).show();
			break;
		case UPDATE_PASSWORD:
			Toast.makeText(
					getActivity(),
					getResources().getString(
							StringResources.update_challenger_password_failed),
					Toast.LENGTH_LONG).show();
			break;
		case LOGOUT:
			Toast.makeText(getActivity(),
					getResources().getString(StringResources.logout_failed),
					Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}

	}

	/**
	 * Takes the result of an image pick and resolves its URI through MediaStore's DATA column.
	 * Example: a gallery item whose DATA is a local path is decoded from disk and uploaded
	 * directly, while a path beginning with "http" is handed to AvatarDownloadTask. Results other
	 * than RESULT_OK are ignored.
	 */
	public void activityResult(int requestCode, int resultCode, Intent data) {
		FragmentActivity activity = getActivity();
		if (resultCode == FragmentActivity.RESULT_OK) {
			// Obtained before the lookup so that the no-path branch below can close it.
			mDialog = ProgressDialogs.getLoadingDialog(getActivity());

			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };

			if (selectedImage != null) {
				Cursor cursor = activity.getContentResolver().query(selectedImage,
						filePathColumn, null, null, null);

				String pickedPath = null;
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
						// getColumnIndex gives -1 when the provider has no DATA column, which
						// leads to the early return below.
						pickedPath = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
					}
					cursor.close();
				}
				// No usable path: close the dialog and stop, leaving avatarAbsolutePath unchanged.
				if (pickedPath == null) {
					dismiss();
					return;
				}
				avatarAbsolutePath = pickedPath;

				if (avatarAbsolutePath.startsWith("http")) {
					// Download the remote image and get the bitmap
					new AvatarDownloadTask(EditProfileFragment.this, avatarAbsolutePath)
							.execute();
				} else {
					// Just get the bitmap
					Bitmap bitmap = BitmapFactory.decodeFile(avatarAbsolutePath);
					uploadAvatar(bitmap);
				}
			}
		}
	}

	/**
	 * True only for a save where both password fields are filled and match; it is read in the
	 * UPDATE_LOGIN success branch.
	 */
	private boolean updateBoth = false;

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIdResources.save_edit_profile) {

			// checkLogin returns true in this class, so unless it is overridden this branch always
			// runs. Example: "abc"/"abc" updates the nickname, then the password. "abc"/"xyz", or
			// a single filled field such as "abc"/"", puts an error on the password field. Two
			// empty fields update the nickname only.
			if (checkLogin()) {
				if ((getPassword() != null && getPassword().length() > 0)
						&& (getPasswordConfirm() != null && getPasswordConfirm()
								.length() > 0)) {
					if (getPassword().equals(getPasswordConfirm())) {
						updateBoth = true;
						loadRequest(RequestType.UPDATE_LOGIN,
								BundleArgs.createNicknameBundle(getUserName()));

					} else {
						if (mPassword != null) {
							mPassword
									.setError(getString(StringResources.invalid_password));
						}
					}

				} else if ((getPassword() != null && getPassword().length() > 0)
						|| (getPasswordConfirm() != null && getPasswordConfirm()
								.length() > 0)) {
					if (mPassword != null) {
						mPassword.setError(getString(StringResources.invalid_password));

					}

				} else {
					updateBoth = false;
					loadRequest(RequestType.UPDATE_LOGIN,
							BundleArgs.createNicknameBundle(getUserName()));
				}

			} else if (getUserName() != null && getUserName().length() > 0) {
				if (mLogin != null) {
					mLogin.setError(getString(StringResources.invalid_email));
				}

			}

			else if ((getPassword() != null && getPassword().length() > 0)
					&& (getPasswordConfirm() != null && getPasswordConfirm()
							.length() > 0)) {
				if (getPassword().equals(getPasswordConfirm())) {
					updateBoth = false;
					loadRequest(RequestType.UPDATE_PASSWORD,
							BundleArgs.createPasswordBundle(getPassword()));
				} else {
					if (mPassword != null) {
						mPassword.setError(getString(StringResources.invalid_password));
					}
				}

			} else {
				if (mPassword != null) {
					mPassword.setError(getString(StringResources.invalid_password));
				}

			}

		}

	}

	/**
	 * Expects activityResult to have set avatarAbsolutePath first; a null bitmap does nothing.
	 */
	final void uploadAvatar(Bitmap bitmap) {
		if (bitmap != null) {
			// A remote image is first stored in MediaStore so the upload can be given a local file
			// path, read back through getRealPathFromURI.
			if (avatarAbsolutePath.startsWith("http")) {
				Uri uri = getImageUri(getActivity(), bitmap);
				if (uri == null) {
					dismiss();
					Toast.makeText(getActivity(),
							getResources().getString(StringResources.upload_failed), Toast.LENGTH_LONG)
							.show();
					return;
				}
				loadRequest(
						RequestType.UPLOAD_IMG,
						BundleArgs.createFilePathBundle(getRealPathFromURI(
								getActivity(), uri)));
			} else {
				loadRequest(RequestType.UPLOAD_IMG,
						BundleArgs.createFilePathBundle(avatarAbsolutePath));
			}
			
			// The preview is forced to 300 by 300 whatever the source's aspect ratio, and is shown
			// at once, before the upload result arrives.
			Bitmap cropped = Bitmap.createScaledBitmap(bitmap, 300, 300, true);
			CornerTransformation transform = new CornerTransformation(5,
					getResources().getColor(ColorResources.an_con_am_border));
			cropped = transform.transform(cropped);
			avatar.setImageBitmap(cropped);
		}
	}

	public void dismiss() {
		if (mDialog != null && mDialog.isShowing())
			mDialog.dismiss();
	}

	private Uri getImageUri(Context inContext, Bitmap inImage) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		// insertImage stores the bitmap as a new gallery image titled "GC_Avatar" and returns its
		// content URI as a string, or null when the insert fails.
		String path = MediaStore.Images.Media.insertImage(
				inContext.getContentResolver(), inImage, "GC_Avatar", null);
		return path != null ? Uri.parse(path) : null;
	}

	/**
	 * Reads the DATA column of the first row for the given content URI; it is called only with
	 * URIs that getImageUri has just created.
	 */
	private String getRealPathFromURI(Context context, Uri contentUri) {
		Cursor cursor = context.getContentResolver().query(contentUri, null,
				null, null, null);
		cursor.moveToFirst();
		int idx = cursor
				.getColumnIndex(android.provider.MediaStore.Images.ImageColumns.DATA);
		return cursor.getString(idx);
	}
	
	/**
	 * Returns null only when the field or its text is missing; the two password getters work the
	 * same way, and onClick checks for both null and empty.
	 */
	protected String getUserName() {
		return mLogin != null && mLogin.getText() != null ? mLogin.getText().toString() : null;
	}

	protected String getPassword() {
		return mPassword != null && mPassword.getText() != null ? mPassword.getText().toString() : null;
	}

	protected String getPasswordConfirm() {
		return mPasswordConfirm != null && mPasswordConfirm.getText() != null ? mPasswordConfirm.getText().toString() : null;
	}

	/**
	 * Always true here; onClick's branches for a false result apply only when a subclass overrides
	 * this.
	 */
	protected boolean checkLogin() {
		return true;
	}
	
	/**
	 * True only when all three hold: the email stored in "PREFS_LG" starts with "fb.", the stored
	 * nickname equals name, and the active Facebook session is open. Example: a nickname that
	 * differs from name keeps the fields editable even with an open session.
	 */
	public boolean isLoggedIn(){
		String user_email = getActivity().getSharedPreferences(
				"PREFS_LG", Context.MODE_PRIVATE).getString(
	                    "user_email", null);		
		boolean isFBLoggedIn = (user_email != null && user_email.startsWith("fb."));

		String user_name = getActivity().getSharedPreferences(
				"PREFS_LG", Context.MODE_PRIVATE).getString(
	                    "nickname", null);	
		boolean isCorrectName = (user_name != null && user_name.equals(name));

		Session session = Session.getActiveSession();
		boolean isSessionOpened = (session != null && session.isOpened());
		
		return (isFBLoggedIn && isSessionOpened && isCorrectName);
	}

}
