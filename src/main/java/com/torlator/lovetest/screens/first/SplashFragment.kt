package com.torlator.lovetest.screens.first

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.db.ConfigTask
import app.startup.SplashConnectionCheck
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torlator.lovetest.R
import databinding.FragmentSplashBinding
import kotlinx.coroutines.launch
import views.ViewUtils

/**
 * Splash screen: syncs Remote Config, checks the connection and, after mDurationMillis, opens the
 * sign list.
 */
class SplashFragment : Fragment() {

    lateinit var binding: FragmentSplashBinding

    // Set by ConfigTask once the Remote Config answer, successful or not, has been handled.
    @JvmField var ready = false
    @JvmField var mElapsedMillis = 0L
    @JvmField var mDurationMillis = 3000L
    @JvmField var skipRequested = false
    @JvmField var countdownTimer: CountDownTimer? = null

    companion object {
        const val ID = 0

        // Fetches and activates Remote Config; ConfigTask stores the values when the answer comes.
        @JvmStatic
        fun setupRemoteConfig(fragment: SplashFragment, activity: FirstScreenActivity) {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            @Suppress("UNCHECKED_CAST")
            val listener = ConfigTask(0, remoteConfig, fragment) as OnCompleteListener<Boolean>
            remoteConfig.fetchAndActivate().addOnCompleteListener(activity, listener)
        }

        @JvmStatic
        fun finishSplash(fragment: SplashFragment) {
            ViewUtils.findNavController(fragment).navigate(R.id.action_global_chooseFromListSignFragment, null)
        }

        // Shows the no-connection message; its retry hides it and runs the check again.
        @JvmStatic
        fun handleNoConnection(fragment: SplashFragment) {
            fragment.binding.noConnectionText.visibility = View.VISIBLE
            fragment.binding.retryButton.visibility = View.VISIBLE
            fragment.binding.retryButton.setOnClickListener {
                fragment.binding.noConnectionText.visibility = View.GONE
                fragment.binding.retryButton.visibility = View.GONE
                fragment.launchCheck()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        launchCheck()
    }

    private fun launchCheck() {
        viewLifecycleOwner.lifecycleScope.launch {
            SplashConnectionCheck(this@SplashFragment, activity as FirstScreenActivity)
        }
    }
}
