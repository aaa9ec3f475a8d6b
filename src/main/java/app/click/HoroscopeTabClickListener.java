/*
 * Dispatches a click by an action code fixed at construction. Code 0 sets a HoroscopeFragment's
 * period to "tomorrow" and code 1 sets its category to "general", and both then call openLoader
 * with the activity. Any other code casts host to QuestionTextFragment, reports
 * "question_astrologer_back_click" to Firebase Analytics, AppMetrica and the app log, and then
 * calls goBack. Because host is a plain Fragment, pairing a code with the wrong fragment type
 * throws ClassCastException at the cast.
 */
package app.click;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.yandex.metrica.YandexMetrica;
import com.torlator.lovetest.screens.AppMain;
import com.torlator.lovetest.screens.main.HoroscopeFragment;
import com.torlator.lovetest.screens.main.MainActivity;
import com.torlator.lovetest.screens.main.QuestionTextFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;

public final class HoroscopeTabClickListener implements View.OnClickListener {
    /**
     * Values other than 0 and 1, such as 2, take the back-click branch, which needs a
     * QuestionTextFragment host.
     */
    public final int action;
    /**
     * Typed as Fragment because it holds either a HoroscopeFragment or a QuestionTextFragment,
     * depending on action.
     */
    public final Fragment host;
    public final MainActivity activity;

    public HoroscopeTabClickListener(Fragment fragment, MainActivity parentActivity, int i) {
        this.action = i;
        this.host = fragment;
        this.activity = parentActivity;
    }

    @Override
    public final void onClick(View v) {
        int defaultIndex;
        switch (action) {
            case 0: {
                HoroscopeFragment horoscopeFragment = (HoroscopeFragment) host;
                MainActivity parentActivity = activity;
                defaultIndex = HoroscopeFragment.DEFAULT_INDEX;
                // These checks run after the cast, so a null host passes the cast and then throws
                // here.
                Intrinsics.checkNotNullParameter(horoscopeFragment, "this$0");
                Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                // Only the period changes, and the current category is kept for the reload.
                horoscopeFragment.period = "tomorrow";
                horoscopeFragment.openLoader(parentActivity);
                break;
            }
            case 1: {
                HoroscopeFragment horoscopeFragment = (HoroscopeFragment) host;
                MainActivity parentActivity2 = activity;
                defaultIndex = HoroscopeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(horoscopeFragment, "this$0");
                Intrinsics.checkNotNullParameter(parentActivity2, "$parentActivity");
                // Only the category changes; the period from an earlier click remains.
                horoscopeFragment.category = "general";
                horoscopeFragment.openLoader(parentActivity2);
                break;
            }
            default: {
                QuestionTextFragment questionFragment = (QuestionTextFragment) host;
                MainActivity parentActivity3 = activity;
                defaultIndex = QuestionTextFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(questionFragment, "this$0");
                Intrinsics.checkNotNullParameter(parentActivity3, "$parentActivity");
                // The event is reported before goBack runs, so it is recorded whatever goBack then
                // does.
                AppMain.Companion.getFirebaseAnalytics().logEvent("question_astrologer_back_click", new Bundle());
                YandexMetrica.reportEvent("question_astrologer_back_click", new HashMap());
                AppLogger.log("sendEvent - question_astrologer_back_click");
                questionFragment.goBack(parentActivity3);
                break;
            }
        }
    }
}
