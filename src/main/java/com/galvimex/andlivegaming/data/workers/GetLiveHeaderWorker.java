/*
 * Fetches live match headers from an external feed for one or more match ids, or takes them
 * straight from the application when it implements ParcelableListProvider. getUrl stores the
 * requested ids in mMatchs, and parseJson uses them to pad the returned list with nulls. getUrl
 * must therefore run on the same instance before parseJson.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andlivegaming.abstracts.ParcelableListProvider;
import com.galvimex.andlivegaming.model.LiveHeader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetLiveHeaderWorker extends BaseWorker {
    private static final String FLUX = "flux";
    private static final String URL = "http://cdn.sportsfeed.example/gsmsoccerexp/get_matchs_sheet_heads/%s/fr/1.ijson";
    private static final String SEPARATOR = ",";
    /**
     * Holds the requested match ids: written by getUrl from the comma-separated "match_id" and
     * read by parseJson.
     */
    private String[] mMatchs;

    public GetLiveHeaderWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle start(Bundle bP) {
        // the application may provide the headers itself
        if (mContext.getApplicationContext() instanceof ParcelableListProvider) {
            final String match_id = bP.getString("match_id");
            // No request is made on this path; the provider's list is cast unchecked to a list of
            // LiveHeader.
            final ArrayList<LiveHeader> list = (ArrayList<LiveHeader>) ((ParcelableListProvider) mContext.getApplicationContext()).getItems();
            final Bundle result = new Bundle();
            result.putParcelableArrayList("result", list);
            return result;
        }
        return super.start(bP);
    }

    @Override
    public Bundle parseJson(String s, Bundle bP) {
        Bundle result = null;
        try {
            JSONArray array = new JSONObject(s).getJSONArray(FLUX);
            result = new Bundle();
            ArrayList<LiveHeader> list = new ArrayList<LiveHeader>();
            for (int i = 0; i < array.length(); i++) {
                final JSONObject object = array.optJSONObject(i);
                list.add(new LiveHeader(object));
            }
            // insert null where a requested match has no header
            if (mMatchs.length != list.size() && list.size() > 0) {
                for (int i = 0, j = 0; i < mMatchs.length; i++) {
                    if (j < list.size()) {
                        final String s0 = mMatchs[i];
                        final String s1 = String.valueOf(list.get(j).id);
                        if (!s0.equals(s1)) {
                            list.add(i, null);
                        }
                        j++;
                    }
                }
            }
            result.putParcelableArrayList("result", list);
        } catch (JSONException e) {
            result = null;
            // On a parse failure the caller gets its own request Bundle back, with "result" set to
            // null, rather than null.
            bP.putParcelable("result", null);
            e.printStackTrace();
        }
        return result == null ? bP : result;
    }

    @Override
    public String getUrl(Bundle bP) {
        final String match_id = bP.getString("match_id");
        final String result = String.format(URL, match_id);
        // A single id without a comma becomes a one-element array, so parseJson can always index
        // mMatchs.
        if (match_id.contains(SEPARATOR))
            mMatchs = match_id.split(SEPARATOR);
        else {
            mMatchs = new String[1];
            mMatchs[0] = match_id;
        }
        return result;
    }

}
