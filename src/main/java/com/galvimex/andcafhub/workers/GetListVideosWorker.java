/*
 * Fetches a page of videos for a playlist and parses the "flux" array into Video objects under the
 * "result" key. A null response, or one without flux, yields a null bundle.
 */
package com.galvimex.andcafhub.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.andcafhub.bo.Video;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetListVideosWorker extends BaseJsonObjectWorker {

    private static final String FLUX = "flux";

    /**
     * Not final: getUrl replaces this template with its formatted result, so later calls on the
     * same worker return that first URL.
     */
    private String URL = "http://www.sportsfeed.example/partnervideo/get_app_rel_video/30/%d/%d/%d.ijson";

    public GetListVideosWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(JSONObject json, Bundle data) {

        if (json != null && json.has(FLUX)) {
            final ArrayList<Video> bos = new ArrayList<Video>();
            final JSONArray flux = json.optJSONArray(FLUX);

            Video bo;
            for (int i = 0; i < flux.length(); i++) {
                bo = new Video(flux.optJSONObject(i));
                bos.add(bo);
            }

            data.putParcelableArrayList("result", bos);
        } else {
            data = null;
        }

        return data;
    }

    @Override
    public String getUrl(Bundle bundle) {
        final int playlistId = bundle.getInt("playlistId", -1);
        final int page = bundle.getInt("page", -1);
        final int limit = bundle.getInt("limit", -1);

        // If playlistId, page or limit is missing, the template is returned with its placeholders
        // unfilled.
        if (playlistId != -1 && page != -1 && limit != -1)
            URL = String.format(Locale.US, URL, playlistId, page, limit);

        return URL;
    }
}
