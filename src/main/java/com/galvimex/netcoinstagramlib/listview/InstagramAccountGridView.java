/*
 * Grid of an account's pictures. The account id comes from the accountId layout attribute or from
 * setAccountId. getRequestBundle adds the id as "id" to the bundle that
 * InstagramGridView.populateList has already filled with paging keys and a limit of 25. The
 * request then goes to the GET_INSTAGRAM_ACCOUNT_PICTURES_LIST worker.
 */
package com.galvimex.netcoinstagramlib.listview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;

import com.galvimex.netcoinstagramlib.StyleableIds;
import com.galvimex.netcoinstagramlib.data.WorkerType;

public class InstagramAccountGridView extends InstagramGridView {

    private String accountId;

    public InstagramAccountGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableIds.accountView);
        // getString returns null when the layout omits the attribute, so the id can stay null and
        // is then sent as a null "id".
        String value = attributes.getString(StyleableIds.accountViewAccountId); 
        accountId = value;
    }

    public InstagramAccountGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableIds.accountView);
        String value = attributes.getString(StyleableIds.accountViewAccountId); 
        accountId = value;
    }

    public InstagramAccountGridView(Context context) {
        super(context);
        accountId = null;
    }

    @Override
    protected WorkerType getWorkerType() {
        return WorkerType.GET_INSTAGRAM_ACCOUNT_PICTURES_LIST;
    }

    @Override
    public Bundle getRequestBundle(Bundle bundle) {
        bundle.putString("id", accountId);
        return bundle;
    }

    public void setAccountId(String id) {
        // The id is stored before reset() runs, so any load that reset() starts already reads the
        // new value.
        accountId = id;
        reset();
    }
}
