/*
 * Registers a new account. start first runs the nickname and email availability checks, and if
 * either reports the value as taken, it returns a bundle saying which one. Otherwise it hands the
 * same extras to the inherited start. The other overrides supply the endpoint URL, the form
 * parameters read from those extras and the secret key. parseJson turns a reply holding a "user"
 * object into a User parcelable and stores the email, a SHA-1 hash of the password and the
 * nickname in preferences.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.model.User;
import com.galvimex.andlivegaming.navigation.AppUtils;
import com.galvimex.andlivegaming.navigation.UserPrefs;
import com.galvimex.signing.workers.SigningBasePostWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class SubscribeWorker extends SigningBasePostWorker {

	private final String URL = "api/1/users/_/subscribe";
	private static final String USER = "user";

	public SubscribeWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle start(Bundle extras) {

		Bundle nicknameResult = new CheckUserNameWorker(mContext).start(extras);
		Bundle emailResult = new CheckEmailWorker(mContext).start(extras);

		Bundle newResult = null;
		// If either check returns null, the availability result is ignored and registration goes
		// ahead.
		if(emailResult != null && nicknameResult != null) {
			boolean nickValid = nicknameResult.getBoolean("result");
			boolean emailValid = emailResult.getBoolean("result");
			
			if(!nickValid || !emailValid) {
				
				newResult = new Bundle();
				// Example: nickname taken, email free gives login_already_used true and
				// email_already_used false.
				newResult.putBoolean("login_already_used", !nickValid);
				newResult.putBoolean("email_already_used", !emailValid);
				return newResult;
				
			}
		}

		return super.start(extras);
	}

	@Override
	public Bundle parseJson(String response, Bundle extras) {
		try {
			Log.v("NSAPI", response);
			JSONObject jsonObject = new JSONObject(response);
			// optJSONObject returns null when "user" is missing, so such a reply leaves extras
			// without a "result" and nothing is saved.
			JSONObject jsonUser = jsonObject.optJSONObject(USER);

			if (jsonUser != null) {
				User user = new User(jsonUser);
				extras.putParcelable("result", user);
				String email = extras.getString("email");
				String password = extras.getString("password");
				String nickname = extras.getString("nickname");

				// The email and the password's hash are only saved once
				// the user has been created.
				UserPrefs.saveUserEmail(mContext, email);

				SharedPreferences preferences = mContext.getSharedPreferences("PREFS_LG", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				// Only the SHA-1 hex of the password is kept, under "user_password" in the private
				// PREFS_LG file, and commit writes it synchronously.
				editor.putString("user_password", AppUtils.sha1Hex(password));
				editor.commit();

				UserPrefs.saveNickname(mContext, nickname);
			}
		} catch (Exception e) {
		}

		// Any exception is swallowed, so callers get extras back in whatever state it reached.
		return extras;
	}

	@Override
	public String getUrl(Bundle extras) {
		// The relative path is joined to the base URL resource with no separator added.
		return mContext.getString(ColorResources.API_BASE_URL) + URL;
	}

	@Override
	public List<NameValuePair> getParams(Bundle extras) {

		final List<NameValuePair> params = new ArrayList<NameValuePair>();

		String nickname = extras.getString("nickname");
		if (!TextUtils.isEmpty(nickname)) {
			params.add(new BasicNameValuePair("nickname", extras
					.getString("nickname")));
		}

		// Password and email are added whether or not they are present in extras.
		params.add(new BasicNameValuePair("password", extras
				.getString("password")));
		params.add(new BasicNameValuePair("email", extras.getString("email")));

		String country = extras.getString("country");
		String firstName = extras.getString("first_name");
		String lastName = extras.getString("last_name");

		long birthDate = extras.getLong("birth_date");
		String gender = extras.getString("gender");

		if (!TextUtils.isEmpty(country)) {
			params.add(new BasicNameValuePair("country", extras
					.getString("country")));
		} else {
			// With no country given, the default locale's three-letter ISO code is sent instead,
			// for example "FRA" for a France locale.
			String langCountryCode = Locale.getDefault().getISO3Country();
			params.add(new BasicNameValuePair("country", langCountryCode));
		}

		if (!TextUtils.isEmpty(firstName)) {
			params.add(new BasicNameValuePair("first_name", extras
					.getString("first_name")));
		}

		if (!TextUtils.isEmpty(lastName)) {
			params.add(new BasicNameValuePair("last_name", extras
					.getString("last_name")));
		}

		// getLong returns 0 for a missing key, so 0 is treated as no birth date.
		if (birthDate != 0) {
			params.add(new BasicNameValuePair("birth_date", String
					.valueOf(extras.getLong("birth_date"))));
		}

		if (!TextUtils.isEmpty(gender)) {
			params.add(new BasicNameValuePair("gender", extras
					.getString("gender")));
		}

		// Device parameters are appended after the user fields and before logging.
		AppUtils.addDeviceParams(mContext, params);
		AppUtils.logParams(params);

		return params;
	}

	@Override
	public String getSecretKey(Bundle extras) {
		// The app name is returned as the secret key.
		return AppUtils.getAppName(mContext);
	}

}
