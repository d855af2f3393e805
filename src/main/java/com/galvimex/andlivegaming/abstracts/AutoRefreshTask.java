/*
 * Runnable used by NetcoDataFragment's auto-refresh: each run invalidates the stored request type
 * and then loads it again with the stored bundle, which may be null.
 */
package com.galvimex.andlivegaming.abstracts;

import android.os.Bundle;

import com.galvimex.andlivegaming.data.RequestType;

final class AutoRefreshTask implements Runnable {

    final NetcoDataFragment fragment;
    final RequestType requestType;
    final Bundle bundle;

    AutoRefreshTask(NetcoDataFragment pFragment, RequestType pRequestType, Bundle pBundle) {
        fragment = pFragment;
        requestType = pRequestType;
        bundle = pBundle;
    }

    @Override
    public final void run() {
        fragment.invalidateRequest(requestType);
        fragment.loadRequest(requestType, bundle);
    }
}
