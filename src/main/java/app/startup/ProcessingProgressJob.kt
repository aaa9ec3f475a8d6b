/*
 * Drives the processing screen from the calling coroutine, writing the percentage and status
 * message into the fragment's binding on each step, then starting MainActivity and finishing the
 * hosting activity. The whole run takes about 100 × progressDelay, so a 30 ms delay gives roughly
 * 3 seconds.
 */
package app.startup

import android.content.Intent
import com.torlator.lovetest.R
import com.torlator.lovetest.screens.first.FirstScreenActivity
import com.torlator.lovetest.screens.first.ProcessingFragment
import com.torlator.lovetest.screens.main.MainActivity
import kotlinx.coroutines.delay

// Counts up to 100%, switching the status message every 15 steps, then opens the main screen.
internal suspend fun ProcessingProgressJob(
    fragment: ProcessingFragment,
    activity: FirstScreenActivity,
    progressDelay: Long
) {
    for (percent in 1..100) {
        fragment.binding.percentText.text = "$percent%"
        // The loop starts at 1, so the first branch covers 1 to 15, and 61 to 100 fall to else, so
        // the last message stays for 40 steps.
        when (percent) {
            in 0..15 -> fragment.binding.messageText.text = activity.getString(R.string.calculateProcessingMsg1)
            in 16..30 -> fragment.binding.messageText.text = activity.getString(R.string.calculateProcessingMsg2)
            in 31..45 -> fragment.binding.messageText.text = activity.getString(R.string.calculateProcessingMsg3)
            in 46..60 -> fragment.binding.messageText.text = activity.getString(R.string.calculateProcessingMsg4)
            else -> fragment.binding.messageText.text = activity.getString(R.string.calculateProcessingMsg5)
        }
        // Cancelling the coroutine during this suspension stops the loop, and the main screen is
        // never opened.
        delay(progressDelay)
    }

    fragment.startActivity(Intent(activity, MainActivity::class.java))
    activity.finish()
}
