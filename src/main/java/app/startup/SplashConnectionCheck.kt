/*
 * Runs the splash screen's startup check: remote config sync is tried first, and a failure is only
 * logged and reported to two analytics services. The check then looks for an active network. If
 * one is found, a countdown timer is created and started on the fragment. If none is found, it
 * waits one second and hands over to SplashFragment.handleNoConnection.
 */
package app.startup

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import com.yandex.metrica.YandexMetrica
import com.torlator.lovetest.screens.AppMain
import com.torlator.lovetest.screens.first.FirstScreenActivity
import com.torlator.lovetest.screens.first.SplashFragment
import kotlinx.coroutines.delay
import logging.AppLogger

suspend fun SplashConnectionCheck(
    fragment: SplashFragment,
    activity: FirstScreenActivity
) {
    // Syncing remote config
    try {
        SplashFragment.setupRemoteConfig(fragment, activity)
    } catch (e: Exception) {
        AppLogger.log(e.message.toString())
        // Report the failure as an analytics event
        AppMain.firebaseAnalytics.logEvent("error_install_remote_config", Bundle())
        // The same event name goes to both analytics services, with no attributes.
        val eventValue = "error_install_remote_config"
        val eventAttributes: MutableMap<String, Any> = HashMap()
        YandexMetrica.reportEvent(eventValue, eventAttributes)
        AppLogger.log("sendEvent - " + eventValue)
    }

    val connectivityManager =
        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    var isNetworkConnected = false

    // Check whether wifi, mobile data or ethernet is available
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // With no default network this is null and the flag stays false.
        val network: Network? = connectivityManager.getActiveNetwork()
        if (network != null) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            // Only Wi-Fi, cellular or Ethernet transports count here; the check does not look at
            // whether the network actually reaches the internet.
            isNetworkConnected = capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || (
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_ETHERNET
                    )
                )
                )
        }
    } else {
        // Deprecated method for android versions < 23
        val networkInfo = connectivityManager.activeNetworkInfo
        isNetworkConnected = (networkInfo != null && networkInfo.isConnected)
    }

    if (isNetworkConnected) {
        // The timer is stored on the fragment before it is started.
        fragment.countdownTimer = SplashCountdownTimer(fragment)
        fragment.countdownTimer?.start()
    } else {
        delay(1000)
        SplashFragment.handleNoConnection(fragment)
    }
}
