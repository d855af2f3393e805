/*
 * Process-wide client for a publish/subscribe server, kept as a lazily created singleton behind
 * static methods. Callers register listeners with addListener and channels with subscribe. Adding
 * a new channel starts a connection, and once it is up, every stored channel is subscribed and any
 * pending messages are sent. Incoming messages go to a MessageNotifyTask, which calls
 * dispatchMessage on a background thread to notify each listener still reachable. When the
 * connection drops, reconnection is retried with growing delays while listeners or channels
 * remain. disconnect clears the singleton, so the next static call builds a fresh one.
 */
package com.galvimex.faye;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class FayeClient implements com.b.a.f {
	/**
	 * Null until first use and again after disconnect. addListener, removeListener and subscribe
	 * return true when this was null before the call.
	 */
	protected static FayeClient instance = null;

	private static final String LOG_TAG = FayeClient.class.getSimpleName();
	// Faye client
	public static com.b.a.d client = null;
	// listeners
	private ArrayList<WeakReference<MessageListener>> listeners;
	private boolean mIsConnected = false;
	private boolean isConnecting = false;

	private Context mContext;
	// handler for reconnections
	private Handler mHandler;
	private Handler clientHandler;
	private ArrayList<PendingMessage> pendingMessages;
	// reconnect variables
	private int reconnectAttempts = 0;
	// reconnect task
	private Runnable mRunnable;

	// flag for disconnection
	private boolean isShutDown = true;
	private ArrayList<String> channels;

	private FayeClient(Context context) {
		mContext = context.getApplicationContext();
		// Both handlers bind to the Looper of the thread that builds the singleton, so the first
		// static call must come from a thread that has one. Delayed reconnects also run on that
		// thread.
		mHandler = new Handler();
		clientHandler = new Handler();
		listeners = new ArrayList<WeakReference<MessageListener>>();
		pendingMessages = new ArrayList<PendingMessage>();
		channels = new ArrayList<String>();
	}

	private static FayeClient getInstance(Context context) {
		if (instance == null) {
			instance = new FayeClient(context);
		}
		return instance;
	}

	final void connect() {
		// Together the two flags keep at most one connection attempt in flight.
		if (mIsConnected || isConnecting) {
			Log.v(LOG_TAG,
					"connexion to the server aborted: already connected or connecting");
			return;
		} else {
			URI serverUri = buildUri();
			if (serverUri == null) {
				Log.e(LOG_TAG,
						"connexion to the server aborted: server host not valid");
				return;
			}
			// The static client is built once and reused across connects. bK sets it back to null,
			// so after a drop a new one is built here.
			if (client == null) {
				client = new com.b.a.d(clientHandler, serverUri);
				client.a(this);
			} else {
				client.a(this);
				client.a(serverUri);
			}

			if (client != null) {
				Log.v(LOG_TAG, "connecting to server");
				isConnecting = true;
				client.cu();
			}
		}
	}

	private URI buildUri() {
		URI serverUri = null;
		try {
			serverUri = new URI(mContext.getString(ResourceIds.hostRes)
					+ mContext.getString(ResourceIds.pathRes));
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		return serverUri;
	}

	/*
	 * Public methods
	 */
	public static boolean removeListener(Context context,
			MessageListener listener) {
		// Records whether the singleton existed before getInstance might create it.
		boolean shouldInit = instance == null;

		FayeClient instance = FayeClient.getInstance(context);
		instance.removeReceiver(listener);
		return shouldInit;
	}

	private synchronized void removeReceiver(MessageListener listener) {

		if (this.listeners != null && listeners.size() != 0) {
			int max = listeners.size();
			int position = -1;
			for (int i = 0; i < max; i++) {
				WeakReference<MessageListener> wrf = listeners.get(i);
				if (wrf != null && wrf.get() == listener) {
					position = i;
					break;
				}
			}
			if (position != -1)
				listeners.remove(position);
		}
		// Removing the last reachable listener shuts the client down when no channel is stored
		// either.
		if (canShutDown()) {
			disconnect();
		}
	}

	/**
	 * True when the client is already shut down, or when no listener is still reachable and no
	 * channel is stored. Collected weak references count as absent. For example, one collected
	 * listener and no channels gives true, while one live listener gives false.
	 */
	private boolean canShutDown() {
		if (isShutDown) {
			return true;
		}
		if (listeners == null || listeners.isEmpty()) {
			if (channels == null || channels.size() <= 0) {
				return true;
			}
		} else {
			for (WeakReference<MessageListener> wrf : listeners) {
				if (wrf.get() != null)
					return false;
			}
			if (channels == null || channels.size() <= 0) {
				return true;
			}
		}

		return false;
	}

	public final synchronized void dispatchMessage(String channelName, JSONObject data) {
		if (listeners != null && listeners.size() != 0) {
			for (int i = 0; i < listeners.size(); i++) {
				final WeakReference<MessageListener> wrf = listeners.get(i);
				// A collected listener is skipped but its reference stays in the list.
				final MessageListener listener = wrf != null ? wrf.get() : null;
				if (listener != null) {
					listener.onMessage(channelName, data);
				}
			}
		}
	}

	public static boolean subscribe(Context context, String channelName) {
		boolean shouldInit = instance == null;
		FayeClient instance = FayeClient.getInstance(context);
		instance.addChannel(channelName);
		return shouldInit;
	}

	private synchronized void addChannel(String channel) {
		if (channel == null) {
			return;
		}
		// Clearing the shut-down flag first lets canShutDown and disconnect act on this client
		// again.
		isShutDown = false;

		boolean exists = false;
		if (channels != null && channel != null) {
			for (String l : channels) {
				if (l.equals(channel)) {
					exists = true;
					break;
				}
			}
		}

		// A channel already in the list causes no second connect or subscribe. connect only starts
		// an attempt, so sendSubscribe usually finds the client not yet connected and returns
		// false. bJ then subscribes the channel once the connection is up.
		if (!exists) {
			channels.add(channel);
			connect();
			sendSubscribe(channel);
		}
	}

	public static boolean addListener(Context context, MessageListener receiver) {
		boolean shouldInit = instance == null;
		FayeClient instance = FayeClient.getInstance(context);
		instance.addReceiver(receiver);
		return shouldInit;
	}

	private synchronized void addReceiver(MessageListener receiver) {
		Log.v(LOG_TAG, "registerReceiver");
		if (listeners == null) {
			listeners = new ArrayList<WeakReference<MessageListener>>();
		}
		if (listeners.size() != 0) {
			int max = listeners.size();
			boolean found = false;
			for (int i = 0; i < max; i++) {
				WeakReference<MessageListener> actual = listeners.get(i);
				if (actual != null && actual.get() == receiver) {
					found = true;
					break;
				}
			}
			if (!found) {
				listeners.add(new WeakReference<MessageListener>(receiver));
			}
		} else {
			listeners.add(new WeakReference<MessageListener>(receiver));
		}
	}

	private boolean sendSubscribe(String channel) {
		boolean subscribed = false;

		// Subscribing is attempted only on an established connection. A false result leaves the
		// channel stored for bJ to subscribe later.
		if (mIsConnected && !isConnecting && client != null) {
			client.N(channel);
			subscribed = true;
		} else {
			Log.v(LOG_TAG,
					"listen channel aborted: not connected to the server");
		}
		return subscribed;
	}

	@Override
	public final void bJ() {
		// Marks the connection as up and resets the retry counter, so a later drop restarts the
		// backoff from its first step.
		mIsConnected = true;
		isConnecting = false;
		reconnectAttempts = 0;

		Log.v(LOG_TAG, "connected to server");

		Log.v(LOG_TAG, "onConnected");

		// resubscribe channels
		for (int i = 0; i < channels.size(); i++) {
			sendSubscribe(channels.get(i));
		}

		// send pending messages
		if (pendingMessages.size() != 0) {

			// Each pending message is sent once, then the list is cleared so a later reconnect
			// doesn't send it again. Each data value must be a JSONObject because of the cast.
			for (PendingMessage msg : pendingMessages) {

				client.c(msg.channel, (JSONObject) msg.data);
			}
			pendingMessages.clear();
		}
	}

	@Override
	public final void bK() {
		// Dropping the client reference makes the next connect build a new one. Reconnection is
		// tried only while some listener or channel remains.
		client = null;
		mIsConnected = false;
		isConnecting = false;
		Log.e(LOG_TAG, "disconnected from server");
		if (!canShutDown()) {
			attemptReconnection();
		}
	}

	@Override
	public final void onError() {
		Log.e(LOG_TAG, "connexion error");
		// Errors are handled exactly like a disconnection.
		bK();
	}

	@Override
	public final void K(String channel) {
		Log.v(LOG_TAG, "channel subscribed:" + channel);

	}

	@Override
	public final void a(JSONObject jsonObject) {
		String channel = jsonObject.optString("subscription");
		Log.d(LOG_TAG,"channel subscribed failed:" + channel);
	}

	@Override
	public final void b(String channelName, JSONObject data) {
		if (data != null) {
			// Messages with null data are dropped. Others are dispatched through an AsyncTask, so
			// listener callbacks run on a background thread.
			new MessageNotifyTask(FayeClient.this, channelName, data).execute(new Boolean[0]);
		}

	}

	private void attemptReconnection() {
		Log.e(LOG_TAG, "attemptReconnection");
		reconnectAttempts++;
		// Attempts 1 and 2 reconnect at once; 3 to 5 wait 2 s, 6 to 8 wait 10 s, 9 to 11 wait 60
		// s, and 12 to 14 wait 300 s. For example, attempt 7 posts a ReconnectTask after 10000 ms.
		// On the 15th attempt the counter goes back to 0 and nothing is scheduled.
		if (reconnectAttempts < 15) {
			Log.e(LOG_TAG, "" + reconnectAttempts);
			if (reconnectAttempts < 3) {
				connect();
			} else {
				mRunnable = new ReconnectTask(this);
				int delay = 0;
				if (reconnectAttempts < 6) {
					delay = 2000;
				} else if (reconnectAttempts < 9) {
					delay = 10000;
				} else if (reconnectAttempts < 12) {
					delay = 60000;
				} else {
					delay = 300000;
				}
				mHandler.postDelayed(mRunnable, delay);
			}
		} else {
			reconnectAttempts = 0;
			Log.e(LOG_TAG, "mReconnectionAttempts = 0");
		}

	}

	public static void shutDown(Context context) {
		// Acts only when a singleton exists, so calling this never creates one just to tear it
		// down.
		if (instance != null) {
			FayeClient instance = FayeClient.getInstance(context);
			instance.disconnect();
		}
	}

	private void disconnect() {
		// Returns at once when already shut down, so repeated calls do nothing.
		if (isShutDown) {
			return;
		}

		Log.d(LOG_TAG, "shutDown");
		if ((mIsConnected || isConnecting) && client != null) {
			client.disconnect();
		}
		if (mRunnable != null && mHandler != null) {
			mHandler.removeCallbacks(mRunnable);
		}
		isShutDown = true;

		// The next addListener or subscribe creates a new FayeClient with empty listener and
		// channel lists. The static client field is left as it is.
		instance = null;
	}
}
