/*
 * Single-method callback interface; onTopReached takes no arguments and returns nothing.
 */
package com.galvimex.netcoinstagramlib;

public interface OnTopReachedListener {
    void onTopReached();
}
