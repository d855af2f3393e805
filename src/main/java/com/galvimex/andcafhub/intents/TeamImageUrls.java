/*
 * Builds image URLs for a team from its numeric id, bucketing ids into folders of 1000 and
 * choosing a size variant for photos. Each id-based URL is also logged at debug level.
 */
package com.galvimex.andcafhub.intents;

import android.util.Log;

public final class TeamImageUrls {

    public static String getTeamLogoUrl(long teamID, boolean isDefaultLayout) {
        if (isDefaultLayout) {
            // images are stored in folders per block of 1000 team ids
            final String url = String.format("http://www.teamimages.example/gsm_medias/soccer/teams/%s/%s.png", String.valueOf(1000 * (int) (Math.floor(teamID / 1000) + 1)), teamID);
            // teamID/1000 is integer division, so 1234 gives 1, then 2, folder 2000 and a URL
            // ending in teams/2000/1234.png; id 1000 also lands in folder 2000.
            Log.d("AppHelper", "AppHelper getTeamLogoUrl " + url);
            return url;
        } else {
            // Non-default layouts ignore the id and all get one shared generic image.
            final String url = "http://www.teamimages.example/gsm_medias/soccer/teams_50x50/generic.png";
            return url;
        }
    }

    public static String getTeamPhotoUrl(long teamID, PhotoSize photoSize) {
        final String strTeamID = Long.toString(teamID);

        String strSize;
        switch (photoSize) {
            case SMALL:
                strSize = "_20x20";
                break;
            case MEDIUM:
                strSize = "_25x25";
                break;
            case NORMAL:
                strSize = "_50x50";
                break;
            case RNDONE:
                strSize = "_rndone";
                break;
            default:
                strSize = "";
                break;
        }

        // Same bucketing, using floating-point division: id 1234 with NORMAL yields
        // teams_50x50/2000/1234.png, and with HIDEF yields teams/2000/1234.png.
        final String strFolderIndex = Long.toString(1000 * (long) (Math.floor(teamID / 1000.0) + 1));
        final String url = String.format("http://www.teamimages.example/gsm_medias/soccer/teams%s/%s/%s.png", strSize, strFolderIndex, strTeamID);
        Log.d("AppHelper", "AppHelper getTeamPhotoUrl " + url);
        return url;
    }
}
