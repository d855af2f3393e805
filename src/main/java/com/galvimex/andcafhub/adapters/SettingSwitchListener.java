/*
 * Turns the push-notification switch into register or unregister calls on SettingActivity, reached
 * through the owning PushSettingAdapter's context.
 */
package com.galvimex.andcafhub.adapters;

import android.widget.CompoundButton;

import com.galvimex.andcafhub.phone.SettingActivity;

final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final PushSettingAdapter owner;

    SettingSwitchListener(final PushSettingAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Acts only when the adapter's context is a SettingActivity; in any other context the
        // switch has no effect.
        if (owner.mContext != null && owner.mContext instanceof SettingActivity) {
            if (isChecked) {
                ((SettingActivity) owner.mContext).registerPushNotification();
            } else {
                ((SettingActivity) owner.mContext).unRegisterPushNotification();
            }
        }
    }
}
