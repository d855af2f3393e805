/*
 * Hands the given list to AbstractItemAdapter and answers its two hooks with a layout id of 0 and
 * a null row view.
 */
package com.galvimex.andcafhub.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andcafhub.abstracts.AbstractItemAdapter;

import java.util.ArrayList;

public final class BaseListAdapterImpl extends AbstractItemAdapter {
    public BaseListAdapterImpl(final ArrayList list) {
        super(list);
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final View getView(final int position, View v, final ViewGroup parent, final Object data) {
        return null;

    }
}
