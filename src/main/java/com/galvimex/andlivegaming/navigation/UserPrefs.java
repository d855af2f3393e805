/*
 * Reads and writes the signed-in user's values in the private PREFS_LG shared preferences. These
 * are channel credentials, the user id and token for API headers, the connection flag and profile
 * details. Each save opens an editor and commits synchronously, and each getter returns null when
 * its key is absent. Logout clears this whole file, so every value here is gone afterwards.
 */
package com.galvimex.andlivegaming.navigation;

import android.content.Context;
import android.content.SharedPreferences.Editor;

public final class UserPrefs {

    /**
     * Credential id and key form the first two segments of ApiHelper.buildEventPath.
     */
    public static String getCredId(Context pContext) {
        return pContext.getSharedPreferences("PREFS_LG", Context.MODE_PRIVATE).getString("faye_cred_id", null);
    }

    public static String getCredKey(Context pContext) {
        return pContext.getSharedPreferences("PREFS_LG", Context.MODE_PRIVATE).getString("faye_cred_key", null);
    }

    /**
     * commit writes on the calling thread before returning, so the next read sees the value.
     */
    public static void saveUserEmail(Context pContext, String pEmail) {
        final Editor lEditor = pContext.getSharedPreferences("PREFS_LG", Context.MODE_PRIVATE).edit();
        lEditor.putString("user_email", pEmail);
        lEditor.commit();
    }

    public static void saveNickname(Context pContext, String pNickname) {
        final Editor lEditor = pContext.getSharedPreferences("PREFS_LG", Context.MODE_PRIVATE).edit();
        lEditor.putString("nickname", pNickname);
        lEditor.commit();
    }

    /**
     * Read by ConnectionChecker.finishIfConnected, which sends the user home when the flag is
     * true.
     */
    public static void saveConnected(Context pContext, boolean pState) {
        final Editor lEditor = pContext.getSharedPreferences("PREFS_LG", Context.MODE_PRIVATE).edit();
        lEditor.putBoolean("nsapi_connected", pState);
        lEditor.commit();
    }

    public static void saveUserId(Context pContext, String pId) {
        final Editor lEditor = pContext.getSharedPreferences("PREFS_LG", Context.MODE_PRIVATE).edit();
        lEditor.putString("user_id", pId);
        lEditor.commit();
    }

    /**
     * Sent as x-api-user-id, and compared with a gamer's id to decide whether a profile belongs to
     * the signed-in user.
     */
    public static String getUserId(Context pContext) {
        return pContext.getSharedPreferences("PREFS_LG", Context.MODE_PRIVATE).getString("user_id", null);
    }

    public static void saveUserToken(Context pContext, String pToken) {
        final Editor lEditor = pContext.getSharedPreferences("PREFS_LG", Context.MODE_PRIVATE).edit();
        lEditor.putString("user_token", pToken);
        lEditor.commit();
    }

    /**
     * Sent as the x-api-user-token header by ApiHelper.getAuthHeaders.
     */
    public static String getUserToken(Context pContext) {
        return pContext.getSharedPreferences("PREFS_LG", Context.MODE_PRIVATE).getString("user_token", null);
    }

    public static void saveNsapiUser(Context pContext, String pData) {
        final Editor lEditor = pContext.getSharedPreferences("PREFS_LG", Context.MODE_PRIVATE).edit();
        lEditor.putString("nsapi_user", pData);
        lEditor.commit();
    }

    public static void saveDefaultCompId(Context pContext, String pData) {
        final Editor lEditor = pContext.getSharedPreferences("PREFS_LG", Context.MODE_PRIVATE).edit();
        lEditor.putString("gc_default_comp_id", pData);
        lEditor.commit();
    }

    public static String getDefaultCompId(Context pContext) {
        return pContext.getSharedPreferences("PREFS_LG", Context.MODE_PRIVATE).getString("gc_default_comp_id", null);
    }

    /**
     * ProfileHelper uses this as the signed-in gamer's avatar when the gamer has no original
     * avatar format.
     */
    public static String getFacebookAvatarUrl(Context pContext) {
        return pContext.getSharedPreferences("PREFS_LG", Context.MODE_PRIVATE).getString("facebook_avatar_url", null);
    }

    public static void saveProviderName(Context pContext, String pName) {
        final Editor lEditor = pContext.getSharedPreferences("PREFS_LG", Context.MODE_PRIVATE).edit();
        lEditor.putString("provider_name", pName);
        lEditor.commit();
    }

    public static String getProviderName(Context pContext) {
        return pContext.getSharedPreferences("PREFS_LG", Context.MODE_PRIVATE).getString("provider_name", null);
    }
}
