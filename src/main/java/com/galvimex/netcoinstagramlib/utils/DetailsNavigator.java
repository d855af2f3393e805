/*
 * Opens a list item's details: checks that the view and its adapter are present and the position
 * is below the adapter's count. It then begins a support fragment transaction, removes any
 * fragment already under the details tag, and adds the transaction to the back stack.
 */
package com.galvimex.netcoinstagramlib.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.AbsListView;

import com.galvimex.netcoinstagramlib.listview.InstagramListAdapter;

public final class DetailsNavigator
{
    public static void openDetails(final int position, final AbsListView adapterView, final FragmentActivity activity) {
        // The position must be below getCount, so an out-of-range click does nothing.
        if ((adapterView != null) && (adapterView.getAdapter() != null) && (position < adapterView.getAdapter().getCount())) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            // Drops a previously shown details fragment
            Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("TwitterDetails");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            ((InstagramListAdapter) adapterView.getAdapter()).getItem(position);
        }
    }
}
