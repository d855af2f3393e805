package com.galvimex.twitternetcolib.utils;

import android.os.Bundle;

import com.galvimex.twitternetcolib.data.RequestListener;
import com.galvimex.twitternetcolib.data.WorkerType;

/**
 * Hands a finished request to the listener with its WorkerType, taken by ordinal.
 */
public final class RequestResultHandler {
	public static void handleSuccess(RequestListener listener, int requestType, Bundle data) {
		// Maps the int back by enum ordinal, so reordering WorkerType changes which type arrives.
		// An out-of-range value throws ArrayIndexOutOfBoundsException.
		listener.onRequestFinishedSuccess(WorkerType.values()[requestType], data);
	}

	public static void handleError(RequestListener listener, int requestType, Bundle data) {
		listener.onRequestFinishedError(WorkerType.values()[requestType], data);
	}
}
