package com.galvimex.andcafhub.utils;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.galvimex.andcafhub.R;

/**
 * Helper to manage viewswitcher and showing no results page if needed
 */
public final class LoaderHelper {
    /**
     * Display 'No result' page of the viewswitcher
     *
     * @param object
     *            fragment whose view contains the view switcher
     */
    public static void showNoResults(final Fragment object) {
        // A fragment whose view is not yet created or already destroyed is skipped silently.
        if (object == null || object.getView() == null) {
            return;
        }
        final ViewSwitcher vSwitcher = (ViewSwitcher) object.getView()
                .findViewById(R.id.viewSwitcher);
        if (vSwitcher != null) {
            // Child 0 is the loader page; it is reused as the "no result" page by swapping its
            // text and hiding the spinner.
            vSwitcher.setDisplayedChild(0);
            TextView noResult = (TextView) object.getView().findViewById(
                    R.id.loader_text);
            if (noResult != null) {
                noResult.setText(R.string.progress_no_results);
            }
            View progress = object.getView().findViewById(R.id.loader_progress);
            // Each inner view is optional, so layouts without a text or a progress view still
            // switch.
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }
        }
    }
}
