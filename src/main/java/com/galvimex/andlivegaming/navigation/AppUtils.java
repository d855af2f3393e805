/*
 * Static helpers for logging request parameters and headers, adding device details to a parameter
 * list, showing an error dialog, clearing stored login state, SHA-1 hex hashing, and checking or
 * normalizing user-entered names and emails. No state is held apart from two compiled patterns;
 * the validate methods return -1 when a value passes and 0 otherwise.
 */
package com.galvimex.andlivegaming.navigation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.Normalizer;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.galvimex.andlivegaming.ColorResources;

public final class AppUtils {

    /**
     * Both patterns accept only four or more ASCII letters or digits across the whole string:
     * "ab12" matches, "ab1" and "ab_12" do not.
     */
    public static final Pattern ALPHANUMERIC_PATTERN = Pattern.compile("^[a-zA-Z0-9]{4,}$");
    public static final Pattern ALPHANUMERIC_NAME_PATTERN = Pattern.compile("^[a-zA-Z0-9]{4,}$");

    /**
     * params must be non-null, as the loop would throw on null.
     */
    public static void logParams(List<NameValuePair> params) {
        for (NameValuePair nameValuePair : params) {
            Log.v("NSAPI", nameValuePair.getName() + "=" + nameValuePair.getValue());
        }
    }

    public static void logHeaders(List<Header> headers) {
        if (headers == null) {
            return;
        }
        for (Header header : headers) {
            Log.v("NSAPI", header.getName() + "=" + header.getValue());
        }
    }

    /**
     * Appends four device entries to the caller's list and returns that same list, so it must be
     * modifiable.
     */
    public static List<NameValuePair> addDeviceParams(final Context context, final List<NameValuePair> params) {
        params.add(new BasicNameValuePair("app_bundle", context.getPackageName()));
        params.add(new BasicNameValuePair("device_uid", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)));
        params.add(new BasicNameValuePair("device_model", Build.MODEL));
        params.add(new BasicNameValuePair("device_version", String.valueOf(android.os.Build.VERSION.SDK_INT)));
        return params;
    }


    /**
     * Utility function returning the app name
     *
     * @param context Context to get app name from its resources
     * @return String name of the application
     */
    public static String getAppName(final Context context) {
        return context.getString(ColorResources.appName);
    }

    /**
     * Utility function to display error dialogs for tests and critical exceptions
     *
     * @param context Context used to create the dialog
     */
    public static void showErrorDialog(final Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(ColorResources.errorMessage).setPositiveButton(android.R.string.ok, new DismissDialogListener());
        builder.create();
        builder.show();
    }

    public static void clearUserData(Context context) {
        UserPrefs.saveConnected(context, false);
        com.foxykeep.datadroid.b.c.i(context).removeAll();
    }


    public static String sha1Hex(String text) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-1");
            md.update(text.getBytes("iso-8859-1"), 0, text.length());
        }
        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] sha1hash = md.digest();
        StringBuilder hex = new StringBuilder();
        // Each digest byte becomes two lowercase hex chars, high nibble first, giving 40 chars for
        // SHA-1's 20 bytes. The mask after the shift drops sign extension: byte 0xFF (-1) gives 15
        // for both nibbles, so "ff"; byte 0x3A gives 3 then 10, so "3a".
        for (byte hash : sha1hash) {
            for (int i = 1; i >= 0; i--) {
                long b = (hash >>> (i * 4)) & 0x0F;
                char a = (char)(((b >= 0) && (b <= 9)) ? (b + '0') : ((b - 10) + 'a'));
                hex.append(a);
            }
        }
        return hex.toString();
    }

    public static Intent userLoggedIntent() {
        return new Intent("com.galvimex.andlivegaming.userLogged");
    }

    /**
     * Returns 0 when match1Id is empty or fails the name pattern, -1 when it passes and equals
     * match2Id, 1 when it passes and differs; ("abcd","abcd") gives -1 and ("abc","abc") gives 0.
     */
    public static int compareLoginNames(String match1Id, String match2Id) {
        int ret = 0;
        if (!TextUtils.isEmpty(match1Id) && ALPHANUMERIC_NAME_PATTERN.matcher(match1Id).matches()) {
            if (TextUtils.equals(match1Id, match2Id)) {
                ret = -1;
            }
            else {
                ret = 1;
            }
        }
        return ret;
    }

    public static int validateEmail(String email) {
        int ret = 0;
        // Returns -1 only when email is non-empty and the external check returns true; an empty or
        // null string yields 0 without calling it.
        if (!TextUtils.isEmpty(email) && com.foxykeep.datadroid.c.g.m(email)) {
            ret = -1;
        }
        return ret;
    }

    public static int validateAlphanumeric(String alphanumStr) {
        int ret = 0;
        if (!TextUtils.isEmpty(alphanumStr) && ALPHANUMERIC_PATTERN.matcher(alphanumStr).matches()) {
            ret = -1;
        }
        return ret;
    }

    /**
     * Strips accents by NFD-decomposing and dropping non-ASCII marks, lowercases, turns hyphens
     * and spaces into dots and removes anything else outside letters, digits and dots: "José-Marie
     * Ö" becomes "jose.marie.o". name must be non-null.
     */
    public static String normalizeName(String name) {
        String res = Normalizer.normalize(name, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "").toLowerCase();
        res = res.replaceAll("-", ".");
        res = res.replaceAll(" ", ".");// replace spaces with dots
        res = res.replaceAll("[^a-zA-Z0-9.]", ""); // remove other special characters
        return res;
    }
}
