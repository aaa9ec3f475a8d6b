package app.click;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.o_2;

import com.yandex.metrica.YandexMetrica;
import com.torlator.lovetest.R;
import com.torlator.lovetest.screens.AppMain;
import com.torlator.lovetest.screens.main.HoroscopeFragment;
import com.torlator.lovetest.screens.main.MainActivity;
import com.torlator.lovetest.screens.main.QuestionTextFragment;

import java.util.HashMap;

import data.horoscope.AppPrefs;

/**
 * Shared listener: host must be a HoroscopeFragment for actions 0 to 2 and a QuestionTextFragment
 * for any other action. A mismatched pair fails at the cast.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final o_2 host;
    public final MainActivity activity;

    public ActionClickListener(o_2 fragment, MainActivity parentActivity, int i) {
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
                cb.g_2.f("this$0", horoscopeFragment);
                cb.g_2.f("$parentActivity", parentActivity);
                AppMain.Companion.get().a(new Bundle(), "astrologer_question_btn_click");
                YandexMetrica.reportEvent("astrologer_question_btn_click", new HashMap());
                x4.e_2.l("sendEvent - astrologer_question_btn_click");
                // Carries the fragment's current category and period to the question screen. The
                // "from_horoscopes" tag marks which entry point opened it.
                Bundle args = new Bundle();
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
                cb.g_2.f("this$0", horoscopeFragment);
                cb.g_2.f("$parentActivity", parentActivity2);
                // Only the period changes here. The category keeps its last value, and openLoader
                // reloads using both fields.
                horoscopeFragment.period = "week";
                horoscopeFragment.openLoader(parentActivity2);
                break;
            }
            case 2: {
                HoroscopeFragment horoscopeFragment = (HoroscopeFragment) host;
                MainActivity parentActivity3 = activity;
                defaultIndex = HoroscopeFragment.DEFAULT_INDEX;
                cb.g_2.f("this$0", horoscopeFragment);
                cb.g_2.f("$parentActivity", parentActivity3);
                // Only the category changes; the period stays as last chosen.
                horoscopeFragment.category = "love";
                horoscopeFragment.openLoader(parentActivity3);
                break;
            }
            default: {
                QuestionTextFragment questionFragment = (QuestionTextFragment) host;
                MainActivity parentActivity4 = activity;
                defaultIndex = QuestionTextFragment.INITIAL_INDEX;
                cb.g_2.f("this$0", questionFragment);
                cb.g_2.f("$parentActivity", parentActivity4);
                String str;
                // The stored test_ask_question value, read with 0 as its default, picks one of two
                // event names. Apart from that, both branches behave the same.
                if (AppPrefs.getInt(0, "test_ask_question") == 0) {
                    str = "result_ok_click_without_email";
                    AppMain.Companion.get().a(new Bundle(), "result_ok_click_without_email");
                    YandexMetrica.reportEvent("result_ok_click_without_email", new HashMap());
                    x4.e_2.l("sendEvent - " + str);
                } else {
                    str = "result_ok_click_with_email";
                    AppMain.Companion.get().a(new Bundle(), "result_ok_click_with_email");
                    YandexMetrica.reportEvent("result_ok_click_with_email", new HashMap());
                    x4.e_2.l("sendEvent - " + str);
                }
                // The redirect coroutine is handed off first. Navigation home then runs on this
                // same click, without waiting for the coroutine's result.
                u0.a_2.s(m4.a_2.t(questionFragment.t()), null, new OpenRedirectCoroutine(questionFragment, null), 3);
                int i = MainActivity.DEFAULT_VALUE;
                parentActivity4.navigate(R.id.action_global_homeFragment, null);
                break;
            }
        }
    }
}
