/*
 * Callback that receives an alert update for one id with three boolean flags.
 */
package com.galvimex.andcafhub.callbacks;

public interface AlertListener {

    void onAlertUpdate(long id, boolean showUpdate, boolean localNotification, boolean showCountDown);
}
