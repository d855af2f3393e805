/*
 * Turns a JSON response into a list of News objects under the "result" key of the request bundle,
 * fetching from whatever URL the bundle carries under "url".
 */
package com.galvimex.andcafhub.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.andcafhub.bo.News;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AllNewsWorker extends BaseJsonObjectWorker {

    private static final String RESULTS = "Results";

    public AllNewsWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject json, Bundle data) {

        if (json != null) {
            final ArrayList<News> bos = new ArrayList<News>();
            final JSONArray flux = json.optJSONArray(RESULTS);

            News bo;
            // A missing or non-array Results value still puts an empty list in the bundle.
            if (flux != null) {
                for (int i = 0; i < flux.length(); i++) {
                    bo = new News(flux.optJSONObject(i));
                    bos.add(bo);
                }
            }

            data.putParcelableArrayList("result", bos);
        } else {
            // A null response returns no bundle at all, rather than one with an empty result.
            data = null;
        }

        return data;
    }

    @Override
    public String getUrl(Bundle bundle) {
        final String url = bundle.getString("url");
        return url;
    }
}
