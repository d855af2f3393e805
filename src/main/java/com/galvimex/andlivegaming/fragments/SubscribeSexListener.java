/*
 * Keeps the subscribe fragment's sex field in step with its radio group. Both a click and a
 * checked change read the group's checked id, storing male for radioMale and female otherwise.
 */
package com.galvimex.andlivegaming.fragments;

import android.view.View;
import android.widget.RadioGroup;

import com.galvimex.andlivegaming.ViewIdResources;

final class SubscribeSexListener implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    final SubscribeFragment fragment;

    SubscribeSexListener(SubscribeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        if (this.fragment.radioSexGroup.getCheckedRadioButtonId() == ViewIdResources.radioMale) {
            this.fragment.sex = "male";
        } else {
            this.fragment.sex = "female";
        }
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // A group hears no clicks on its buttons, only their checked changes.
        onClick(group);
    }
}
