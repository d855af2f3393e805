/*
 * Callback that CountdownTickTimer calls through its view's mListener once the countdown reaches
 * zero.
 */
package com.galvimex.andlivegaming.views;

public interface CountdownListener {
	void onCountdownFinished();
}
