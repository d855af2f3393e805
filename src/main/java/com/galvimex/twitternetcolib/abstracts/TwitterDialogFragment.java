/*
 * A DataDialogFragment base class that passes every request result to RequestResultHandler and
 * lets subclasses make requests by WorkerType. The enum ordinal is the request type sent by
 * loadRequest and invalidateRequest. saveInSoftMemoryRequest maps the ordinal back through
 * WorkerType.values() to that type's isEnabled.
 */
package com.galvimex.twitternetcolib.abstracts;

import android.os.Bundle;
import android.view.View;

import com.foxykeep.datadroid.activity.DataDialogFragment;
import com.galvimex.twitternetcolib.utils.RequestResultHandler;
import com.galvimex.twitternetcolib.data.RequestListener;
import com.galvimex.twitternetcolib.data.WorkerType;

public abstract class TwitterDialogFragment extends DataDialogFragment implements RequestListener {

    /**
     * Public no-argument constructor, which Android needs to re-create the fragment.
     */
    public TwitterDialogFragment() {
	}
	
	@Override
	public void onRequestFinishedSuccess(int requestType, Bundle data) {
		RequestResultHandler.handleSuccess(this, requestType, data);
	}
	
	@Override
	public void onRequestFinishedError(int requestType, Bundle data) {
		RequestResultHandler.handleError(this, requestType, data);
	}
	
	public View findViewById(int id) {
		// Valid only while the dialog's view exists; otherwise getView() is null.
		return getView().findViewById(id);
	}
	
	public void loadRequest(WorkerType workerType, Bundle params) {
		loadRequest(workerType, params, false);
	}
	
	public void loadRequest(WorkerType workerType, Bundle params, boolean useSoftMemoryCachedData) {
		// Changes the caller's bundle by adding this flag before the request goes out.
		params.putBoolean("com.foxykeep.datadroid.extras.Twitter", true);
		
		loadRequest(workerType.ordinal(), params, useSoftMemoryCachedData);
	}
	
	public void invalidateRequest(WorkerType workerType) {
	    invalidateRequest(workerType.ordinal());
	}
	
	@Override
	public boolean saveInSoftMemoryRequest(int requestType) {
		return WorkerType.values()[requestType].isEnabled();
	}
}
