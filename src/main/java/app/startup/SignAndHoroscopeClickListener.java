/*
 * Handles four buttons across two screens, picked by the action code passed with a fragment. Codes
 * 0, 1 and 2 treat the fragment as the sign-choice screen and select taurus, virgo or capricorn.
 * Each of these reports a choose_sign_ event to both analytics services and to the app log, stores
 * the sign under select_sign and moves to processing. Any other code treats the fragment as the
 * home screen, reports the read-horoscope button click the same way and navigates to the horoscope
 * destination through the fragment's navigation controller.
 */
package app.startup;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.yandex.metrica.YandexMetrica;
import com.torlator.lovetest.R;
import com.torlator.lovetest.screens.AppMain;
import com.torlator.lovetest.screens.first.ChooseFromListSignFragment;
import com.torlator.lovetest.screens.main.HomeFragment;

import kotlin.jvm.internal.Intrinsics;
import data.horoscope.AppPrefs;
import logging.AppLogger;
import views.ViewUtils;

import java.util.HashMap;

public final class SignAndHoroscopeClickListener implements View.OnClickListener {
    // Selects which button this listener handles
    public final int action;
    public final Fragment fragment;

    /**
     * The fragment's type has to match the action: codes 0 to 2 cast it to the sign-choice
     * fragment and every other code casts it to the home fragment, so a mismatch throws
     * ClassCastException at click time.
     */
    public SignAndHoroscopeClickListener(int i, Fragment fragment) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Fragment source = this.fragment;
        switch (action) {
            case 0: {
                ChooseFromListSignFragment signFragment = (ChooseFromListSignFragment) source;
                int defaultValue = ChooseFromListSignFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(signFragment, "this$0");
                AppMain app = AppMain.instance;
                AppMain.Companion.getFirebaseAnalytics().logEvent("choose_sign_taurus", new Bundle());
                YandexMetrica.reportEvent("choose_sign_taurus", new HashMap());
                AppLogger.log("sendEvent - choose_sign_taurus");
                SharedPreferences prefs = AppPrefs.prefs;
                // Stored before navigation, so the preference already holds the sign when
                // navigateToProcessing runs.
                AppPrefs.putString("select_sign", "taurus");
                signFragment.navigateToProcessing();
                return;
            }
            case 1: {
                ChooseFromListSignFragment signFragment = (ChooseFromListSignFragment) source;
                int defaultValue = ChooseFromListSignFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(signFragment, "this$0");
                AppMain app = AppMain.instance;
                AppMain.Companion.getFirebaseAnalytics().logEvent("choose_sign_virgo", new Bundle());
                YandexMetrica.reportEvent("choose_sign_virgo", new HashMap());
                AppLogger.log("sendEvent - choose_sign_virgo");
                SharedPreferences prefs = AppPrefs.prefs;
                AppPrefs.putString("select_sign", "virgo");
                signFragment.navigateToProcessing();
                return;
            }
            case 2: {
                ChooseFromListSignFragment signFragment = (ChooseFromListSignFragment) source;
                int defaultValue = ChooseFromListSignFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(signFragment, "this$0");
                AppMain app = AppMain.instance;
                AppMain.Companion.getFirebaseAnalytics().logEvent("choose_sign_capricorn", new Bundle());
                YandexMetrica.reportEvent("choose_sign_capricorn", new HashMap());
                AppLogger.log("sendEvent - choose_sign_capricorn");
                SharedPreferences prefs = AppPrefs.prefs;
                AppPrefs.putString("select_sign", "capricorn");
                signFragment.navigateToProcessing();
                return;
            }
            // Reached by any code outside 0 to 2, for example 3.
            default: {
                HomeFragment homeFragment = (HomeFragment) source;
                int defaultValue = HomeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                AppMain app = AppMain.instance;
                // Reported in the same order as the sign branches: the first analytics service,
                // then the second, then the app log; unlike those branches, nothing is stored in
                // preferences.
                AppMain.Companion.getFirebaseAnalytics().logEvent("read_horoscope_btn_click", new Bundle());
                YandexMetrica.reportEvent("read_horoscope_btn_click", new HashMap());
                AppLogger.log("sendEvent - read_horoscope_btn_click");
                // Passes no arguments to the horoscope destination.
                ViewUtils.findNavController(homeFragment).navigate(R.id.action_global_horoscopeFragment, null);
                return;
            }
        }
    }
}
