// Stand-in for the Faye (Bayeux) client under its obfuscated name: Bayeux over a WebSocket (Java-WebSocket), callbacks through the given Handler.
package com.b.a;

import android.os.Handler;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class d {

    private final Handler handler;
    private URI uri;
    private f listener;
    /** The open connection; null when closed. Events of an earlier one are ignored. */
    private Connection socket;
    private String clientId;
    private int nextId;

    public d(Handler handler, URI uri) {
        this.handler = handler;
        this.uri = uri;
    }

    public void a(f listener) {
        this.listener = listener;
    }

    public void a(URI uri) {
        this.uri = uri;
    }

    /** Opens the WebSocket, then shakes hands and starts the connect loop; bJ() once connected. */
    public synchronized void cu() {
        close();
        // Faye addresses are http(s) ones; the same address is reached as ws(s).
        String scheme = uri.getScheme();
        String wsScheme = "https".equals(scheme) || "wss".equals(scheme) ? "wss" : "ws";
        socket = new Connection(URI.create(wsScheme + uri.toString().substring(scheme.length())));
        socket.connect();
    }

    /** Subscribes to a channel; K(channel) or a(response) tells the outcome. */
    public synchronized void N(String channel) {
        JSONObject message = message("/meta/subscribe");
        put(message, "subscription", channel);
        write(message);
    }

    /** Publishes data on a channel. */
    public synchronized void c(String channel, JSONObject data) {
        JSONObject message = message(channel);
        put(message, "data", data);
        write(message);
    }

    /** Leaves the server and closes the connection; bK() follows. */
    public synchronized void disconnect() {
        if (clientId != null) {
            write(message("/meta/disconnect"));
        }
        if (socket != null) {
            close();
            report(Event.DISCONNECTED, null, null);
        }
    }

    /** Closes the connection without reporting it: its own events are ignored from here on. */
    private void close() {
        Connection closing = socket;
        socket = null;
        clientId = null;
        if (closing != null) {
            closing.close();
        }
    }

    private JSONObject message(String channel) {
        JSONObject message = new JSONObject();
        put(message, "channel", channel);
        put(message, "id", Integer.toString(++nextId));
        if (clientId != null) {
            put(message, "clientId", clientId);
        }
        return message;
    }

    private static void put(JSONObject message, String name, Object value) {
        try {
            message.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private void write(JSONObject message) {
        if (socket != null && socket.isOpen()) {
            socket.send(new JSONArray().put(message).toString());
        }
    }

    private void sendConnect() {
        JSONObject connect = message("/meta/connect");
        put(connect, "connectionType", "websocket");
        write(connect);
    }

    /** Handles one message from the server, on the socket's thread. */
    private synchronized void handle(Connection from, JSONObject message) {
        if (from != socket) {
            return;
        }
        String channel = message.optString("channel");
        boolean successful = message.optBoolean("successful");
        JSONObject advice = message.optJSONObject("advice");
        if ("/meta/handshake".equals(channel)) {
            if (successful) {
                clientId = message.optString("clientId");
                sendConnect();
                report(Event.CONNECTED, null, null);
            } else {
                close();
                report(Event.ERROR, null, null);
            }
        } else if ("/meta/connect".equals(channel)) {
            // The server answers a connect when it times out (or refuses it); the next one keeps the session.
            if (successful && (advice == null || !"none".equals(advice.optString("reconnect")))) {
                sendConnect();
            } else {
                close();
                report(Event.DISCONNECTED, null, null);
            }
        } else if ("/meta/subscribe".equals(channel)) {
            if (successful) {
                report(Event.SUBSCRIBED, message.optString("subscription"), null);
            } else {
                report(Event.SUBSCRIBE_FAILED, null, message);
            }
        } else if (!channel.startsWith("/meta/") && message.has("data")) {
            report(Event.MESSAGE, channel, message.optJSONObject("data"));
        }
    }

    private synchronized void closed(Connection from, boolean error) {
        if (from == socket) {
            socket = null;
            clientId = null;
            report(error ? Event.ERROR : Event.DISCONNECTED, null, null);
        }
    }

    private enum Event { CONNECTED, DISCONNECTED, ERROR, SUBSCRIBED, SUBSCRIBE_FAILED, MESSAGE }

    /** Calls the listener on the handler's thread. */
    private void report(final Event event, final String channel, final JSONObject data) {
        final f target = listener;
        if (target == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                switch (event) {
                    case CONNECTED: target.bJ(); break;
                    case DISCONNECTED: target.bK(); break;
                    case ERROR: target.onError(); break;
                    case SUBSCRIBED: target.K(channel); break;
                    case SUBSCRIBE_FAILED: target.a(data); break;
                    case MESSAGE: target.b(channel, data); break;
                }
            }
        });
    }

    private final class Connection extends WebSocketClient {

        Connection(URI uri) {
            super(uri);
            setDaemon(true);
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            synchronized (d.this) {
                if (this != socket) {
                    return;
                }
                JSONObject message = message("/meta/handshake");
                put(message, "version", "1.0");
                put(message, "supportedConnectionTypes", new JSONArray().put("websocket"));
                write(message);
            }
        }

        @Override
        public void onMessage(String text) {
            try {
                JSONArray messages = new JSONArray(text);
                for (int i = 0; i < messages.length(); i++) {
                    handle(this, messages.getJSONObject(i));
                }
            } catch (JSONException e) {
                // not a Bayeux message: ignored
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            closed(this, false);
        }

        @Override
        public void onError(Exception ex) {
            closed(this, true);
        }
    }
}
