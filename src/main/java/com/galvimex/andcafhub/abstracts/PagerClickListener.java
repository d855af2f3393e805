/*
 * Callback invoked with the position of a clicked pager item.
 */
package com.galvimex.andcafhub.abstracts;

public interface PagerClickListener {
    public void OnItemPagerClickedListener(final int position);
}
