/*
 * Converts an integer request number into a WorkerType by indexing values(), then calls the
 * listener's typed error or success callback. The number must be a valid ordinal, or the array
 * lookup throws ArrayIndexOutOfBoundsException.
 */
package com.galvimex.netcoinstagramlib.utils;

import android.os.Bundle;

import com.galvimex.netcoinstagramlib.data.InstagramResultListener;
import com.galvimex.netcoinstagramlib.data.WorkerType;

public final class ResponseDispatcher {
    public static void dispatchError(InstagramResultListener dataFragment,
            int requestNumber, Bundle b) {
        dataFragment.onRequestFinishedError(WorkerType.values()[requestNumber], b);
    }

    public static void dispatchSuccess(InstagramResultListener dataFragment,
            int requestNumber, Bundle b) {
        dataFragment.onRequestFinishedSuccess(WorkerType.values()[requestNumber], b);
    }
}
