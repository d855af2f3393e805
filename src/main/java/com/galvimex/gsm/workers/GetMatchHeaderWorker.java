/*
 * Fetches one match sheet head by match id and parses its "flux" object into a Match. The Match is
 * put under "result" in the same bundle that came in, and that bundle is returned.
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.gsm.model.Match;

import org.json.JSONException;
import org.json.JSONObject;
import java.util.Locale;

public class GetMatchHeaderWorker extends BaseWorker {

	private final String URL = "http://www.scoresfeed.example/gsmsoccerexp/gremio_match_sheet_head/%1$d.ijson";
	
	private final String FEED_KEY = "flux";
	
	/**
	 * Held for the Match constructor, which takes a Context.
	 */
	private Context mContext;
	
	public GetMatchHeaderWorker(Context context) {
		super(context);
		mContext = context;
	}

	@Override
	public Bundle parseJson(String response, Bundle bundle) {
        
        try {
        	final JSONObject json = new JSONObject(response);

        	bundle.putParcelable("result", new Match(mContext, json.optJSONObject(FEED_KEY)));
        } catch (JSONException e) {
            // A response that is not valid JSON leaves "result" unset in the returned bundle.
            e.printStackTrace();
        }

        return bundle;
	}

	@Override
	public String getUrl(Bundle bundle) {
		return String.format(Locale.US, URL, bundle.getLong("MatchId"));
	}

}
