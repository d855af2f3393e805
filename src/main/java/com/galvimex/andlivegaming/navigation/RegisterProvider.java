package com.galvimex.andlivegaming.navigation;

import android.content.Intent;

/**
 * Interface to provide the register intent
 */
public interface RegisterProvider {

    /**
     * Get intent to register
     *
     * @return Intent to the register activity
     */
    Intent getRegisterIntent();
}
