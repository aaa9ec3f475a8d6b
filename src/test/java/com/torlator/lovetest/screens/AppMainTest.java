/*
 * Runs AppMain's onCreate twice under a German default locale. The test checks that onCreate
 * builds the database and analytics and stores the language code. It also checks that both change
 * flags are raised only when the stored code differs from the current one. The default locale is
 * restored after the test.
 */
package com.torlator.lovetest.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.torlator.lovetest.room.AppDatabase;

import data.horoscope.AppPrefs;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppMainTest {
    /**
     * Captured when the test object is built, before the test changes the default.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void startStoresLanguageAndFlagsOnlyWhenItChanges() {
        // A start after the device language changed from "xx".
        AppPrefs.putString("CURRENT_LOCALE_LANG", "xx");
        AppPrefs.putBoolean("CHANGE_LOCALE_LANG_HORO", false);
        AppPrefs.putBoolean("CHANGE_LOCALE_LANG_TIPS", false);
        Locale.setDefault(Locale.GERMAN);
        // onCreate is called again on the application that Robolectric has already started.
        RuntimeEnvironment.getApplication().onCreate();
        assertNotNull(AppDatabase.instance);
        assertNotNull(AppMain.Companion.getFirebaseAnalytics());
        // Locale.GERMAN's language code is "de", which replaces the stored "xx".
        assertEquals("de", AppPrefs.getString("CURRENT_LOCALE_LANG", ""));
        assertTrue(AppPrefs.getBoolean("CHANGE_LOCALE_LANG_HORO"));
        assertTrue(AppPrefs.getBoolean("CHANGE_LOCALE_LANG_TIPS"));

        // Once the flags are cleared, a second start on the same language leaves them alone.
        AppPrefs.putBoolean("CHANGE_LOCALE_LANG_HORO", false);
        AppPrefs.putBoolean("CHANGE_LOCALE_LANG_TIPS", false);
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("de", AppPrefs.getString("CURRENT_LOCALE_LANG", ""));
        // The stored "de" now matches the locale, so the cleared flags stay false.
        assertFalse(AppPrefs.getBoolean("CHANGE_LOCALE_LANG_HORO"));
        assertFalse(AppPrefs.getBoolean("CHANGE_LOCALE_LANG_TIPS"));
    }
}
