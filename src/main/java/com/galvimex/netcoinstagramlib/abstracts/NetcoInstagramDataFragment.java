/*
 * DataFragment base class that works with WorkerType values instead of raw request numbers.
 * Requests go out under the enum's ordinal, and both result callbacks pass through
 * ResponseDispatcher, which maps the number back via WorkerType.values(). The WorkerType constant
 * order therefore has to match between sending and receiving.
 */
package com.galvimex.netcoinstagramlib.abstracts;

import android.os.Bundle;
import android.view.View;

import com.foxykeep.datadroid.activity.DataFragment;
import com.galvimex.netcoinstagramlib.utils.ResponseDispatcher;
import com.galvimex.netcoinstagramlib.data.InstagramResultListener;
import com.galvimex.netcoinstagramlib.data.WorkerType;

public abstract class NetcoInstagramDataFragment extends DataFragment implements InstagramResultListener
{
	@Override
    public void onRequestFinishedError(int requestNumber, Bundle b) {
        ResponseDispatcher.dispatchError(this, requestNumber, b);
    }
    
    @Override
    public void onRequestFinishedSuccess(int requestNumber, Bundle b) {
        ResponseDispatcher.dispatchSuccess(this, requestNumber, b);
    }
    
    /**
     * Executes findViewById in this Fragment Views
     */
    public View findViewById(int id) {
    	// getView() is null before the view is created or after it is destroyed, so this throws in
    	// those states.
    	return getView().findViewById(id);
    }
    
    public void loadRequest(final WorkerType type, final Bundle param) {
    	loadRequest(type, param, false);
    }
    
    public void loadRequest(final WorkerType type, final Bundle param, boolean force) {
    	// Adds a boolean extra to the caller's bundle before delegating with the enum ordinal.
    	param.putBoolean("com.foxykeep.datadroid.extras.Instagram", true);
    	loadRequest(type.ordinal(), param, force);
    }
    
    public void invalidateRequest(final WorkerType type) {
		invalidateRequest(type.ordinal());
	}
    
    @Override
    public boolean saveInSoftMemoryRequest(int requestId) {
        // Soft-memory storing is decided per worker type by its isEnabled flag; requestId must be
        // a valid ordinal.
        return WorkerType.values()[requestId].isEnabled();
    }
}
