/*
 * Packs a user id and a token into a new Bundle under the keys "id" and "token".
 */
package com.galvimex.netcoinstagramlib;

import android.os.Bundle;

/**
 * Factory for Bundle bundles.
 */
public final class AuthBundles {

    public static Bundle createArgs(String userId, String token) {
        Bundle bundle = new Bundle();
        bundle.putString("id", userId);
        bundle.putString("token", token);
        return bundle;
    }
}
