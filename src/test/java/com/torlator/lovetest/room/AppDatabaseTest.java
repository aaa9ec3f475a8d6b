/*
 * Exercises the DAOs of the shared AppDatabase. For horoscopes it covers lookups by sign, period
 * and date or by id, counting rows newer than a dateAt, deleting all rows and inserting a
 * duplicate id. For tips it covers insert, count, date stamping, random draw and delete. It also
 * covers the info-day current lesson. After each test the database is closed and the static
 * instance cleared.
 */
package com.torlator.lovetest.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.horoscope.db.HoroscopeDao;
import app.horoscope.db.HoroscopeTable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tip.TipDao;
import tipsdb.TipEntity;

/** Runs through AppDatabase.instance, which AppMain builds when Robolectric starts the app. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * Both fields are read when the test object is built, so they use whatever instance exists at
     * that moment.
     */
    private final AppDatabase db = AppDatabase.instance;
    private final HoroscopeDao horoscopes = db.horoscopeDao();

    @After
    public void closeDatabase() {
        db.close();
        // Cleared so the closed database is no longer reachable through the static.
        AppDatabase.instance = null;
    }

    /**
     * Every row has period "day" and language "en", and one column derived from the id, such as
     * g7. The equality checks compare a newly built row with the stored one, so they rely on
     * HoroscopeTable's equals comparing values.
     */
    private static HoroscopeTable row(long id, String sign, String date, long dateAt) {
        return new HoroscopeTable(id, sign, "day", date, dateAt, "g" + id, "l", "m", "h", "c", "en");
    }

    @Test
    public void horoscopeIsFoundBySignPeriodDateAndById() {
        horoscopes.insertHoroscope(row(7, "leo", "01.02.2024", 100));
        horoscopes.insertHoroscope(row(8, "leo", "02.02.2024", 200));
        // Row 8 has the same sign and period, so only the date string picks row 7.
        assertEquals(row(7, "leo", "01.02.2024", 100), horoscopes.findBySignPeriodDate("leo", "day", "01.02.2024"));
        assertEquals(row(8, "leo", "02.02.2024", 200), horoscopes.findById(8));
        // A period with no rows gives null, not an exception.
        assertNull(horoscopes.findBySignPeriodDate("leo", "week", "01.02.2024"));
    }

    @Test
    public void countNewerThanCountsOnlyStrictlyNewerRows() {
        horoscopes.insertHoroscope(row(1, "leo", "a", 100));
        horoscopes.insertHoroscope(row(2, "leo", "b", 200));
        horoscopes.insertHoroscope(row(3, "leo", "c", 300));
        horoscopes.insertHoroscope(row(4, "aries", "c", 300));
        // The leo rows have dateAt 100, 200 and 300. Only 300 is strictly greater than 200, giving
        // 1, and the aries row at 300 is left out by its sign.
        assertEquals(1, horoscopes.countNewerThan("leo", "day", 200));
        // With no leo "week" rows the count is 0 even at threshold 0.
        assertEquals(0, horoscopes.countNewerThan("leo", "week", 0));
    }

    @Test
    public void deleteAllEmptiesTheTable() {
        horoscopes.insertHoroscope(row(1, "leo", "a", 100));
        horoscopes.deleteAll();
        assertNull(horoscopes.findById(1));
        assertEquals(0, horoscopes.countNewerThan("leo", "day", 0));
    }

    @Test
    public void secondInsertOfSameIdIsIgnored() {
        horoscopes.insertHoroscope(row(5, "leo", "a", 100));
        // The same id 5 with other values: the stored row keeps the first values, so this insert
        // is ignored rather than replacing the row.
        horoscopes.insertHoroscope(row(5, "virgo", "b", 900));
        assertEquals(row(5, "leo", "a", 100), horoscopes.findById(5));
    }

    @Test
    public void tipsAreInsertedCountedStampedDrawnAndDeleted() {
        TipDao tips = db.tipDao();
        // Both tips pass id 0; the ids returned differ and grow, as the assertion below requires.
        long first = tips.insert(new TipEntity(0L, 0L, "tip one", ""));
        long second = tips.insert(new TipEntity(0L, 0L, "tip two", ""));
        assertTrue(second > first);
        assertEquals(2, tips.count());
        assertNull(tips.getTipByDate("03.04.2024"));
        // Stamps only the second tip, which getTipByDate then finds by that date string.
        tips.updateTipDate(second, 1712102400000L, "03.04.2024");
        TipEntity stamped = tips.getTipByDate("03.04.2024");
        assertEquals("tip two", stamped.text);
        assertEquals(1712102400000L, stamped.dateAt);
        // Either tip may be drawn, so only their shared prefix is checked.
        assertTrue(tips.getRandomTip().text.startsWith("tip "));
        tips.deleteAll();
        assertEquals(0, tips.count());
        assertNull(tips.getRandomTip());
    }

    @Test
    public void currentLessonIsNewestInfoDayOrNull() {
        assertNull(db.infoDayDao().getCurrentLesson());
        // Raw SQL through the open helper; only date, date_at and is_open_horoscope vary, and the
        // six other flags are 0.
        String insert = "INSERT INTO infoday (date, date_at, is_open_horoscope, is_open_affirmation_love, is_open_affirmation_wealth,"
                + " is_open_affirmation_health, is_open_ritual_love, is_open_ritual_wealth, is_open_ritual_health) VALUES (?, ?, ?, 0, 0, 0, 0, 0, 0)";
        db.getOpenHelper().getWritableDatabase().execSQL(insert, new Object[] {"02.01", 200, 1});
        db.getOpenHelper().getWritableDatabase().execSQL(insert, new Object[] {"01.01", 100, 0});
        // The later-inserted row with date_at 100 is not returned, so insertion order does not
        // decide which row counts as current.
        assertEquals("02.01", db.infoDayDao().getCurrentLesson().date);
        // The stored 1 in is_open_horoscope reads back as true.
        assertTrue(db.infoDayDao().getCurrentLesson().isOpenHoroscope);
    }
}
