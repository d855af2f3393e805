/*
 * Callback that receives a Uri result and switches a loading state.
 */
package com.galvimex.andcafhub.abstracts;

import android.net.Uri;

public interface LoadingCallback {
   
    public void onCallback(Uri data);
    
    public void setLoading(boolean isLoading);
}
