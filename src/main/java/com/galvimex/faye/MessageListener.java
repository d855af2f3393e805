/*
 * Callback that FayeClient.dispatchMessage invokes with each channel name and JSON message.
 */
package com.galvimex.faye;

import org.json.JSONObject;

public interface MessageListener {
	public void onMessage(String channelName, JSONObject data);
}
