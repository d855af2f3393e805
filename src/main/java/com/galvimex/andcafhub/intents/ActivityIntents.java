/*
 * Builds explicit intents for the phone screens and a Play Store link; the builders only create
 * intents, and callers start them. Four builders forward a caller's bundle unchanged, while the
 * news-details builder packs its arguments under fixed keys.
 */
package com.galvimex.andcafhub.intents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvimex.andcafhub.bo.News;
import com.galvimex.andcafhub.phone.CafAllNewsActivity;
import com.galvimex.andcafhub.phone.CafNewsDetailsActivity;
import com.galvimex.andcafhub.phone.FacebookPageActivity;
import com.galvimex.andcafhub.phone.LeagueDetailActivity;
import com.galvimex.andcafhub.phone.MatchDetailActivity;
import com.galvimex.andcafhub.phone.gameconnect.LGWebviewBackgroundActivity;

import java.util.ArrayList;

public final class ActivityIntents {

    public static Intent newsListIntent(Context context, Bundle extras) {
        final Intent intent = new Intent(context, CafAllNewsActivity.class);
        // Copies every key of the given bundle into the intent's own extras.
        intent.putExtras(extras);
        return intent;
    }

    /**
     * The receiving screen must read the same three keys, "league_name", "news" and "index"; the
     * list travels as parcelables, so News has to stay Parcelable for this to compile.
     */
    public static Intent newsDetailsIntent(Context context, String leagueName, ArrayList<News> list, int index) {
        final Intent intent = new Intent(context, CafNewsDetailsActivity.class);
        intent.putExtra("league_name", leagueName);
        intent.putParcelableArrayListExtra("news", list);
        intent.putExtra("index", index);
        return intent;
    }

    public static Intent leagueDetailIntent(Context context, Bundle extras) {
        final Intent intent = new Intent(context, LeagueDetailActivity.class);
        intent.putExtras(extras);
        return intent;
    }

    public static Intent facebookPageIntent(Context context, Bundle extras) {
        final Intent intent = new Intent(context, FacebookPageActivity.class);
        intent.putExtras(extras);
        return intent;
    }

    public static String getPlayStoreUrl(Context context) {
        // Returns a URL string, not an intent; for a package name a.b, the result ends in
        // details?id=a.b.
        String url = String.format("https://play.google.com/store/apps/details?id=%s", context.getPackageName());
        return url;
    }

    public static Intent matchDetailIntent(Context context, Bundle extras) {
        final Intent intent = new Intent(context, MatchDetailActivity.class);
        intent.putExtras(extras);
        return intent;
    }
    
    /**
     * Carries no extras, unlike the bundle-taking builders above.
     */
    public static Intent lgWebviewIntent(Context context) {
        final Intent intent = new Intent(context, LGWebviewBackgroundActivity.class);
        return intent;
    }
}
