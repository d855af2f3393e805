// Stand-in for Dailymotion's DMWebVideoView: a WebView that loads the player page of a video id.
package com.dailymotion.websdk;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DMWebVideoView extends WebView {

    private static final String PLAYER_URL = "http://www.dailymotion.example/embed/video/";

    public DMWebVideoView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public DMWebVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public void setVideoId(String videoId) {
        loadUrl(PLAYER_URL + videoId + "?autoplay=1");
    }

    /** Back goes back in the player page's history, else leaves the activity. */
    public void handleBackPress(Activity activity) {
        if (canGoBack()) {
            goBack();
        } else {
            activity.finish();
        }
    }
}
