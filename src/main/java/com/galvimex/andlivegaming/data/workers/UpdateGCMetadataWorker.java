/*
 * Posts user metadata to update_my_metadatas as a signed request. getParams always sends a GC_KEY
 * value and adds birth date and gender only when args carry them. getUrl and getSecretKey give the
 * target and the signing key. parseJson turns the returned user into a User under "result".
 * getParams and parseJson both write the user token into UserPrefs, and the one that runs last
 * decides the stored value. When args hold no user, the token saved earlier is sent again.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.model.User;
import com.galvimex.andlivegaming.navigation.ApiHelper;
import com.galvimex.andlivegaming.navigation.AppUtils;
import com.galvimex.andlivegaming.navigation.UserPrefs;
import com.galvimex.signing.workers.SigningBasePostWorker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class UpdateGCMetadataWorker extends SigningBasePostWorker {

	private static final String GC_KEY = "GC_KEY";
	private static final String BIRTH_DAY = "birth_date";
	private static final String GENDER = "gender";
	private static final String USER = "user";
	private final String URL = "api/1/users/_/update_my_metadatas";

	public UpdateGCMetadataWorker(Context context) {
		super(context);
	}

	/**
	 * The quoted 'Z' is literal text, and no time zone is set on this formatter.
	 */
	private SimpleDateFormat formatter_fr = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

	@Override
	public Bundle parseJson(String json, Bundle args) {
		Bundle bundle = null;

		// Any parse failure returns null. A reply without a user object returns an empty Bundle,
		// not null.
		try {
			JSONObject result = new JSONObject(json);
			JSONObject userObject = result.optJSONObject(USER);

			bundle = new Bundle();
			if (userObject != null) {
				// Got user object
				User user = new User(userObject);
				bundle.putParcelable("result", user);
				UserPrefs.saveConnected(mContext, true);

				// The token saved here is the server's GC_KEY metadata value. It replaces the hash
				// that getParams stored.
				final String userToken = user.getMetadataValue(GC_KEY);
				UserPrefs.saveUserToken(mContext, userToken);
			}
		}
		catch (Exception e) {
			bundle = null;
		}
		return bundle;
	}

	@Override
	public String getUrl(Bundle args) {
		return mContext.getString(ColorResources.base_url) + URL;
	}

	@Override
	public String getSecretKey(Bundle args) {
		return AppUtils.getAppName(mContext);
	}

	@Override
	public List<NameValuePair> getParams(Bundle args) {
		final User user = args.getParcelable(USER);

		final List<NameValuePair> parameterList = new ArrayList<NameValuePair>();

		String gcKeyValue = "";

		final String gcKeyKey = ApiHelper.metadataKey(GC_KEY);
		if (user != null) {
			// GC key is a hash of the user id, the device id and the token
			final String androidId = Settings.System.getString(mContext.getContentResolver(), Settings.System.ANDROID_ID);
			gcKeyValue = AppUtils.sha1Hex(user.userId + androidId + user.token);
			UserPrefs.saveUserToken(mContext, gcKeyValue);
		}
		else {
			gcKeyValue = UserPrefs.getUserToken(mContext);
		}

		parameterList.add(new BasicNameValuePair(gcKeyKey, gcKeyValue));

		// Bundle.getLong returns 0 for a missing key, so 0 is treated as "no birth date" and that
		// field is left out.
		final long birthDate = args.getLong(BIRTH_DAY);
		final String gender = args.getString(GENDER);
		
		if (birthDate != 0L) {
			final String limitDate = formatter_fr.format(new Date(args.getLong(BIRTH_DAY)));
			if (limitDate != null) {
			    final String key = ApiHelper.metadataKey(BIRTH_DAY);
				parameterList.add(new BasicNameValuePair(key, limitDate));
			}
		}
		// Gender is sent only when it is neither null nor empty.
		if (!TextUtils.isEmpty(gender)) {
			final String key = ApiHelper.metadataKey(GENDER);
			final String value = args.getString(GENDER);
			parameterList.add(new BasicNameValuePair(key, value));
		}

		return parameterList;
	}
}
