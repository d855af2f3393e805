/*
 * Single-method callback interface with no arguments and no return value.
 */
package com.galvimex.twitternetcolib;

public interface TopReachedListener {
	void onTopReached();
}
