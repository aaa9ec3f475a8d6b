package app.click

import android.animation.ObjectAnimator
import android.os.Bundle
import com.torlator.lovetest.R
import com.torlator.lovetest.screens.main.LoaderFragment
import com.torlator.lovetest.screens.main.MainActivity
import kotlinx.coroutines.delay

// Lets the loader spin one full turn, then opens the horoscope screen with the category and
// period the loader was given.
suspend fun LoaderAnimationTask(rotateAnimator: ObjectAnimator, fragment: LoaderFragment, host: MainActivity) {
    delay(1500)
    rotateAnimator.cancel()
    val bundle = Bundle()
    bundle.putString("TO_CATEGORY", fragment.toCategory)
    bundle.putString("TO_PERIOD", fragment.toPeriod)
    host.navigate(R.id.action_global_horoscopeFragment, bundle)
}
