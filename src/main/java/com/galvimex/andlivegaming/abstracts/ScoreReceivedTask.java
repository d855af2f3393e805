package com.galvimex.andlivegaming.abstracts;

import org.json.JSONObject;

/**
 * Runnable that passes a QUESTION_SCORE message as raw JSON, with its type, to the fragment's
 * onGamerReceived on the handler's thread.
 */
final class ScoreReceivedTask implements Runnable {

    final NetcoDataFragment fragment;
    final String type;
    final JSONObject json;

    ScoreReceivedTask(NetcoDataFragment pFragment, String pType, JSONObject pJSON) {
        fragment = pFragment;
        type = pType;
        json = pJSON;
    }

    @Override
    public final void run() {
        fragment.onGamerReceived(type, json);
    }
}
