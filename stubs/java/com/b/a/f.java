// Stand-in for the Faye (Bayeux) client's listener under its obfuscated name; com.b.a.d calls it on its Handler.
package com.b.a;

import org.json.JSONObject;

public interface f {

    /** Connected: handshake done and the connect loop started. */
    void bJ();

    /** Disconnected (closed by either side, or disconnect() called). */
    void bK();

    /** The connection failed or the server refused the handshake. */
    void onError();

    /** Subscribed to the channel. */
    void K(String channel);

    /** A subscription was refused; the server's answer (it holds "subscription" and "error"). */
    void a(JSONObject response);

    /** A message published on a subscribed channel. */
    void b(String channel, JSONObject data);
}
