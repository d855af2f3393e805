/*
 * Looks up relationships for several screen names in one GET. getUrl joins the "screenNames" list
 * into one comma-separated query value. parseJson maps each element of the top-level JSON array to
 * an InstagramRelationship and stores the list under "result" in params.
 */
package com.galvimex.netcoinstagramlib.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.netcoinstagramlib.bo.InstagramRelationship;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class GetInstagramRelationshipWorker extends BaseInstagramWorker {
    public GetInstagramRelationshipWorker(Context context) {
        super(context);
    }

    private final String URL = "https://api.twitter.com/1.1/friendships/lookup.json?screen_name=%1$s";

    /**
     * Puts a comma before each name after the first.
     */
    private final String SCREEN_NAME_WITH_COMA = ",%1$s";

    @Override
    public Bundle parseJson(String jsondata, Bundle params) {

        try {
            final JSONArray array = new JSONArray(jsondata);
            ArrayList<InstagramRelationship> list = new ArrayList<InstagramRelationship>();
            for (int i = 0; i < array.length(); i++) {
                // optJSONObject yields null for a non-object element, and that null is passed on
                // to the InstagramRelationship constructor.
                InstagramRelationship relationship = new InstagramRelationship(array.optJSONObject(i));
                list.add(relationship);
            }
            params.putParcelableArrayList("result", list);
        } catch (final JSONException e) {
            // On a parse error params is returned without "result".
            e.printStackTrace();
        }

        return params;
    }

    @Override
    public String getUrl(Bundle params) {
        StringBuilder builder = new StringBuilder();
        ArrayList<String> list = params.getStringArrayList("screenNames");
        // For ["a","b","c"] the builder holds "a,b,c", giving screen_name=a,b,c. A null or empty
        // list leaves screen_name empty, and names are inserted without encoding.
        if (list != null && list.size() > 0) {
            String value = list.get(0);
            builder.append(value);
            for (int i = 1; i < list.size(); i++) {
                String temp = String.format(SCREEN_NAME_WITH_COMA, list.get(i));
                builder.append(temp);
            }
        }

        String builder2 = builder.toString();
        String s = String.format(URL, builder2);

        return s;
    }
}
