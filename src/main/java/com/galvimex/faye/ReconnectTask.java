/*
 * Runnable that FayeClient posts with a delay to retry the connection through connect.
 */
package com.galvimex.faye;

final class ReconnectTask implements Runnable {

	final FayeClient owner;

	ReconnectTask(FayeClient client) {
		owner = client;
	}

	@Override
	public final void run() {
		owner.connect();
	}
}
