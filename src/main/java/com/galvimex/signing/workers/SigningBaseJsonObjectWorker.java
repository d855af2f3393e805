/*
 * Lets a signing worker handle a JSON object instead of raw text: the string overload parses the
 * body and hands the object to the subclass's parseJson.
 */
package com.galvimex.signing.workers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SigningBaseJsonObjectWorker extends SigningBaseWorker {

    public SigningBaseJsonObjectWorker(final Context context) {
        super(context);
    }

    public abstract Bundle parseJson(JSONObject json, Bundle result);

    @Override
    public Bundle parseJson(final String json, final Bundle result) {
        try {
            return parseJson(new JSONObject(json), result);
        } catch (final JSONException e) {
            // Text that is not a JSON object is logged and yields null instead of a Bundle.
            Log.e(TAG, "not a JSON object: " + e.getMessage());
            return null;
        }
    }
}
