/*
 * On a click, sets the fragment's date picker to years 1985 through 2028 and to close after one
 * tap on a day, then shows it in the child fragment manager under the tag datepicker.
 */
package com.galvimex.andlivegaming.fragments;

import android.view.View;

final class SubscribeDatePickerListener implements View.OnClickListener {
    final SubscribeFragment fragment;

    SubscribeDatePickerListener(SubscribeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.fragment.mDatePickerDialog.setYearRange(1985, 2028);
        this.fragment.mDatePickerDialog.setCloseOnSingleTapDay(true);
        this.fragment.mDatePickerDialog.show(this.fragment.getChildFragmentManager(), "datepicker");
    }
}
