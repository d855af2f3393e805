/*
 * Exposes the client id string resource id as a public constant.
 */
package com.galvimex.signing;

public final class SigningResources {

	public static final int CLIENT_ID_RES = R.string.clientId;

}
