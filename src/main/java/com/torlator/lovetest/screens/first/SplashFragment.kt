package com.torlator.lovetest.screens.first

import android.os.CountDownTimer
import androidx.fragment.app.Fragment

/**
 * Splash screen: syncs Remote Config, checks the connection and, after mDurationMillis, opens the
 * sign list.
 */
class SplashFragment : Fragment() {

    // Set by ConfigTask once the Remote Config answer, successful or not, has been handled.
    @JvmField var ready = false
    @JvmField var mElapsedMillis = 0L
    @JvmField var mDurationMillis = 3000L
    @JvmField var skipRequested = false
    @JvmField var countdownTimer: CountDownTimer? = null

    companion object {
        const val ID = 0
    }
}
