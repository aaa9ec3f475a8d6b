/*
 * Handles three kinds of click. Code 0 reports "astrologer_question_btn_click" and navigates to
 * the question screen, code 1 reports the horoscope back-arrow event and navigates home, and any
 * other code dismisses a dialog. Unlike the horoscope path in ActionClickListener, the question
 * navigation here passes null arguments, so no category, period or source marker reaches the
 * destination.
 */
package app.click;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.yandex.metrica.YandexMetrica;
import com.torlator.lovetest.R;
import com.torlator.lovetest.screens.AppMain;
import com.torlator.lovetest.screens.main.HomeFragment;
import com.torlator.lovetest.screens.main.HoroscopeFragment;
import com.torlator.lovetest.screens.main.MainActivity;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;

/**
 * One listener serves several buttons. action picks the branch, and target must match it: a
 * MainActivity for 0 and 1, a DialogFragment for anything else.
 */
public final class NavClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Typed as Object because it holds either an activity or a dialog, depending on action; each
     * branch casts it.
     */
    public final Object target;

    public NavClickListener(int i, Object target) {
        this.action = i;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int defaultValue;
        // Any action other than 0 or 1 goes to the default branch. If target is then not a DialogFragment,
        // the cast fails with ClassCastException.
        switch (action) {
            case 0: {
                MainActivity parentActivity = (MainActivity) target;
                int homeIndex = HomeFragment.HOME_INDEX;
                // A null target passes the cast and then throws here; in the default branch, a
                // null target throws NullPointerException on dismiss.
                Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                // The same event name goes to Firebase Analytics, AppMetrica and the app log.
                AppMain.Companion.getFirebaseAnalytics().logEvent("astrologer_question_btn_click", new Bundle());
                YandexMetrica.reportEvent("astrologer_question_btn_click", new HashMap());
                AppLogger.log("sendEvent - astrologer_question_btn_click");
                defaultValue = MainActivity.DEFAULT_VALUE;
                // Null arguments mean the question screen opens without a preselected category or
                // period.
                parentActivity.navigate(R.id.action_global_questionTextFragment, null);
                break;
            }
            case 1: {
                MainActivity parentActivity2 = (MainActivity) target;
                int defaultIndex = HoroscopeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(parentActivity2, "$parentActivity");
                // The back-arrow event is reported before leaving, then navigation goes to the
                // home destination with no arguments.
                AppMain.Companion.getFirebaseAnalytics().logEvent("horoscope_screen_back_arrow_click", new Bundle());
                YandexMetrica.reportEvent("horoscope_screen_back_arrow_click", new HashMap());
                AppLogger.log("sendEvent - horoscope_screen_back_arrow_click");
                int i = MainActivity.DEFAULT_VALUE;
                parentActivity2.navigate(R.id.action_global_homeFragment, null);
                break;
            }
            default: {
                ((DialogFragment) target).dismiss();
                break;
            }
        }
    }
}
