/*
 * Fetches the head of one match sheet and parses its "flux" object into a LiveHeader. The header
 * is stored under "result" in the incoming bundle, which is returned rather than copied.
 */
package com.galvimex.gsm.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.gsm.model.LiveHeader;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GetLiveHeaderWorker extends BaseWorker {

	private static final String URL = "http://www.scoresfeed.example/gsmsoccerexp/get_match_sheet_head/%d/%s.ijson";
	
	private static final String FLUX = "flux";
	
	public GetLiveHeaderWorker(Context context) {
		super(context);
	}

	@Override
	public Bundle parseJson(final String response, final Bundle bundleIn) {
        
        try {
        	final JSONObject json = new JSONObject(response).optJSONObject(FLUX);
            bundleIn.putParcelable("result", new LiveHeader(json));
        } catch (JSONException e) {
        	// A response that is not valid JSON still yields a "result" key, set to null, so
        	// callers must check for it.
        	bundleIn.putParcelable("result", null);
            e.printStackTrace();
        }

        return bundleIn;
	}

	@Override
	public String getUrl(final Bundle bundle) {
		// A missing "MatchId" formats as -1 in the request path.
		final long matchId = bundle.getLong("MatchId", -1);
		return String.format(Locale.UK, URL, matchId, Locale.getDefault().getLanguage());
	}

}
