package com.galvimex.ytlib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Plays a video: opens its link in the app that handles it (the video player, else the browser).
 * The developer key is for an embedded player and is not needed to hand the link on.
 */
public final class YouTubeLauncher {

    private YouTubeLauncher() {
    }

    public static void launchVideo(Activity activity, String developerKey, String link) {
        // Throws ActivityNotFoundException if no installed app handles the link; a null link fails
        // in Uri.parse.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /**
     * Other names for launchVideo, with the same arguments.
     */
    public static void openVideo(Activity activity, String developerKey, String link) {
        launchVideo(activity, developerKey, link);
    }

    public static void play(Activity activity, String developerKey, String link) {
        launchVideo(activity, developerKey, link);
    }
}
