/*
 * Builds the home screen: it reports a show event, fills a tip-of-the-day card, shows the user's
 * chosen sign, and draws a "today's match" block of three signs and four 1–5 marks. The tip comes
 * from the tip DAO: a tip already stamped with today's date string is reused, otherwise a random
 * tip is stamped with today so later opens that day find it. The match block lives in AppPrefs
 * together with a start time under TODAY_MATCH_TIME, and is reused while AppPrefs.getTodayMillis()
 * stays inside a one-day window from that time, otherwise regenerated and saved. onCreateView must
 * run before onViewCreated because it assigns the lateinit binding that every later step writes
 * to.
 */
package com.torlator.lovetest.screens.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.yandex.metrica.YandexMetrica
import com.torlator.lovetest.R
import com.torlator.lovetest.screens.AppMain
import data.horoscope.AppPrefs
import data.horoscope.DatabaseProvider
import databinding.FragmentHomeBinding
import app.click.NavClickListener
import app.startup.SignAndHoroscopeClickListener
import logging.AppLogger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * Fragment that does all its work once per view creation; it holds no state besides the view
 * binding, so what it shows on each visit depends on the database and preferences.
 */
class HomeFragment : Fragment() {

    companion object {
        const val HOME_INDEX = 0
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned in onCreateView and read throughout onViewCreated; reading it before onCreateView
     * has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHomeBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.fragment_home, container, false)
        // bind() wraps the already inflated root, so the binding's views are the ones this
        // fragment returns.
        val bindingView = FragmentHomeBinding.bind(rootView)
        binding = bindingView
        return bindingView.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Отправляем событие в аналитику
        AppMain.firebaseAnalytics.logEvent("home_screen_show", Bundle())
        // Same event name as the Firebase event, sent with an empty attribute map, so both
        // services record the screen show under one name.
        YandexMetrica.reportEvent("home_screen_show", HashMap<String, Any>())
        AppLogger.log("sendEvent - home_screen_show")

        // The cast throws ClassCastException if this fragment is hosted by any other activity; the
        // result serves as the Context for every drawable lookup below and is passed to the
        // astrologer button listeners.
        val mainActivity = activity as MainActivity


        // Совет дня
        val provider = DatabaseProvider()
        // The pattern keeps only day, month and year, so this string is the key that tips are
        // stamped with and looked up by; it uses the default locale and time zone.
        val currentDayDate = SimpleDateFormat("dd.MM.yyyy").format(Date())
        // Parsing the day-only string back gives midnight of the current day, so a tip opened at
        // 15:42 is stamped with the millis for 00:00 of that day rather than 15:42.
        val dateDate = SimpleDateFormat("dd.MM.yyyy").parse(currentDayDate) as Date
        val prefs = AppPrefs.prefs
        // The !! throws NullPointerException if the provider has no database, which stops the
        // whole screen setup here.
        val tipDao = provider.database!!.tipDao()
        var text = ""
        // Today's tip wins if one exists; the let block yields Unit, which is non-null, so the run
        // branch only executes when getTipByDate returns null.
        tipDao.getTipByDate(currentDayDate)?.let {
            text = it.text.toString()
        } ?: run {
            // Stamping the random tip with today's millis and date string makes the next
            // getTipByDate call on the same day return this same tip, so it stays fixed all day.
            tipDao.getRandomTip()?.let { tip ->
                tipDao.updateTipDate(tip.id, dateDate.time, currentDayDate)
                text = tip.text.toString()
            }
        }
        // text stays empty when neither query returns a tip, for example on an empty tip table,
        // and the card is then hidden instead of showing a blank body.
        if (text.isNotEmpty()) {
            binding.tipContainer.visibility = View.VISIBLE
            binding.todayTipBody.text = text
        } else {
            binding.tipContainer.visibility = View.GONE
        }

        // Показывать нижнюю кнопку вопроса астрологу вместо кнопки гороскопа
        if (AppPrefs.getInt(0, "rm_do") == 1) {
            binding.astrologerQuestionBtnBottom.visibility = View.VISIBLE
            binding.readHoroscopeBtn.visibility = View.GONE
        }

        // Вопрос астрологу
        // The top and bottom buttons both open the question screen.
        binding.astrologerQuestionBtn.setOnClickListener(NavClickListener(0, mainActivity))
        binding.astrologerQuestionBtnBottom.setOnClickListener(NavClickListener(0, mainActivity))

        // Переход к гороскопу
        binding.readHoroscopeBtn.setOnClickListener(SignAndHoroscopeClickListener(3, this))

        // Отображение названия и иконки знака пользователя
        when (AppPrefs.getString("select_sign", "")) {
            "aquarius" -> {
                // Each branch maps a stored lowercase key to its name string and icon; a key that
                // matches no branch, including the empty default when nothing is stored, falls
                // through with no else, so nameSign and signIcon keep what the layout set.
                binding.nameSign.text = getString(R.string.aquarius)
                binding.signIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_aquarius
                    )
                )
            }

            "capricorn" -> {
                binding.nameSign.text = getString(R.string.capricorn)
                binding.signIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_capricorn
                    )
                )
            }

            "gemini" -> {
                binding.nameSign.text = getString(R.string.gemini)
                binding.signIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_gemini
                    )
                )
            }

            "cancer" -> {
                binding.nameSign.text = getString(R.string.cancer)
                binding.signIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_cancer
                    )
                )
            }

            "leo" -> {
                binding.nameSign.text = getString(R.string.leo)
                binding.signIcon.setImageDrawable(ContextCompat.getDrawable(mainActivity, R.drawable.icon_leo))
            }

            "virgo" -> {
                binding.nameSign.text = getString(R.string.virgo)
                binding.signIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_virgo
                    )
                )
            }

            "libra" -> {
                binding.nameSign.text = getString(R.string.libra)
                binding.signIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_libra
                    )
                )
            }

            "scorpio" -> {
                binding.nameSign.text = getString(R.string.scorpio)
                binding.signIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_scorpio
                    )
                )
            }

            "sagittarius" -> {
                binding.nameSign.text = getString(R.string.sagittarius)
                binding.signIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_sagittarius
                    )
                )
            }

            "pisces" -> {
                binding.nameSign.text = getString(R.string.pisces)
                binding.signIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_pisces
                    )
                )
            }

            "aries" -> {
                binding.nameSign.text = getString(R.string.aries)
                binding.signIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_aries
                    )
                )
            }

            "taurus" -> {
                binding.nameSign.text = getString(R.string.taurus)
                binding.signIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_taurus
                    )
                )
            }
        }

        // These twelve keys are the same ones every sign when below matches, so any name drawn
        // from this list always finds a name and icon branch.
        val signs = arrayListOf<String>("aries", "taurus", "gemini", "cancer", "leo", "virgo", "libra", "scorpio", "sagittarius", "capricorn", "aquarius", "pisces")
        val loveSignName: String
        val friendshipSignName: String
        val careerSignName: String
        // The seven results are declared without initial values; Kotlin's definite-assignment
        // check forces both branches of the following if to set every one of them before use.
        var sexSingMarkValue: Int
        var hustleSingMarkValue: Int
        var vibeSingMarkValue: Int
        var successSignMarkValue: Int

        // Показанные знаки будут показаны в течение дня, а потом обновятся на новые
        val todayMatchTime = prefs.getLong("TODAY_MATCH_TIME", 0)
        // The window end is the start plus 86,400,000 ms minus 1 ms. For a stored start T the
        // block is reused for T through T + 86,399,999 inclusive. On first launch the stored time
        // defaults to 0, giving the window 0 to 86,399,999, which any real current time exceeds,
        // so fresh values are generated.
        val todayMatchFinishTime =
            todayMatchTime.plus(TimeUnit.DAYS.toMillis(1))
                .minus(TimeUnit.MILLISECONDS.toMillis(1))
        // The same AppPrefs.getTodayMillis() value is what the else branch stores as the window
        // start, so stored and compared times always come from one source.
        val currentTime = AppPrefs.getTodayMillis()
        // Both bounds are inclusive; a current time earlier than the stored start, as after the
        // device clock is moved back, also fails the check and regenerates the block.
        if (todayMatchTime <= currentTime && currentTime <= todayMatchFinishTime) {
            // Reused values fall back to an empty name or a 0 mark when a key is missing; a 0 mark
            // matches no image branch below, so that image keeps its layout drawable.
            loveSignName = AppPrefs.getString("today_match_love_sign", "")
            friendshipSignName = AppPrefs.getString("today_match_friendship_sign", "")
            careerSignName = AppPrefs.getString("today_match_career_sign", "")
            sexSingMarkValue = AppPrefs.getInt(0, "sex_mark_value")
            hustleSingMarkValue = AppPrefs.getInt(0, "hustle_mark_value")
            vibeSingMarkValue = AppPrefs.getInt(0, "vibe_mark_value")
            successSignMarkValue = AppPrefs.getInt(0, "success_mark_value")
        } else {
            // Each pick is independent, so love, friendship and career can land on the same sign,
            // and marks can repeat.
            val randomSign: Random = Random.Default
            loveSignName = signs.random(randomSign)
            friendshipSignName = signs.random(randomSign)
            careerSignName = signs.random(randomSign)
            AppPrefs.putString("today_match_love_sign", loveSignName)
            AppPrefs.putString("today_match_friendship_sign", friendshipSignName)
            AppPrefs.putString("today_match_career_sign", careerSignName)

            // Случайные оценки от 1 до 5
            sexSingMarkValue = (1..5).random(randomSign)
            hustleSingMarkValue = (1..5).random(randomSign)
            vibeSingMarkValue = (1..5).random(randomSign)
            successSignMarkValue = (1..5).random(randomSign)
            // AppPrefs.putInt takes the value first and the key second, mirroring the getInt
            // argument order used in the reuse branch.
            AppPrefs.putInt(sexSingMarkValue, "sex_mark_value")
            AppPrefs.putInt(hustleSingMarkValue, "hustle_mark_value")
            AppPrefs.putInt(vibeSingMarkValue, "vibe_mark_value")
            AppPrefs.putInt(successSignMarkValue, "success_mark_value")

            // время актуальности совпадения
            prefs.edit().putLong("TODAY_MATCH_TIME", AppPrefs.getTodayMillis()).apply()
        }

        // A mark of N selects img_step_progressbar_N for N from 1 to 5; there is no else, so any
        // other value, such as a 0 read from empty preferences, leaves sexImg unchanged.
        when (sexSingMarkValue) {
            1 -> {
                binding.sexImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.img_step_progressbar_1
                    )
                )
            }

            2 -> {
                binding.sexImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.img_step_progressbar_2
                    )
                )
            }

            3 -> {
                binding.sexImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.img_step_progressbar_3
                    )
                )
            }

            4 -> {
                binding.sexImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.img_step_progressbar_4
                    )
                )
            }

            5 -> {
                binding.sexImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.img_step_progressbar_5
                    )
                )
            }
        }

        // Same 1–5 to step image mapping as the sex mark, applied to hustleImg.
        when (hustleSingMarkValue) {
            1 -> {
                binding.hustleImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.img_step_progressbar_1
                    )
                )
            }

            2 -> {
                binding.hustleImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.img_step_progressbar_2
                    )
                )
            }

            3 -> {
                binding.hustleImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.img_step_progressbar_3
                    )
                )
            }

            4 -> {
                binding.hustleImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.img_step_progressbar_4
                    )
                )
            }

            5 -> {
                binding.hustleImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.img_step_progressbar_5
                    )
                )
            }
        }

        // Same mapping again for the vibe mark onto vibeImg; values outside 1..5 leave it
        // unchanged.
        when (vibeSingMarkValue) {
            1 -> {
                binding.vibeImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.img_step_progressbar_1
                    )
                )
            }

            2 -> {
                binding.vibeImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.img_step_progressbar_2
                    )
                )
            }

            3 -> {
                binding.vibeImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.img_step_progressbar_3
                    )
                )
            }

            4 -> {
                binding.vibeImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.img_step_progressbar_4
                    )
                )
            }

            5 -> {
                binding.vibeImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.img_step_progressbar_5
                    )
                )
            }
        }

        // Last of the four mark mappings, driving successImg; every freshly generated mark falls
        // in 1..5 and so always hits a branch.
        when (successSignMarkValue) {
            1 -> {
                binding.successImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.img_step_progressbar_1
                    )
                )
            }

            2 -> {
                binding.successImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.img_step_progressbar_2
                    )
                )
            }

            3 -> {
                binding.successImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.img_step_progressbar_3
                    )
                )
            }

            4 -> {
                binding.successImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.img_step_progressbar_4
                    )
                )
            }

            5 -> {
                binding.successImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.img_step_progressbar_5
                    )
                )
            }
        }

        // Отображение названий знаков с заглавной буквы
        binding.nameSignLove.text = loveSignName.substring(0, 1).uppercase(Locale.getDefault()) + loveSignName.substring(1)
        // The first character is upper-cased with the default locale and the rest is kept, so
        // "sagittarius" becomes "S" + "agittarius" = "Sagittarius"; the same is done for the
        // friendship and career names.
        binding.nameSignFriendship.text = friendshipSignName.substring(0, 1).uppercase(Locale.getDefault()) + friendshipSignName.substring(1)
        binding.nameSignCareer.text = careerSignName.substring(0, 1).uppercase(Locale.getDefault()) + careerSignName.substring(1)

        // The love sign key picks its icon; a key generated from the signs list always matches a
        // branch, while a stored key that matches none leaves iconSignLove as laid out.
        when (loveSignName) {
            "aquarius" -> {
                binding.iconSignLove.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_aquarius
                    )
                )
            }

            "capricorn" -> {
                binding.iconSignLove.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_capricorn
                    )
                )
            }

            "gemini" -> {
                binding.iconSignLove.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_gemini
                    )
                )
            }

            "cancer" -> {
                binding.iconSignLove.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_cancer
                    )
                )
            }

            "leo" -> {
                binding.iconSignLove.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_leo
                    )
                )
            }

            "virgo" -> {
                binding.iconSignLove.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_virgo
                    )
                )
            }

            "libra" -> {
                binding.iconSignLove.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_libra
                    )
                )
            }

            "scorpio" -> {
                binding.iconSignLove.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_scorpio
                    )
                )
            }

            "sagittarius" -> {
                binding.iconSignLove.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_sagittarius
                    )
                )
            }

            "pisces" -> {
                binding.iconSignLove.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_pisces
                    )
                )
            }

            "aries" -> {
                binding.iconSignLove.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_aries
                    )
                )
            }

            "taurus" -> {
                binding.iconSignLove.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_taurus
                    )
                )
            }
        }

        // Same key-to-icon mapping for the friendship sign, written to iconSignFriendship.
        when (friendshipSignName) {
            "aquarius" -> {
                binding.iconSignFriendship.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_aquarius
                    )
                )
            }

            "capricorn" -> {
                binding.iconSignFriendship.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_capricorn
                    )
                )
            }

            "gemini" -> {
                binding.iconSignFriendship.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_gemini
                    )
                )
            }

            "cancer" -> {
                binding.iconSignFriendship.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_cancer
                    )
                )
            }

            "leo" -> {
                binding.iconSignFriendship.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_leo
                    )
                )
            }

            "virgo" -> {
                binding.iconSignFriendship.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_virgo
                    )
                )
            }

            "libra" -> {
                binding.iconSignFriendship.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_libra
                    )
                )
            }

            "scorpio" -> {
                binding.iconSignFriendship.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_scorpio
                    )
                )
            }

            "sagittarius" -> {
                binding.iconSignFriendship.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_sagittarius
                    )
                )
            }

            "pisces" -> {
                binding.iconSignFriendship.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_pisces
                    )
                )
            }

            "aries" -> {
                binding.iconSignFriendship.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_aries
                    )
                )
            }

            "taurus" -> {
                binding.iconSignFriendship.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_taurus
                    )
                )
            }
        }

        // Same key-to-icon mapping for the career sign, the last view filled; after it
        // onViewCreated returns and the screen shows the tip, sign and full match block.
        when (careerSignName) {
            "aquarius" -> {
                binding.iconSignCareer.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_aquarius
                    )
                )
            }

            "capricorn" -> {
                binding.iconSignCareer.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_capricorn
                    )
                )
            }

            "gemini" -> {
                binding.iconSignCareer.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_gemini
                    )
                )
            }

            "cancer" -> {
                binding.iconSignCareer.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_cancer
                    )
                )
            }

            "leo" -> {
                binding.iconSignCareer.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_leo
                    )
                )
            }

            "virgo" -> {
                binding.iconSignCareer.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_virgo
                    )
                )
            }

            "libra" -> {
                binding.iconSignCareer.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_libra
                    )
                )
            }

            "scorpio" -> {
                binding.iconSignCareer.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_scorpio
                    )
                )
            }

            "sagittarius" -> {
                binding.iconSignCareer.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_sagittarius
                    )
                )
            }

            "pisces" -> {
                binding.iconSignCareer.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_pisces
                    )
                )
            }

            "aries" -> {
                binding.iconSignCareer.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_aries
                    )
                )
            }

            "taurus" -> {
                binding.iconSignCareer.setImageDrawable(
                    ContextCompat.getDrawable(
                        mainActivity, R.drawable.icon_taurus
                    )
                )
            }
        }
    }

}
