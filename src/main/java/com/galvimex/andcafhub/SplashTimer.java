/*
 * Waits three seconds on a splash screen, then opens the home screen and closes the splash
 * activity so it is not left behind it.
 */
package com.galvimex.andcafhub;

import android.content.Intent;
import android.os.CountDownTimer;

import com.galvimex.andcafhub.phone.HomeActivity;

// Opens the home screen once the splash countdown has run out.
final class SplashTimer extends CountDownTimer {
    final SplashActivity target;

    SplashTimer(SplashActivity splashActivity) {
        // The timer runs 3000 ms in total with a tick every 1000 ms; ticks do nothing.
        super(3000L, 1000L);
        this.target = splashActivity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        this.target.startActivity(new Intent(this.target, HomeActivity.class));
        this.target.finish();
    }
}
