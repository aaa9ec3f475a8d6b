package com.torlator.lovetest.screens;

import android.app.Application;
import android.content.SharedPreferences;

import cb.g_2;
import cb.q_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.torlator.lovetest.R;
import com.torlator.lovetest.room.AppDatabase;

import app.db.s_2;
import app.db.v;

import g6.d;

import java.util.Objects;

import data.horoscope.AppPrefs;

import qa.i_2;

public final class AppMain extends Application {
    public static AppMain instance;
    public static FirebaseAnalytics firebaseAnalytics;

    @Override
    public final void onCreate() {
        super.onCreate();
        AppMain.instance = this;
        // Builds the database file "love-story-db" on app start when no instance exists yet. Later
        // code reads AppDatabase.instance.
        if (AppDatabase.instance == null) {
            synchronized (q_2.a(AppDatabase.class)) {
                v.a_2 databaseBuilder = s_2.a(getApplicationContext(), AppDatabase.class, "love-story-db");
                databaseBuilder.h = true;
                AppDatabase.instance = (AppDatabase) databaseBuilder.b();
                i_2 unit = i_2.a;
            }
        }
        String locale = g6.a_2.w();
        SharedPreferences prefs = AppPrefs.prefs;
        // The stored value defaults to "" when nothing has been saved yet.
        String lastLocale = AppPrefs.getString("CURRENT_LOCALE_LANG", "");
        // On a locale change, the new locale is saved and both CHANGE_LOCALE_LANG flags are set to
        // true for horoscope and tips.
        if (!Objects.equals(lastLocale, locale)) {
            AppPrefs.putString2("CURRENT_LOCALE_LANG", locale);
            AppPrefs.putBoolean2("CHANGE_LOCALE_LANG_HORO", true);
            AppPrefs.putBoolean2("CHANGE_LOCALE_LANG_TIPS", true);
        }
        d.e(this);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        g_2.e("getInstance(this)", analytics);
        // Must be set before anything calls Companion.getFirebaseAnalytics.
        firebaseAnalytics = analytics;
        // The metrics key comes from the app_metric string resource.
        String app_metric = getString(R.string.app_metric);
        YandexMetricaConfig configMetric = YandexMetricaConfig.newConfigBuilder(app_metric).build();
        g_2.e("newConfigBuilder(getStri\u2026ring.app_metric)).build()", configMetric);
        YandexMetrica.activate(getApplicationContext(), configMetric);
        YandexMetrica.enableActivityAutoTracking(this);
    }

    public static final class Companion {
        /**
         * Never returns null. Instead, it fails when onCreate has not assigned the analytics
         * instance yet.
         */
        public static FirebaseAnalytics getFirebaseAnalytics() {
            FirebaseAnalytics analytics = AppMain.firebaseAnalytics;
            if (analytics == null) {
                g_2.m("firebaseAnalytics");
                throw null;
            }
            return analytics;
        }
    }
}
