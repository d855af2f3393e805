/*
 * Adds and removes alert tags for this device's push token through a signed PUT request.
 * getJsonBody builds one JSON body from the TAGS_ADD and TAGS_REMOVE lists plus the token and
 * platform, and it is called twice: once by getHeaders to sign the body and once by getEntity to
 * send it. The address comes from a string resource and the key from the KEY extra. parseJson
 * copies a response code from the reply into the caller's extras.
 */
package com.galvimex.andpush.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andpush.GcmPrefs;
import com.galvimex.andpush.ResStringIds;
import com.galvimex.signing.SignatureUtils;
import com.galvimex.signing.workers.SigningBasePutWorker;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateTagsAlertsNSApi extends SigningBasePutWorker {

    public static final String WORKER_RESPONSE_CODE = "WORKER_RESPONSE_CODE";

    public static final String ANDROID = "android";

    private static final String PLATFORM_TYPE = "platform";
    private static final String DATA_TOKEN = "token";
    private static final String DATA_ADD = "to_add";
    private static final String DATA_REMOVED = "to_remove";

    public UpdateTagsAlertsNSApi(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String json, Bundle extras) {

        try {
            // WORKER_RESPONSE_CODE is read from the body (0 when absent) and written into the
            // incoming extras, which are returned as the result; a body that fails to parse leaves
            // the extras unchanged.
            JSONObject object = new JSONObject(json);
            int responseCode = object.optInt(WORKER_RESPONSE_CODE);
            extras.putInt(WORKER_RESPONSE_CODE,responseCode);
        } catch (Exception e) { }

        return extras;
    }

    @Override
    public String getUrl(Bundle data) {

        String token = GcmPrefs.getRegistrationId(mContext);
        // The resource is formatted with the platform name first, then the token.
        return mContext.getString(ResStringIds.UPDATE_TAGS_URL,ANDROID,token);
    }

    @Override
    public List<Header> getHeaders(String url, Bundle data,
                                      List<NameValuePair> nameValuePairs) {

        // The headers are computed over the same JSON that getEntity sends, so any change to
        // getJsonBody affects both the signature and the sent body.
        return SignatureUtils.buildHeaders(url, nameValuePairs, getClientId(), getSecretKey(data),
                                           getJsonBody(data));
    }

    private String getJsonBody(Bundle data) {
        JSONObject addRemove = new JSONObject();

        String token = GcmPrefs.getRegistrationId(mContext);
        ArrayList<String> add = data.getStringArrayList("TAGS_ADD");
        ArrayList<String> remove = data.getStringArrayList("TAGS_REMOVE");

        try {
            // An empty or missing list leaves its key out; for example, TAGS_ADD ["a","b"] with no
            // TAGS_REMOVE gives {"to_add":["a","b"],"token":...,"platform":"android"}.
            if (add != null && add.size() > 0) {
                JSONArray availables = new JSONArray();
                for (String available : add) {
                    availables.put(available);
                }
                addRemove.put(DATA_ADD, availables);
            }

            if (remove != null && remove.size() > 0) {
                JSONArray registered = new JSONArray();
                for (String register : remove) {
                    registered.put(register);
                }
                addRemove.put(DATA_REMOVED, registered);
            }

            // The token and platform are added even when neither list has entries.
            addRemove.put(DATA_TOKEN, token);
            addRemove.put(PLATFORM_TYPE, ANDROID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return addRemove.toString();
    }

    @Override
    public HttpEntity getEntity(Bundle data, List<NameValuePair> nameValuePairs) {

        HttpEntity entity = null;
        try {
            entity = new StringEntity(getJsonBody(data));
            ((StringEntity) entity).setContentType("application/json");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If the string entity cannot be built, the method falls back to whatever the
            // superclass builds from the name-value pairs.
            entity = super.getEntity(data, nameValuePairs);
        }

        return entity;
    }

    @Override
    public String getSecretKey(Bundle params) {
        return params.getString("KEY");
    }
}
