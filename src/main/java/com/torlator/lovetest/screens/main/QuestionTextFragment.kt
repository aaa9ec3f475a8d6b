/*
 * Presents a paged question form in a view pager and sends the submitted text and email through
 * HoroscopeApi. The pager adapter calls back into submitForm and showError through the
 * QuestionPagerAdapterHost.Host interface. submitForm builds a QuestionRequest from the device's
 * Android ID, the email, the text and the lowercased default-locale language. It posts the request
 * on the IO scheduler, delivers the result on the main thread to QuestionSendCallback, and lets
 * errors pass through LoaderWithView first. goBack steps the pager back one page before leaving,
 * then routes to the horoscope screen or home depending on successShown and the origin screen
 * given in the arguments.
 */
package com.torlator.lovetest.screens.main

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.yandex.metrica.YandexMetrica
import com.torlator.lovetest.R
import com.torlator.lovetest.screens.AppMain
import app.db.LoaderWithView
import api.HoroscopeApi
import androidx.core.content.ContextCompat
import dto.QuestionRequest
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.HttpClientBuilder
import java.util.HashMap
import java.util.Locale
import databinding.QuestionTextFragmentBinding
import questions.QuestionPagerAdapterHost
import app.click.ActionClickListener
import app.click.DismissDialogListener
import app.click.HoroscopeTabClickListener
import app.click.QuestionSendCallback
import logging.AppLogger

class QuestionTextFragment : Fragment(), QuestionPagerAdapterHost.Host {

    companion object {
        const val INITIAL_INDEX = 0
    }

    lateinit var binding: QuestionTextFragmentBinding
    @JvmField
    var successShown = false
    var toCategory: String? = null
    var toPeriod: String? = null
    /**
     * getString(...).toString() turns a missing key into the text "null". Only an exact
     * "from_horoscopes" sends goBack to the horoscope screen.
     */
    var fromScreen = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = QuestionTextFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppMain.firebaseAnalytics.logEvent("question_astrologer_screen_show", Bundle())
        YandexMetrica.reportEvent("question_astrologer_screen_show", HashMap<String, Any>())
        AppLogger.log("sendEvent - question_astrologer_screen_show")

        arguments?.let {
            fromScreen = it.getString("question_astrologer_screen_from").toString()
            toCategory = it.getString("TO_CATEGORY")
            toPeriod = it.getString("TO_PERIOD")
        }
        val host: MainActivity = activity as MainActivity
        binding.back.setOnClickListener(HoroscopeTabClickListener(this, host, 2))

        val adapter: QuestionPagerAdapterHost = QuestionPagerAdapterHost(host, binding.viewPager, this)
        binding.viewPager.adapter = adapter
        // The limit equals the page count, so every page stays created while swiping instead of
        // being destroyed and rebuilt.
        binding.viewPager.offscreenPageLimit = QuestionPagerAdapterHost.pages.size

        binding.successSendScreen.buttonOk.setOnClickListener(ActionClickListener(this, host, 3))
    }

    @SuppressLint("HardwareIds")
    override fun submitForm(text: String, email: String) {
        val host: MainActivity = activity as MainActivity
        // This reads Settings.Secure ANDROID_ID by its raw key, and the SuppressLint above
        // silences the hardware-ID lint warning.
        val id: String = Settings.Secure.getString(host.contentResolver, "android_id")
        // For example, a German default locale gives "de".
        val lang: String = Locale.getDefault().getLanguage().toString().lowercase(Locale.ROOT)
        val request: QuestionRequest = QuestionRequest(id, email, text, lang)
        val api: HoroscopeApi
        // The catch only covers failures while building and subscribing, such as build() returning
        // null, which makes !! throw. Request errors that arrive later take the Rx error path
        // instead.
        try {
            api = HttpClientBuilder(4).build()!!
            val subscribed = api.sendQuestion(request).subscribeOn(Schedulers.io())
            val observeScheduler: Scheduler = AndroidSchedulers.mainThread() ?: throw NullPointerException("scheduler == null")
            // doOnError runs LoaderWithView as a side effect, and the error then still reaches the
            // subscriber.
            subscribed.observeOn(observeScheduler).doOnError(LoaderWithView(9, this))
                .subscribe(QuestionSendCallback(this))
        } catch (e: Exception) {
            showError(R.string.error_request)
        }
    }

    fun goBack(host: MainActivity) {
        if (!successShown) {
            // From page 2, one call moves the pager to page 1. Only on page 0 does goBack leave
            // the screen.
            if (binding.viewPager.currentItem > INITIAL_INDEX) {
                binding.viewPager.currentItem -= 1
                return
            }
            if (fromScreen == "from_horoscopes") {
                val bundle: Bundle = Bundle()
                bundle.putString("TO_CATEGORY", toCategory)
                bundle.putString("TO_PERIOD", toPeriod)
                host.navigate(R.id.action_global_horoscopeFragment, bundle)
                return
            }
        }
        // This is reached when successShown is true, or on the first page when the origin is
        // anything other than "from_horoscopes".
        host.navigate(R.id.action_global_homeFragment, null)
    }

    override fun showError(messageId: Int) {
        val host: MainActivity = activity as MainActivity
        val dialog: AlertDialog = AlertDialog.Builder(host, R.style.errorAlertTheme)
            .setMessage(messageId)
            .setPositiveButton(getString(R.string.ok), DismissDialogListener()).create()
        dialog.show()
        // The dialog's button exists only after show(), so the styling must come after it. The
        // size is 16sp.
        val textView: TextView = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        textView.textSize = 16f
        textView.setTextColor(ContextCompat.getColor(activity as MainActivity, R.color.blue_color))
    }
}
