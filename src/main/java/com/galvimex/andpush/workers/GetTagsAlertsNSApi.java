/*
 * Asks a signed endpoint which tags this device is subscribed to and returns them as Tag objects.
 * The URL is the TAGS_URL resource filled with the platform name and the stored push registration
 * token, and the signing key comes from the "KEY" argument.
 */
package com.galvimex.andpush.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andpush.GcmPrefs;
import com.galvimex.andpush.StringIds;
import com.galvimex.andpush.bo.Tag;
import com.galvimex.signing.workers.SigningBaseWorker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetTagsAlertsNSApi extends SigningBaseWorker {

    private static final String PLATFORM_TYPE = "platform";
    public static final String ANDROID = "android";
    private static final String DATA_TOKEN = "token";

    public static final String TAGS = "tags";

    public GetTagsAlertsNSApi(final Context pContext) {
        super(pContext);
    }

    @Override
    public Bundle parseJson(String pJson, Bundle pArgs) {
        // Stays null if the response is not JSON or has no tags array, because getJSONArray throws
        // and the catch ignores it.
        Bundle result = null;
        try {
            ArrayList<Tag> tags = new ArrayList<Tag>();
            JSONArray jsonArray = new JSONObject(pJson).getJSONArray(TAGS);
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    tags.add(new Tag(jsonArray.getString(i)));
                }

                // An empty array still yields a Bundle holding an empty list.
                result = new Bundle();

                result.putParcelableArrayList(TAGS, tags);
            }
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    public String getUrl(Bundle pArgs) {
        final String token = GcmPrefs.getRegistrationId(mContext);

        return mContext.getString(StringIds.TAGS_URL,
                ANDROID,
                token);
    }

    @Override
    public String getSecretKey(Bundle pArgs) {
        return pArgs.getString("KEY");
    }
}
