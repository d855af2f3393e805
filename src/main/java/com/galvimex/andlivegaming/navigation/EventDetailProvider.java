package com.galvimex.andlivegaming.navigation;

import android.content.Intent;

/**
 * Interface to provide the event detail intent
 */
public interface EventDetailProvider {

    /**
     * Get intent for the event detail
     *
     * @return Intent to start the event detail activity
     */
    Intent getEventDetailIntent();
}
