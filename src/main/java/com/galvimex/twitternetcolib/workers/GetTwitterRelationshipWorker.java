/*
 * Looks up how the signed-in user relates to a list of screen names in one GET and returns a
 * TwitterRelationship per entry of the reply. getUrl joins the names with commas into the
 * screen_name parameter. parseJson writes the list into the bundle it was given and returns that
 * same bundle.
 */
package com.galvimex.twitternetcolib.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.twitternetcolib.bo.TwitterRelationship;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class GetTwitterRelationshipWorker extends BaseTwitterWorker {

    private final String URL = "https://api.twitter.com/1.1/friendships/lookup.json?screen_name=%1$s";
    private final String SCREEN_NAME_WITH_COMA = ",%1$s";

    public GetTwitterRelationshipWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String json, Bundle bundle) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            ArrayList<TwitterRelationship> relationships = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); ++i) {
                relationships.add(new TwitterRelationship(jsonArray.optJSONObject(i)));
            }
            // The caller's own bundle receives "result"; on a JSONException it is returned
            // unchanged, with no "result" key.
            bundle.putParcelableArrayList("result", relationships);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bundle;
    }

    @Override
    public String getUrl(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        ArrayList<String> arrayStrings = bundle.getStringArrayList("screenNames");
        // Example: ["a","b","c"] becomes "a,b,c". A null or empty list leaves screen_name empty.
        if (arrayStrings != null && arrayStrings.size() > 0) {
            sb.append(arrayStrings.get(0));
            for (int i = 1; i < arrayStrings.size(); ++i) {
                sb.append(String.format(SCREEN_NAME_WITH_COMA, arrayStrings.get(i)));
            }
        }
        return String.format(URL, sb.toString());
    }
}
