/*
 * Handles taps on three zodiac sign buttons of the sign-choice screen, picked by the action code
 * given with the fragment. Action 0 selects pisces, 1 selects leo, and any other value selects
 * sagittarius. Each branch logs an event named choose_sign_ plus the sign to both analytics
 * services and to the app log. It then stores the sign under the select_sign preference and asks
 * the fragment to move to processing.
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

public final class PiscesLeoSagittariusClickListener implements View.OnClickListener {
    // Selects which sign button this listener handles
    public final int action;
    public final ChooseFromListSignFragment fragment;

    /**
     * The fragment comes first here, unlike the action-first constructor of the listener that
     * handles aries, gemini and libra.
     */
    public PiscesLeoSagittariusClickListener(ChooseFromListSignFragment chooseFromListSignFragment, int i) {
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
                // Checks the captured fragment, so a null one fails before any event is reported.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppMain app = AppMain.instance;
                AppMain.Companion.getFirebaseAnalytics().logEvent("choose_sign_pisces", new Bundle());
                YandexMetrica.reportEvent("choose_sign_pisces", new HashMap());
                AppLogger.log("sendEvent - choose_sign_pisces");
                SharedPreferences prefs = AppPrefs.prefs;
                // Written before navigating, so the chosen sign is already stored when
                // navigateToProcessing runs.
                AppPrefs.putString("select_sign", "pisces");
                fragment.navigateToProcessing();
                return;
            }
            case 1: {
                int defaultValue = ChooseFromListSignFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppMain app = AppMain.instance;
                AppMain.Companion.getFirebaseAnalytics().logEvent("choose_sign_leo", new Bundle());
                YandexMetrica.reportEvent("choose_sign_leo", new HashMap());
                AppLogger.log("sendEvent - choose_sign_leo");
                SharedPreferences prefs = AppPrefs.prefs;
                AppPrefs.putString("select_sign", "leo");
                fragment.navigateToProcessing();
                return;
            }
            // Any code other than 0 or 1, such as 2 or an unexpected 5, records sagittarius.
            default: {
                int defaultValue = ChooseFromListSignFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppMain app = AppMain.instance;
                AppMain.Companion.getFirebaseAnalytics().logEvent("choose_sign_sagittarius", new Bundle());
                YandexMetrica.reportEvent("choose_sign_sagittarius", new HashMap());
                AppLogger.log("sendEvent - choose_sign_sagittarius");
                SharedPreferences prefs = AppPrefs.prefs;
                AppPrefs.putString("select_sign", "sagittarius");
                fragment.navigateToProcessing();
                return;
            }
        }
    }
}
