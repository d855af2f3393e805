package com.galvimex.andlivegaming.navigation;

import android.content.Intent;

/**
 * Interface to provide the user profile edition intent
 */
public interface EditUserProfileProvider {

    /**
     * Get intent to edit the user profile
     *
     * @return Intent to the user profile edition activity
     */
    Intent getEditUserProfileIntent();
}
