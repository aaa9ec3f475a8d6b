/*
 * Exercises MainActivity's home, loader and horoscope screens against leo horoscopes that the
 * @Before method stores for six periods. Tests click buttons by id and let navigation run, either
 * with settle, which runs pending transactions only, or with a looper idle, which also lets the
 * loader finish. They then read texts by view id. The tests cover the tip and match display,
 * period and category switching, the sign icon, the start of the week in a locale whose week
 * starts today, and back handling.
 */
package com.torlator.lovetest.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.torlator.lovetest.R;
import com.torlator.lovetest.room.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.horoscope.db.HoroscopeTable;
import data.horoscope.AppPrefs;
import data.horoscope.DatabaseProvider;
import tipsdb.TipEntity;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    /**
     * Order matters: the first three map to daily rows one day apart, and the rest to week, month
     * and year rows.
     */
    static final String[] PERIODS = {"yesterday", "today", "tomorrow", "week", "month", "year"};

    static Fragment current(MainActivity activity) {
        return host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static NavHostFragment host(MainActivity activity) {
        // Assumes the NavHostFragment is the activity's first fragment.
        return (NavHostFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** Runs pending navigation without idling the looper, where the spinning loader would run to its end. */
    static void settle(MainActivity activity) {
        host(activity).getChildFragmentManager().executePendingTransactions();
    }

    static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Stores a leo horoscope for each period, keyed by the date the horoscope screen looks up, in the current language. */
    @Before
    public void storeHoroscopes() {
        AppPrefs.putString("select_sign", "leo");
        AppPrefs.putBoolean("CHANGE_LOCALE_LANG_HORO", false);
        // A fresh database for this test's application, as the app builds it.
        AppDatabase.instance = null;
        // The tests later read AppDatabase.instance, which building this provider is relied on to
        // fill.
        AppDatabase database = new DatabaseProvider().database;
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
        for (int i = 0; i < PERIODS.length; i++) {
            // A new Calendar each round, starting from the current moment.
            Calendar calendar = Calendar.getInstance();
            if (i < 3) {
                // Rounds 0, 1 and 2 add -1, 0 and +1 days: yesterday, today and tomorrow.
                calendar.add(Calendar.DAY_OF_YEAR, i - 1);
            } else if (i == 3) {
                // The Monday of the current Monday-first week; on a Wednesday, for example, that
                // is two days earlier.
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            } else {
                // The month row is dated the first of the current month, and the year row the
                // first of January (month 0).
                calendar.set(calendar.get(Calendar.YEAR), i == 4 ? calendar.get(Calendar.MONTH) : 0, 1);
            }
            // The three daily rows share the period "day"; the others use their own name.
            String period = i < 3 ? "day" : PERIODS[i];
            String p = PERIODS[i];
            // Ids 1 to 6 and dateAt now. Each text ends with its period, such as "general week",
            // and the love text wraps "love" in a bold tag, which must not appear in what the
            // screen shows.
            database.horoscopeDao().insertHoroscope(new HoroscopeTable(i + 1, "leo", period, format.format(calendar.getTime()),
                    System.currentTimeMillis(), "general " + p, "<b>love</b> " + p, "money " + p, "health " + p, "career " + p, "en"));
        }
    }

    @Test
    public void homeShowsTipSignAndTheSameMatchAllDay() {
        // A single stored tip, so the home screen can only show this one.
        AppDatabase.instance.tipDao().insert(new TipEntity(1, 0, "Trust the stars", ""));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(current(activity) instanceof HomeFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tipContainer).getVisibility());
        assertEquals("Trust the stars", text(activity, R.id.todayTipBody));
        assertEquals("Leo", text(activity, R.id.nameSign));
        // The three match names joined; a second build of the activity must show the same ones, so
        // they do not change between builds.
        String match = text(activity, R.id.nameSignLove) + text(activity, R.id.nameSignFriendship) + text(activity, R.id.nameSignCareer);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(match, text(again, R.id.nameSignLove) + text(again, R.id.nameSignFriendship) + text(again, R.id.nameSignCareer));
        assertEquals("Trust the stars", text(again, R.id.todayTipBody));
    }

    @Test
    public void horoscopeShowsStoredTextForEachPeriodAndCategoryThroughTheLoader() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.readHoroscopeBtn).performClick();
        // Without a period click, the horoscope screen opens on today's row.
        idle(0);
        assertEquals("general today", text(activity, R.id.contentThisHoroscope));
        int[] periodButtons = {R.id.yesterdayBtn, R.id.todayBtn, R.id.tomorrowBtn, R.id.weeklyBtn, R.id.monthlyBtn, R.id.yearBtn};
        for (int i = 0; i < PERIODS.length; i++) {
            activity.findViewById(periodButtons[i]).performClick();
            // The loader is seen here only because settle does not idle the looper; the idle that
            // follows lets it finish.
            settle(activity);
            assertTrue(current(activity) instanceof LoaderFragment);
            idle(0);
            assertTrue(current(activity) instanceof HoroscopeFragment);
            assertEquals("general " + PERIODS[i], text(activity, R.id.contentThisHoroscope));
        }
        // The year button was clicked last, so each expected text ends in " year"; filterDaily
        // maps to the "general" category.
        int[] categoryButtons = {R.id.filterLove, R.id.filterMoney, R.id.filterHealth, R.id.filterDaily};
        String[] categories = {"love", "money", "health", "general"};
        for (int i = 0; i < categories.length; i++) {
            activity.findViewById(categoryButtons[i]).performClick();
            idle(0);
            HoroscopeFragment horoscope = (HoroscopeFragment) current(activity);
            assertEquals(categories[i], horoscope.category);
            // For love this is "love year", with the bold tag no longer in the text.
            assertEquals(categories[i] + " year", text(activity, R.id.contentThisHoroscope));
        }
    }

    @Test
    public void horoscopeShowsTheChosenSignsIcon() {
        AppPrefs.putString("select_sign", "scorpio");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.readHoroscopeBtn).performClick();
        idle(0);
        assertEquals("Scorpio", text(activity, R.id.nameSign));
        ImageView icon = activity.findViewById(R.id.signIcon);
        // getCreatedFromResId shows which drawable resource the icon was loaded from.
        assertEquals(R.drawable.icon_scorpio, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /** A week that starts today, as a Sunday-first locale's does on a Sunday. */
    @Test
    public void weekStartsOnMondayInALocaleWhoseWeekStartsToday() {
        Locale locale = Locale.getDefault();
        String[] days = {"sun", "mon", "tue", "wed", "thu", "fri", "sat"};
        // Adds the Unicode "fw" first-weekday extension set to today's weekday; DAY_OF_WEEK runs 1
        // to 7, so on a Tuesday (3) the tag ends in "-tue".
        Locale.setDefault(Locale.forLanguageTag("en-US-u-fw-" + days[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1]));
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            activity.findViewById(R.id.readHoroscopeBtn).performClick();
            idle(0);
            activity.findViewById(R.id.weeklyBtn).performClick();
            idle(0);
            // The week row was stored under the Monday of a Monday-first week, so it is found only
            // if the screen starts the week on Monday rather than on the locale's first day.
            assertEquals("general week", text(activity, R.id.contentThisHoroscope));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void backFollowsMainBackCallback() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.readHoroscopeBtn).performClick();
        idle(0);
        activity.findViewById(R.id.weeklyBtn).performClick();
        settle(activity);
        // Back from a horoscope reached through a period button passes through the loader again.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle(activity);
        assertTrue(current(activity) instanceof LoaderFragment);
        idle(0);
        assertTrue(current(activity) instanceof HoroscopeFragment);
        // The next back returns home, and back from home finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(0);
        assertTrue(current(activity) instanceof HomeFragment);
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
