package com.foxykeep.datadroid.c;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.galvimex.andcafhub.R;

/**
 * Switches a screen's viewSwitcher between its loader page (child 0: loader_progress and
 * loader_text, also used for "no results" and messages) and its content (child 1).
 */
public final class g {

    private g() {
    }

    /**
     * Each view may be missing, and each step does nothing without its view, so a screen without a
     * loader is left as it is.
     */
    private static void show(View root, int child, String text, boolean progress) {
        if (root == null) {
            return;
        }
        ViewSwitcher switcher = (ViewSwitcher) root.findViewById(R.id.viewSwitcher);
        if (switcher == null) {
            return;
        }
        switcher.setDisplayedChild(child);
        // Text and spinner are set only for the loader page; showing the content leaves them as
        // they were.
        if (child == 0) {
            TextView loaderText = (TextView) root.findViewById(R.id.loader_text);
            if (loaderText != null) {
                loaderText.setText(text);
            }
            View loaderProgress = root.findViewById(R.id.loader_progress);
            if (loaderProgress != null) {
                loaderProgress.setVisibility(progress ? View.VISIBLE : View.GONE);
            }
        }
    }

    private static View root(Activity activity) {
        // The decor view spans the whole window, so the switcher is found anywhere in the
        // activity's layout.
        return activity != null ? activity.getWindow().getDecorView() : null;
    }

    private static View root(Fragment fragment) {
        // Null until the fragment's view exists; the calls then do nothing.
        return fragment != null ? fragment.getView() : null;
    }

    /** 0 shows the loader, 1 the content. */
    public static void a(View view, int state) {
        if (view != null) {
            // The loading text is passed for state 1 as well, but it is only shown on page 0.
            show(view, state, view.getContext().getString(R.string.utils_loader_message), true);
        }
    }

    /** Shows "no results". */
    public static void b(View view) {
        if (view != null) {
            show(view, 0, view.getContext().getString(R.string.progress_no_results), false);
        }
    }

    /** Shows the content. */
    public static void c(View view) {
        show(view, 1, null, false);
    }

    /** 0 shows the loader, 1 the content. */
    public static void a(Activity activity, int state) {
        a(root(activity), state);
    }

    /** Shows the message in place of the content. */
    public static void a(Activity activity, String message) {
        show(root(activity), 0, message, false);
    }

    /** Shows the content. */
    public static void b(Activity activity) {
        c(root(activity));
    }

    /** Shows "no results". */
    public static void a(Fragment fragment) {
        b(root(fragment));
    }

    /** Shows the content. */
    public static void b(Fragment fragment) {
        c(root(fragment));
    }

    /** Shows the loader. */
    public static void c(Fragment fragment) {
        a(root(fragment), 0);
    }

    /** Shows the message in place of the content. */
    public static void a(Fragment fragment, String message) {
        show(root(fragment), 0, message, false);
    }

    /** Tells the user about an error. */
    public static void e(Context context, String message) {
        if (context != null) {
            // A null context shows nothing.
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    /** Whether the device is online. */
    public static boolean k(Context context) {
        // The context must not be null; only the ConnectivityManager may be missing.
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // No active network gives null info, which counts as offline.
        return info != null && info.isConnected();
    }

    /** Whether the text is an e-mail address. */
    public static boolean m(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
