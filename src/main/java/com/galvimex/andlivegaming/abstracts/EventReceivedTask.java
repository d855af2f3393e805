/*
 * Runnable that carries a parsed event and its message type from onMessage onto the fragment's
 * handler, where run passes both to onEventReceived.
 */
package com.galvimex.andlivegaming.abstracts;

import com.galvimex.andlivegaming.model.Event;

final class EventReceivedTask implements Runnable {

    final NetcoDataFragment fragment;
    final String type;
    final Event event;

    EventReceivedTask(NetcoDataFragment pFragment, String pType, Event pEvent) {
        fragment = pFragment;
        type = pType;
        event = pEvent;
    }

    @Override
    public final void run() {
        fragment.onEventReceived(type, event);
    }
}
