/*
 * Callback interface of three no-argument void methods: accountChanged, accountsRemoved and
 * startAuthentication.
 */
package com.galvimex.twitternetcolib;

public interface AccountListener {
	 void accountChanged();
	 
	 void accountsRemoved();
	 
	 void startAuthentication();
}
