/*
 * Channel and data that FayeClient sends once connected; data must be a JSONObject.
 */
package com.galvimex.faye;

public final class PendingMessage {
	public String channel;
	public Object data;
}
