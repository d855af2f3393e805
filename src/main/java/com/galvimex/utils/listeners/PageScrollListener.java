package com.galvimex.utils.listeners;

/**
 * A pager page told how far, in pixels, it has been scrolled sideways.
 */
public interface PageScrollListener {
    void onPageScrolled(int scroll);
}
