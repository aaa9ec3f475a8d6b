/*
 * Static wrapper over one private SharedPreferences file, named after the app package plus a
 * "_pref" suffix and opened once when the class is first used. Reads return the given default when
 * a key is absent; getBoolean's default is false. Writes go through apply, which updates memory at
 * once and saves to disk in the background.
 */
package data.horoscope;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlator.lovetest.screens.AppMain;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class AppPrefs {
    public static final SharedPreferences prefs;

    static {
        // AppMain.instance must be set before this class is first touched. Otherwise class
        // initialization fails with the Kotlin uninitialized-property exception, and every later
        // use of the class fails too.
        Context appContext = AppMain.instance;
        if(appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        StringBuilder nameBuilder = new StringBuilder();
        Context packageContext = AppMain.instance;
        if(packageContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        prefs = appContext.getSharedPreferences(nameBuilder.append(packageContext.getPackageName()).append("_pref").toString(), 0);
    }

    public static boolean getBoolean(String key) {
        return AppPrefs.prefs.getBoolean(key, false);
    }

    /**
     * Takes the default before the key, unlike getString.
     */
    public static int getInt(int defaultValue, String key) {
        return AppPrefs.prefs.getInt(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(defaultValue, "default");
        // String.valueOf makes the result a non-null String; the default is itself checked for
        // null first.
        return String.valueOf(AppPrefs.prefs.getString(key, defaultValue));
    }

    /**
     * Returns the start of today, midnight in the default time zone, as epoch milliseconds.
     */
    public static long getTodayMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        return calendar.getTimeInMillis();
    }

    public static void putBoolean(String key, boolean value) {
        AppPrefs.prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Takes the value before the key, mirroring getInt.
     */
    public static void putInt(int value, String key) {
        AppPrefs.prefs.edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        AppPrefs.prefs.edit().putString(key, value).apply();
    }
}
