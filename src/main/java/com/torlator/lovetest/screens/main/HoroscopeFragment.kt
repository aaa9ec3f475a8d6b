/*
 * Shows a horoscope for the zodiac sign stored in preferences, with a period row and a category
 * row that choose which stored text to display. onViewCreated reads the sign and takes period and
 * category from the fragment arguments when they are present. It then highlights the matching
 * buttons, works out selectedDate and the title for the period, and calls loadHoroscopeText.
 * loadHoroscopeText needs currentHoroscope and selectedDate to be set by then, looks up one row by
 * sign, period group and date, and renders the chosen category field as HTML. openLoader passes
 * the current period and category on under the same argument keys that onViewCreated reads.
 */
package com.torlator.lovetest.screens.main

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.room.Room
import app.click.ActionClickListener
import app.click.HoroscopePeriodClickListener
import app.click.HoroscopeTabClickListener
import app.click.HoroscopeTypeClickListener
import app.click.NavClickListener
import com.yandex.metrica.YandexMetrica
import com.torlator.lovetest.R
import com.torlator.lovetest.room.AppDatabase
import com.torlator.lovetest.screens.AppMain
import data.horoscope.AppPrefs
import data.horoscope.HoroscopeRepository
import databinding.HoroscopeBinding
import logging.AppLogger
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

class HoroscopeFragment : Fragment() {

    // Binding object instance corresponding to the fragment_horoscope.xml layout
    lateinit var binding: HoroscopeBinding

    @JvmField
    var period: String = "today"

    /**
     * Category key; general, love, money and health have filter buttons, and loadHoroscopeText
     * also accepts career. Any other value leaves the text empty.
     */
    @JvmField
    var category: String = "general"

    /**
     * Date used as the lookup key. It is set only inside the period branches of onViewCreated, so
     * it stays uninitialized when period matches none of them.
     */
    lateinit var selectedDate: Date

    /**
     * Supplies the sign and the database that loadHoroscopeText reads; assigned in onViewCreated
     * before the first load.
     */
    lateinit var currentHoroscope: HoroscopeRepository

    companion object{
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = HoroscopeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Report the screen show to the analytics services
        AppMain.firebaseAnalytics.logEvent("horoscope_screen_show", Bundle())
        YandexMetrica.reportEvent("horoscope_screen_show", HashMap<String, Any>())
        AppLogger.log("sendEvent - horoscope_screen_show")
        // This cast throws ClassCastException if the host is any other activity; its result is
        // reused for drawables, listeners and the database builder.
        val activity = (this.activity as MainActivity)

        val pref = AppPrefs.prefs
        // The sign key selects both the label and the icon below; an empty or unknown value
        // matches no branch and leaves the layout's defaults.
        val sign = AppPrefs.getString("select_sign", "")

        when (sign) {
            "aries" -> {
                binding.nameSign.text = getString(R.string.aries)
                binding.signIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.icon_aries
                    )
                )
            }
            "taurus" -> {
                binding.nameSign.text = getString(R.string.taurus)
                binding.signIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.icon_taurus
                    )
                )
            }
            "gemini" -> {
                binding.nameSign.text = getString(R.string.gemini)
                binding.signIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.icon_gemini
                    )
                )
            }
            "cancer" -> {
                binding.nameSign.text = getString(R.string.cancer)
                binding.signIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.icon_cancer
                    )
                )
            }
            "leo" -> {
                binding.nameSign.text = getString(R.string.leo)
                binding.signIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.icon_leo
                    )
                )
            }
            "virgo" -> {
                binding.nameSign.text = getString(R.string.virgo)
                binding.signIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.icon_virgo
                    )
                )
            }
            "libra" -> {
                binding.nameSign.text = getString(R.string.libra)
                binding.signIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.icon_libra
                    )
                )
            }
            "scorpio" -> {
                binding.nameSign.text = getString(R.string.scorpio)
                binding.signIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.icon_scorpio
                    )
                )
            }
            "sagittarius" -> {
                binding.nameSign.text = getString(R.string.sagittarius)
                binding.signIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.icon_sagittarius
                    )
                )
            }
            "capricorn" -> {
                binding.nameSign.text = getString(R.string.capricorn)
                binding.signIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.icon_capricorn
                    )
                )
            }
            "aquarius" -> {
                binding.nameSign.text = getString(R.string.aquarius)
                binding.signIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.icon_aquarius
                    )
                )
            }
            "pisces" -> {
                binding.nameSign.text = getString(R.string.pisces)
                binding.signIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.icon_pisces
                    )
                )
            }

        }


        // getString returns null for an absent key, and toString on that null gives the text null,
        // which matches no period or category branch below.
        if (arguments != null) {
            category = (arguments?.getString("TO_CATEGORY")).toString()
            period = (arguments?.getString("TO_PERIOD")).toString()
        }

        // Every listener gets this fragment, the activity and a small index; the same four classes
        // are reused across the period row, the category row and the question button, each time
        // with its own index.
        binding.yesterdayBtn.setOnClickListener(HoroscopePeriodClickListener(this, activity, 0))
        binding.todayBtn.setOnClickListener(HoroscopeTypeClickListener(this, activity, 0))
        binding.tomorrowBtn.setOnClickListener(HoroscopeTabClickListener(this, activity, 0))

        binding.weeklyBtn.setOnClickListener(ActionClickListener(this, activity, 1))
        binding.monthlyBtn.setOnClickListener(HoroscopePeriodClickListener(this, activity, 1))
        binding.yearBtn.setOnClickListener(HoroscopeTypeClickListener(this, activity, 1))


        binding.filterDaily.setOnClickListener(HoroscopeTabClickListener(this, activity, 1))
        binding.filterLove.setOnClickListener(ActionClickListener(this, activity, 2))
        binding.filterMoney.setOnClickListener(HoroscopePeriodClickListener(this, activity, 2))
        binding.filterHealth.setOnClickListener(HoroscopeTypeClickListener(this, activity, 2))

        // Built from the same preference key as the sign display above, so the lookup and the
        // shown name refer to the same sign.
        currentHoroscope = HoroscopeRepository(AppPrefs.getString("select_sign", ""))

        var periodName = period

        // which one is going to be highlighted at the moment
        val calendar: Calendar = Calendar.getInstance()
        // Titles use the device locale's default date style, unlike the fixed dd.MM.yyyy key
        // format in loadHoroscopeText.
        val dateFormat: DateFormat = SimpleDateFormat.getDateInstance(DateFormat.DEFAULT)


        // All six period buttons are reset to inactive first, so only the branch below leaves one
        // of them highlighted.
        binding.yesterdayBtn.background = ContextCompat.getDrawable(
            this.activity as MainActivity,
            R.drawable.horoscope_period_inactive_btn_bg
        )
        binding.todayBtn.background = ContextCompat.getDrawable(
            this.activity as MainActivity,
            R.drawable.horoscope_period_inactive_btn_bg
        )
        binding.tomorrowBtn.background = ContextCompat.getDrawable(
            this.activity as MainActivity,
            R.drawable.horoscope_period_inactive_btn_bg
        )
        binding.weeklyBtn.background = ContextCompat.getDrawable(
            this.activity as MainActivity,
            R.drawable.horoscope_period_inactive_btn_bg
        )
        binding.monthlyBtn.background = ContextCompat.getDrawable(
            this.activity as MainActivity,
            R.drawable.horoscope_period_inactive_btn_bg
        )
        binding.yearBtn.background = ContextCompat.getDrawable(
            this.activity as MainActivity,
            R.drawable.horoscope_period_inactive_btn_bg
        )
        binding.yesterdayBtnText.setTextColor(Color.parseColor("#F7E2FF"))
        binding.todayBtnText.setTextColor(Color.parseColor("#F7E2FF"))
        binding.tomorrowBtnText.setTextColor(Color.parseColor("#F7E2FF"))
        binding.weeklyBtnText.setTextColor(Color.parseColor("#F7E2FF"))
        binding.monthlyBtnText.setTextColor(Color.parseColor("#F7E2FF"))
        binding.yearBtnText.setTextColor(Color.parseColor("#F7E2FF"))

        // Each branch moves calendar to its period, writes the title, highlights its button and
        // stores selectedDate. The day cases keep the time of day, which the date-only key format
        // ignores.
        when (periodName) {
            "yesterday" -> {
                // add carries into larger fields, so on the first day of a year this gives the
                // last day of the previous year.
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                binding.titleThisHoroscope.text = dateFormat.format(calendar.time)
                binding.yesterdayBtn.background = ContextCompat.getDrawable(
                    this.activity as MainActivity,
                    R.drawable.horoscope_period_active_btn_bg
                )
                // The active period's text is white; the others keep the tint set above.
                binding.yesterdayBtnText.setTextColor(Color.parseColor("#FFFFFF"))
                selectedDate = calendar.time


            }
            "today" -> {
                binding.titleThisHoroscope.text = dateFormat.format(calendar.time)
                binding.todayBtn.background = ContextCompat.getDrawable(
                    this.activity as MainActivity,
                    R.drawable.horoscope_period_active_btn_bg
                )
                binding.todayBtnText.setTextColor(Color.parseColor("#FFFFFF"))
                selectedDate = calendar.time
            }
            "tomorrow" -> {
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                binding.titleThisHoroscope.text = dateFormat.format(calendar.time)
                binding.tomorrowBtn.background = ContextCompat.getDrawable(
                    this.activity as MainActivity,
                    R.drawable.horoscope_period_active_btn_bg
                )
                binding.tomorrowBtnText.setTextColor(Color.parseColor("#FFFFFF"))
                selectedDate = calendar.time

            }
            "week" -> {
                // Time of day is cleared before moving to Monday, so selectedDate is midnight at
                // the start of the week. Weeks start on Monday whatever the locale's first day.
                calendar.firstDayOfWeek = Calendar.MONDAY
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar.clear(Calendar.MINUTE)
                calendar.clear(Calendar.SECOND)
                calendar.clear(Calendar.MILLISECOND)
                // With Monday as the first day, a Sunday belongs to the week that began six days
                // earlier, so on a Sunday this moves back six days and on a Wednesday back two.
                calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                val monday = dateFormat.format(calendar.time)
                selectedDate = calendar.time
                // One week forward and then one day back lands on the Sunday that ends the same
                // week. selectedDate already holds the Monday, because calendar.time returns a new
                // Date.
                calendar.add(Calendar.WEEK_OF_YEAR, 1)
                calendar.add(Calendar.DAY_OF_WEEK, -1)
                val sunday = dateFormat.format(calendar.time)


                // The title shows the week range, with both ends in the locale's default date
                // style.
                binding.titleThisHoroscope.text = "$monday - $sunday"

                binding.weeklyBtn.background = ContextCompat.getDrawable(
                    this.activity as MainActivity,
                    R.drawable.horoscope_period_active_btn_bg
                )
                binding.weeklyBtnText.setTextColor(Color.parseColor("#FFFFFF"))
            }
            "month" -> {
                // Sets year, month and day together, giving the first of the current month; the
                // time of day is left as it was.
                calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH]] = 1

                // The month index is zero-based, which matches the order of
                // DateFormatSymbols.months. Names come from the default locale, so index 0 gives
                // that locale's name for January.
                val monthName: String = DateFormatSymbols().months[calendar[Calendar.MONTH]]
                val year: Int = calendar[Calendar.YEAR]

                binding.titleThisHoroscope.text = "$monthName, $year"

                binding.monthlyBtn.background = ContextCompat.getDrawable(
                    this.activity as MainActivity,
                    R.drawable.horoscope_period_active_btn_bg
                )
                binding.monthlyBtnText.setTextColor(Color.parseColor("#FFFFFF"))
                selectedDate = calendar.time
            }
            "year" -> {
                // Month 0 is January, so this gives the first of January of the current year.
                calendar[calendar[Calendar.YEAR], 0] = 1
                val year: Int = calendar[Calendar.YEAR]

                binding.titleThisHoroscope.text = "$year"

                binding.yearBtn.background = ContextCompat.getDrawable(
                    this.activity as MainActivity,
                    R.drawable.horoscope_period_active_btn_bg
                )
                binding.yearBtnText.setTextColor(Color.parseColor("#FFFFFF"))
                selectedDate = calendar.time
            }
        }

        // Loads the text for the default or argument category before the category row is
        // highlighted.
        loadHoroscopeText()



        // which one is going to be highlighted at the moment
        var categoryName = category
        // Clearing every filter background first leaves only the selected category's drawable set;
        // career has no button, so nothing is highlighted for it.
        binding.filterDaily.background = null
        binding.filterLove.background = null
        binding.filterMoney.background = null
        binding.filterHealth.background = null
        when(categoryName) {
            "general" -> {binding.filterDaily.background = ContextCompat.getDrawable(this.activity as MainActivity,R.drawable.button_gradient_bg2)}
            "love"   ->  {binding.filterLove.background = ContextCompat.getDrawable(this.activity as MainActivity,R.drawable.button_gradient_bg2)}
            "money"  ->  {binding.filterMoney.background = ContextCompat.getDrawable(this.activity as MainActivity,R.drawable.button_gradient_bg2)}
            "health" -> {binding.filterHealth.background = ContextCompat.getDrawable(this.activity as MainActivity,R.drawable.button_gradient_bg2)}
        }


        loadHoroscopeText()
        loadHoroscopeText()


        // Creates the shared database on first use under the name love-story-db;
        // allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing.
        if (AppDatabase.instance == null) {
            synchronized(AppDatabase::class) {
                AppDatabase.instance =
                        Room.databaseBuilder(
                                activity.applicationContext,
                                AppDatabase::class.java,
                                "love-story-db"
                        ).allowMainThreadQueries().build()
            }
        }
        val dataBase = AppDatabase.instance

        // The !! throws if instance is still null at this point.
        val horoscopeDao = dataBase!!.infoDayDao()

        horoscopeDao.currentLesson


        // The back listener takes an index and the activity, but not the fragment.
        binding.back
            .setOnClickListener(NavClickListener(1, activity))

        binding.astrologerQuestionBtn.setOnClickListener( ActionClickListener(this, activity,0))

    }

    /**
     * Puts the current category and period under the keys onViewCreated reads, so a fragment
     * opened with these arguments starts with the same selection.
     */
    fun openLoader( activity: MainActivity) {
        val bundle = Bundle()
        bundle.putString("TO_CATEGORY", category)
        bundle.putString("TO_PERIOD", period)
        activity.navigate(
            R.id.action_global_loaderFragment,
            bundle
        )
    }

    /**
     * Resolves the text for currentHoroscope.sign, the period group and selectedDate, and renders
     * it as HTML into contentThisHoroscope. It must run after onViewCreated sets currentHoroscope
     * and selectedDate, or the lateinit access throws.
     */
    fun loadHoroscopeText(){
        var periodName = period

        // This local period shadows the field. The three day choices share the stored period day
        // and differ only by date, so tomorrow queries day with the next day's date. Unknown
        // values give an empty period string.
        val period = when (periodName) {
            "yesterday","today","tomorrow" -> "day"
            "week"  -> "week"
            "month" -> "month"
            "year"  -> "year"
            else    -> ""
        }
        var horoscopeResult = ""
        val repository = currentHoroscope
        val date = selectedDate
        var categoryName = category
        // The key format is fixed and English, so the lookup string does not change with the
        // device locale. For example, day 5 of month 3 becomes 05.03 followed by the four-digit
        // year.
        val format: DateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH)
        AppLogger.log("getHoroscope: ${repository.sign} $period ${format.format(date)}")
        // Uses the repository's own database reference rather than AppDatabase.instance; !! throws
        // if it is null.
        val horoscopeDao = repository.database!!.horoscopeDao()
        val horoscope = horoscopeDao.findBySignPeriodDate(repository.sign, period, format.format(date))
        // When no row is found, or the category is outside the five cases, horoscopeResult stays
        // empty and the view is cleared.
        if (horoscope != null) {
            when (categoryName) {
                "career"   -> { horoscopeResult = horoscope.career.toString()   }
                "health"   -> { horoscopeResult = horoscope.health.toString()   }
                "general"  -> { horoscopeResult = horoscope.general.toString()  }
                "love"     -> { horoscopeResult = horoscope.love.toString()     }
                "money"    -> { horoscopeResult = horoscope.money.toString()    }
            }
        }else{
            AppLogger.log("not find in db")
        }

        // Plain text is set first and then replaced by the parsed spans below.
        binding.contentThisHoroscope.text = horoscopeResult
        val spanTxt = binding.contentThisHoroscope
        // HtmlCompat with legacy mode is used on API 24 and up; older versions use the
        // one-argument Html.fromHtml.
        val res: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            HtmlCompat.fromHtml(horoscopeResult, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(horoscopeResult)
        }
        // BufferType.SPANNABLE stores the text as a Spannable, so the HTML spans stay attached to
        // it.
        spanTxt.setText(
                res,
                TextView.BufferType.SPANNABLE)
    }
}
