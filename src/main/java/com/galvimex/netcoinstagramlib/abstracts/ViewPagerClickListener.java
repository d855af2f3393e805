/*
 * Callback with no arguments, invoked when the view pager is clicked.
 */
package com.galvimex.netcoinstagramlib.abstracts;

public interface ViewPagerClickListener {
	public void onViewPagerClicked();
}
