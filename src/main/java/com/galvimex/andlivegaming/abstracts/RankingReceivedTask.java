package com.galvimex.andlivegaming.abstracts;

import org.json.JSONObject;

/**
 * Runnable that hands an EVENT_RANKING message, unparsed and with its type, to the fragment's
 * onGamerReceived when the handler runs it.
 */
final class RankingReceivedTask implements Runnable {

    final NetcoDataFragment fragment;
    final String type;
    final JSONObject json;

    RankingReceivedTask(NetcoDataFragment pFragment, String pType, JSONObject pJSON) {
        fragment = pFragment;
        type = pType;
        json = pJSON;
    }

    @Override
    public final void run() {
        fragment.onGamerReceived(type, json);
    }
}
