/*
 * Static helpers for API calls and notifications. They build metadata keys and authentication
 * headers from the stored user id and token, and event channel paths from stored credentials. They
 * also post a notification that opens a given intent when tapped.
 */
package com.galvimex.andlivegaming.navigation;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.galvimex.andcafhub.R;
import com.galvimex.andlivegaming.StringResources;
import com.galvimex.andlivegaming.model.Event;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public final class ApiHelper {

    /**
     * Wraps a key in metadata brackets, so "team" becomes "metadata[team]".
     */
    public static String metadataKey(final String pKey) {
        return "metadata[" + pKey + "]";
    }

    /**
     * Both header values come from UserPrefs and are null when nothing has been saved.
     */
    public static List<Header> getAuthHeaders(Context pContext) {
        final List<Header> lRet = new ArrayList<Header>();
        lRet.add(new BasicHeader("x-api-user-id", UserPrefs.getUserId(pContext)));
        lRet.add(new BasicHeader(("x-api-user-token"), UserPrefs.getUserToken(pContext)));
        return lRet;
    }

    public static String buildEventPath(Context pContext, Event pEvent) {
        if (pEvent == null) {
            return null;
        }
        // A null event gives null. Otherwise the channel is appended right after the credential
        // key with no separator: id "a", key "b" and channel "x" give "/a/bx".
        return String.format("/%1$s/%2$s%3$s", UserPrefs.getCredId(pContext), UserPrefs.getCredKey(pContext), pEvent.channel);
    }

    public static void showNotification(Context pContext, Intent pIntent, String pTitle, int pId) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(pContext)
            .setSmallIcon(R.drawable.logo_sponsor)
            .setContentTitle(pTitle)
            .setContentText(pContext.getString(StringResources.notification_text));
        // Auto-cancel removes the notification once it is tapped.
        mBuilder.setAutoCancel(true);
        // The same id serves as the request code here and as the notification id below, so posting
        // again with an id replaces the notification already shown under it.
        PendingIntent lGamePendingIntent = PendingIntent.getActivity(pContext, pId, pIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
        mBuilder.setContentIntent(lGamePendingIntent);
        NotificationManager mNotifyMgr = (NotificationManager) pContext.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyMgr.notify(pId, mBuilder.build());
    }

}
