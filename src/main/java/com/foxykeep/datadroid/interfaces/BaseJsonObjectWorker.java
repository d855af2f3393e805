/*
 * Lets a worker parse its answer as a JSON object: the text form of parseJson builds a JSONObject
 * and hands it to the subclass's object form.
 */
package com.foxykeep.datadroid.interfaces;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseJsonObjectWorker extends BaseWorker {

    public BaseJsonObjectWorker(Context context) {
        super(context);
    }

    public abstract Bundle parseJson(JSONObject json, Bundle result);

    @Override
    public Bundle parseJson(String json, Bundle result) {
        try {
            return parseJson(new JSONObject(json), result);
        } catch (JSONException e) {
            // Text that is not a JSON object gives null, which WorkerService treats as no result.
            Log.e(TAG, "not a JSON object: " + e.getMessage());
            return null;
        }
    }

}
