/*
 * Drives the splash screen as a chain of one-second countdowns that tick every 200 ms. Each
 * finished countdown adds 1000 ms to the fragment's elapsed time and starts the next one, until
 * the duration is reached or a skip is requested; any tick that sees the skip flag ends the splash
 * at once.
 */
package app.startup;

import android.os.CountDownTimer;

import kotlin.jvm.internal.Intrinsics;

import com.torlator.lovetest.screens.first.SplashFragment;

public final class SplashCountdownTimer extends CountDownTimer {
    public final SplashFragment fragment;

    public SplashCountdownTimer(SplashFragment splashFragment) {
        super(1000L, 200L);
        this.fragment = splashFragment;
    }

    // Restarts itself each second until the splash duration has passed or a skip was requested
    @Override // android.os.CountDownTimer
    public final void onFinish() {
        SplashFragment splashFragment = this.fragment;
        // Counts a full second per countdown; for example, a 3000 ms duration reaches 1000 and
        // 2000 and restarts, then ends after the third finish at 3000.
        splashFragment.mElapsedMillis += 1000;
        CountDownTimer countDownTimer = splashFragment.countdownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        SplashFragment splashFragment2 = this.fragment;
        // Cleared before the check, so a finished splash leaves no timer reference behind.
        splashFragment2.countdownTimer = null;
        if (splashFragment2.mElapsedMillis < splashFragment2.mDurationMillis && !splashFragment2.skipRequested) {
            splashFragment2.countdownTimer = new SplashCountdownTimer(splashFragment2);
            this.fragment.countdownTimer.start();
            return;
        }
        SplashFragment.finishSplash(splashFragment2);
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        if (this.fragment.skipRequested) {
            CountDownTimer countDownTimer = this.fragment.countdownTimer;
            Intrinsics.checkNotNull(countDownTimer);
            countDownTimer.cancel();
            SplashFragment splashFragment = this.fragment;
            splashFragment.countdownTimer = null;
            SplashFragment.finishSplash(splashFragment);
        }
    }
}
