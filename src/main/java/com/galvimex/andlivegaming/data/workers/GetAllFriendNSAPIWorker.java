/*
 * Loads the signed-in user's friends as User objects, building the URL from the stored user id and
 * returning the list under result.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.model.User;
import com.galvimex.andlivegaming.data.abstracts.GCJsonObjectWorker;
import com.galvimex.andlivegaming.navigation.AppUtils;
import com.galvimex.andlivegaming.navigation.UserPrefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetAllFriendNSAPIWorker extends GCJsonObjectWorker {

	private static final String URL = "api/1/friends/_/list_friends/%1$s";

    private static final String FRIENDS = "friends";
    private static final String COUNT = "count";

	public GetAllFriendNSAPIWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(JSONObject result, Bundle params) {
        Bundle b = new Bundle();
        ArrayList<User> friends = new ArrayList<User>();

		// The friends array is read only when count is positive; a null response, a zero or
		// missing count, or an empty array all end in the same no-friends outcome.
		if (result != null) {
			int count = result.optInt(COUNT);
			if (count > 0) {
				JSONArray contests = result.optJSONArray(FRIENDS);
				if (contests != null && contests.length() > 0) {
					for (int i=0; i<contests.length(); i++) {
						JSONObject gamerObj = contests.optJSONObject(i);
						User gamer = new User(gamerObj);
						friends.add(gamer);
					}
				}
			}
		}

		// No friends is stored as a null list rather than an empty one, so callers check result
		// for null.
		if (friends.size() > 0)
			b.putParcelableArrayList("result", friends);
		else
			b.putParcelableArrayList("result", null);

		return b;
    }

	@Override
	public String getUrl(Bundle params) {
        String userId = UserPrefs.getUserId(mContext);
        // Without a stored user id the URL is null; what the request then does is up to the base
        // worker.
        if (userId != null) {
			return mContext.getString(ColorResources.apiBaseUrl) + String.format(URL, userId);
		} 

		return null;
	}

	@Override
	public String getSecretKey(Bundle params) {
		return AppUtils.getAppName(mContext);
	}
}
