/*
 * Runs once at application start: it publishes itself as the static instance, builds the shared
 * Room database unless one already exists, and records the device language. When the language has
 * changed since the last run, it raises two flags in the preferences. It then starts Firebase
 * Analytics and Yandex Metrica. The Companion getter only works after onCreate has stored the
 * analytics instance.
 */
package com.torlator.lovetest.screens;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.torlator.lovetest.R;
import com.torlator.lovetest.room.AppDatabase;

import java.util.Locale;
import java.util.Objects;

import data.horoscope.AppPrefs;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AppMain extends Application {
    public static AppMain instance;
    public static FirebaseAnalytics firebaseAnalytics;

    @Override
    public final void onCreate() {
        super.onCreate();
        AppMain.instance = this;
        if (AppDatabase.instance == null) {
            synchronized (Reflection.getOrCreateKotlinClass(AppDatabase.class)) {
                // The database file is named "love-story-db" and is built from the application
                // context so that it is not tied to any one activity.
                RoomDatabase.Builder<AppDatabase> databaseBuilder = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "love-story-db");
                // This lets DAO calls run on the UI thread, which Room would otherwise reject with
                // an exception.
                databaseBuilder.allowMainThreadQueries();
                AppDatabase.instance = databaseBuilder.build();
            }
        }
        String locale = Locale.getDefault().getLanguage();
        SharedPreferences prefs = AppPrefs.prefs;
        String lastLocale = AppPrefs.getString("CURRENT_LOCALE_LANG", "");
        // Example: if the stored language is "en" and the device now reports "ru", then "ru" is
        // saved and both CHANGE_LOCALE_LANG flags become true. On the first run the stored default
        // differs from any non-empty language, so the flags are set then too.
        if (!Objects.equals(lastLocale, locale)) {
            AppPrefs.putString("CURRENT_LOCALE_LANG", locale);
            AppPrefs.putBoolean("CHANGE_LOCALE_LANG_HORO", true);
            AppPrefs.putBoolean("CHANGE_LOCALE_LANG_TIPS", true);
        }
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(this)");
        firebaseAnalytics = analytics;
        // The Metrica API key is read from the app_metric string resource.
        String app_metric = getString(R.string.app_metric);
        YandexMetricaConfig configMetric = YandexMetricaConfig.newConfigBuilder(app_metric).build();
        Intrinsics.checkNotNullExpressionValue(configMetric, "newConfigBuilder(getStri\u2026ring.app_metric)).build()");
        // Activity auto-tracking is switched on only after activate, once Metrica has been
        // configured.
        YandexMetrica.activate(getApplicationContext(), configMetric);
        YandexMetrica.enableActivityAutoTracking(this);
    }

    public static final class Companion {
        /**
         * Returns the instance stored by onCreate; if onCreate has not yet run, it throws an
         * UninitializedPropertyAccessException instead of returning null.
         */
        public static FirebaseAnalytics getFirebaseAnalytics() {
            FirebaseAnalytics analytics = AppMain.firebaseAnalytics;
            if (analytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                // This line is never reached, because the call above always throws.
                throw null;
            }
            return analytics;
        }
    }
}
