/*
 * Shows a loading screen with an endlessly spinning loader view. When the view is created, it
 * reports a screen-show event to both analytics services and the app log, and reads an optional
 * target category and period from its arguments. It then starts the rotation and passes the
 * animator, this fragment and the hosting MainActivity to LoaderAnimationTask. That task is
 * created inside a coroutine in the view lifecycle's scope, so the coroutine is cancelled when the
 * view is destroyed.
 */
package com.torlator.lovetest.screens.main

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.yandex.metrica.YandexMetrica
import com.torlator.lovetest.screens.AppMain
import java.util.HashMap
import databinding.FragmentLoaderBinding
import app.click.LoaderAnimationTask
import kotlinx.coroutines.launch
import logging.AppLogger

class LoaderFragment : Fragment() {

    lateinit var binding: FragmentLoaderBinding
    /**
     * These stay null when the fragment has no arguments or the keys are absent.
     */
    var toCategory: String? = null
    var toPeriod: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppMain.firebaseAnalytics.logEvent("load_horoscope_screen_show", Bundle())
        YandexMetrica.reportEvent("load_horoscope_screen_show", HashMap<String, Any>())
        AppLogger.log("sendEvent - load_horoscope_screen_show")

        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        val host: MainActivity = activity as MainActivity
        arguments?.let {
            toCategory = it.getString("TO_CATEGORY")
            toPeriod = it.getString("TO_PERIOD")
        }

        val rotateAnimator: ObjectAnimator = ObjectAnimator.ofFloat(binding.loader, View.ROTATION, 0f, 360f)
        // One full turn takes 1500 ms, and the linear interpolator keeps the speed constant, so
        // repeated cycles join without easing pauses.
        rotateAnimator.duration = 1500
        rotateAnimator.repeatCount = ObjectAnimator.INFINITE
        rotateAnimator.interpolator = LinearInterpolator()
        rotateAnimator.start()

        // Launches the loader task in the view lifecycle's coroutine scope
        viewLifecycleOwner.lifecycleScope.launch { LoaderAnimationTask(rotateAnimator, this@LoaderFragment, host) }
    }
}
