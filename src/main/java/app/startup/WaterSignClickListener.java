/*
 * Handles taps on three zodiac sign buttons of the sign-choice screen, chosen by the action code
 * given with the fragment: 0 selects aquarius, 1 selects cancer, and any other value selects
 * scorpio. Each branch reports choose_sign_ plus the sign to both analytics services and to the
 * app log, saves the sign under select_sign, then sends the fragment to processing.
 */
package app.startup;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.yandex.metrica.YandexMetrica;
import com.torlator.lovetest.screens.AppMain;
import com.torlator.lovetest.screens.first.ChooseFromListSignFragment;

import kotlin.jvm.internal.Intrinsics;
import data.horoscope.AppPrefs;
import logging.AppLogger;

import java.util.HashMap;

public final class WaterSignClickListener implements View.OnClickListener {
    // Selects which sign button this listener handles
    public final int action;
    public final ChooseFromListSignFragment fragment;

    /**
     * Takes the fragment first and the action second; every branch uses the same fragment.
     */
    public WaterSignClickListener(ChooseFromListSignFragment chooseFromListSignFragment, int i) {
        this.action = i;
        this.fragment = chooseFromListSignFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        ChooseFromListSignFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                int defaultValue = ChooseFromListSignFragment.DEFAULT_VALUE;
                // Fails on a null fragment before any event is reported or preference written.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppMain app = AppMain.instance;
                AppMain.Companion.getFirebaseAnalytics().logEvent("choose_sign_aquarius", new Bundle());
                YandexMetrica.reportEvent("choose_sign_aquarius", new HashMap());
                AppLogger.log("sendEvent - choose_sign_aquarius");
                SharedPreferences prefs = AppPrefs.prefs;
                // Saved ahead of navigation, so the value is in place when navigateToProcessing
                // runs.
                AppPrefs.putString("select_sign", "aquarius");
                fragment.navigateToProcessing();
                return;
            }
            case 1: {
                int defaultValue = ChooseFromListSignFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppMain app = AppMain.instance;
                // Same sequence as aquarius, with the cancer event and value.
                AppMain.Companion.getFirebaseAnalytics().logEvent("choose_sign_cancer", new Bundle());
                YandexMetrica.reportEvent("choose_sign_cancer", new HashMap());
                AppLogger.log("sendEvent - choose_sign_cancer");
                SharedPreferences prefs = AppPrefs.prefs;
                AppPrefs.putString("select_sign", "cancer");
                fragment.navigateToProcessing();
                return;
            }
            // Any code other than 0 or 1 lands here, so an unexpected value such as 7 also records
            // scorpio.
            default: {
                int defaultValue = ChooseFromListSignFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppMain app = AppMain.instance;
                AppMain.Companion.getFirebaseAnalytics().logEvent("choose_sign_scorpio", new Bundle());
                YandexMetrica.reportEvent("choose_sign_scorpio", new HashMap());
                AppLogger.log("sendEvent - choose_sign_scorpio");
                SharedPreferences prefs = AppPrefs.prefs;
                AppPrefs.putString("select_sign", "scorpio");
                fragment.navigateToProcessing();
                return;
            }
        }
    }
}
