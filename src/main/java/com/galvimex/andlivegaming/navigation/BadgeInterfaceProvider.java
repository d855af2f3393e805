package com.galvimex.andlivegaming.navigation;

import android.content.Intent;

/**
 * Implemented by the hosting context so Navigator.openBadgeInterface can reach the badges screen.
 */
public interface BadgeInterfaceProvider {

    /**
     * Get intent for the badges
     *
     * @return Intent to badges activity
     */
    Intent getBadgeInterfaceIntent();
}
