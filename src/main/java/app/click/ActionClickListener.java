/*
 * Routes a click to one of four behaviours picked by the action code fixed at construction. Codes
 * 0 to 2 treat host as a HoroscopeFragment. Code 0 reports an event and opens the question screen
 * with the fragment's current category and period. Code 1 sets the period to "week" and code 2
 * sets the category to "love", and both then call openLoader. Any other code treats host as a
 * QuestionTextFragment: it reports one of two events depending on a stored preference, launches
 * OpenRedirectCoroutine and navigates home. If host's type does not match the code, the cast
 * throws ClassCastException.
 */
package app.click;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.yandex.metrica.YandexMetrica;
import com.torlator.lovetest.R;
import com.torlator.lovetest.screens.AppMain;
import com.torlator.lovetest.screens.main.HoroscopeFragment;
import com.torlator.lovetest.screens.main.MainActivity;
import com.torlator.lovetest.screens.main.QuestionTextFragment;

import java.util.HashMap;

import data.horoscope.AppPrefs;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import logging.AppLogger;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, so one class can serve several buttons; any value other than
     * 0, 1 or 2, such as 3 or -1, takes the question-screen branch.
     */
    public final int action;
    /**
     * Typed as Fragment because it holds either a HoroscopeFragment (codes 0 to 2) or a
     * QuestionTextFragment (any other code); onClick casts it to the matching type.
     */
    public final Fragment host;
    /**
     * Passed on to navigate or openLoader, so it must be the activity that hosts the fragment's
     * navigation.
     */
    public final MainActivity activity;

    public ActionClickListener(Fragment fragment, MainActivity parentActivity, int i) {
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
                // These checks throw before any event is sent or state is changed if the fragment
                // or activity is null.
                Intrinsics.checkNotNullParameter(horoscopeFragment, "this$0");
                Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                // The same event name goes to Firebase Analytics, AppMetrica and the app log, so
                // the three stay in step.
                AppMain.Companion.getFirebaseAnalytics().logEvent("astrologer_question_btn_click", new Bundle());
                YandexMetrica.reportEvent("astrologer_question_btn_click", new HashMap());
                AppLogger.log("sendEvent - astrologer_question_btn_click");
                Bundle args = new Bundle();
                // The destination receives the horoscope selection the user was viewing, plus a
                // source marker of "from_horoscopes".
                args.putString("TO_CATEGORY", horoscopeFragment.category);
                args.putString("TO_PERIOD", horoscopeFragment.period);
                args.putString("question_astrologer_screen_from", "from_horoscopes");
                parentActivity.navigate(R.id.action_global_questionTextFragment, args);
                break;
            }
            case 1: {
                HoroscopeFragment horoscopeFragment = (HoroscopeFragment) host;
                MainActivity parentActivity2 = activity;
                defaultIndex = HoroscopeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(horoscopeFragment, "this$0");
                Intrinsics.checkNotNullParameter(parentActivity2, "$parentActivity");
                // Only the period changes and the category keeps its earlier value; openLoader is
                // then called with the activity so it acts on the new combination.
                horoscopeFragment.period = "week";
                horoscopeFragment.openLoader(parentActivity2);
                break;
            }
            case 2: {
                HoroscopeFragment horoscopeFragment = (HoroscopeFragment) host;
                MainActivity parentActivity3 = activity;
                defaultIndex = HoroscopeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(horoscopeFragment, "this$0");
                Intrinsics.checkNotNullParameter(parentActivity3, "$parentActivity");
                // Mirrors case 1, but here the category changes and the period is kept.
                horoscopeFragment.category = "love";
                horoscopeFragment.openLoader(parentActivity3);
                break;
            }
            default: {
                QuestionTextFragment questionFragment = (QuestionTextFragment) host;
                MainActivity parentActivity4 = activity;
                defaultIndex = QuestionTextFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(questionFragment, "this$0");
                Intrinsics.checkNotNullParameter(parentActivity4, "$parentActivity");
                String str;
                // A stored value of exactly 0 selects the without-email event, and any other value
                // selects the with-email event.
                if (AppPrefs.getInt(0, "test_ask_question") == 0) {
                    str = "result_ok_click_without_email";
                    AppMain.Companion.getFirebaseAnalytics().logEvent("result_ok_click_without_email", new Bundle());
                    YandexMetrica.reportEvent("result_ok_click_without_email", new HashMap());
                    AppLogger.log("sendEvent - " + str);
                } else {
                    str = "result_ok_click_with_email";
                    AppMain.Companion.getFirebaseAnalytics().logEvent("result_ok_click_with_email", new Bundle());
                    YandexMetrica.reportEvent("result_ok_click_with_email", new HashMap());
                    AppLogger.log("sendEvent - " + str);
                }
                // The coroutine is bound to the fragment's view lifecycle scope, so this must run
                // while the view exists; getViewLifecycleOwner throws IllegalStateException when
                // there is no view.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(questionFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenRedirectCoroutine(questionFragment, null));
                int i = MainActivity.DEFAULT_VALUE;
                // Navigation home happens after the redirect coroutine has been launched, and it
                // passes no arguments.
                parentActivity4.navigate(R.id.action_global_homeFragment, null);
                break;
            }
        }
    }
}
