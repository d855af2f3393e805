/*
 * Implemented by an activity to receive the saved alert switch states.
 */
package com.galvimex.andcafhub.dialog;

public interface MatchAlertsListener {
    public void onMatchesAlertsChange(boolean aComp, boolean aTemp, boolean aBut);
}
