package com.galvimex.andlivegaming.navigation;

import android.content.Intent;

/**
 * Implemented by the hosting context; a null intent makes Navigator.openUserProfile do nothing.
 */
public interface UserProfileProvider {

    /**
     * Get intent to the user profile
     *
     * @return Intent to the user profile activity
     */
    Intent getUserProfileIntent();
}
