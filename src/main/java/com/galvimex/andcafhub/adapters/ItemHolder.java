/*
 * Holds the text and layout views of one SimpleSpinnerAdapter row, kept in the row's tag so they
 * are looked up only once.
 */
package com.galvimex.andcafhub.adapters;

import android.widget.TextView;

import com.galvimex.utils.EvenRelativeLayout;

final class ItemHolder {

    final SimpleSpinnerAdapter parent;
    EvenRelativeLayout root;
    TextView text;

    ItemHolder(SimpleSpinnerAdapter simpleSpinnerAdapter) {
        parent = simpleSpinnerAdapter;
    }
}
