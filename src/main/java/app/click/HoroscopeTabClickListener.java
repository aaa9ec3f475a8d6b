package app.click;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.o_2;

import com.yandex.metrica.YandexMetrica;
import com.torlator.lovetest.screens.AppMain;
import com.torlator.lovetest.screens.main.HoroscopeFragment;
import com.torlator.lovetest.screens.main.MainActivity;
import com.torlator.lovetest.screens.main.QuestionTextFragment;

import java.util.HashMap;

/**
 * host must be a HoroscopeFragment for actions 0 and 1 and a QuestionTextFragment for any other
 * action. A mismatched pair fails at the cast with ClassCastException.
 */
public final class HoroscopeTabClickListener implements View.OnClickListener {
    public final int action;
    public final o_2 host;
    public final MainActivity activity;

    public HoroscopeTabClickListener(o_2 fragment, MainActivity parentActivity, int i) {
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
                // Sets only the period. The category is kept, and openLoader reloads using both
                // fields.
                horoscopeFragment.period = "tomorrow";
                horoscopeFragment.openLoader(parentActivity);
                break;
            }
            case 1: {
                HoroscopeFragment horoscopeFragment = (HoroscopeFragment) host;
                MainActivity parentActivity2 = activity;
                defaultIndex = HoroscopeFragment.DEFAULT_INDEX;
                cb.g_2.f("this$0", horoscopeFragment);
                cb.g_2.f("$parentActivity", parentActivity2);
                // Switching to the general category keeps the current period.
                horoscopeFragment.category = "general";
                horoscopeFragment.openLoader(parentActivity2);
                break;
            }
            default: {
                QuestionTextFragment questionFragment = (QuestionTextFragment) host;
                MainActivity parentActivity3 = activity;
                defaultIndex = QuestionTextFragment.INITIAL_INDEX;
                cb.g_2.f("this$0", questionFragment);
                cb.g_2.f("$parentActivity", parentActivity3);
                // The back click is reported before goBack runs, so the event is sent before the
                // screen is left.
                AppMain.Companion.get().a(new Bundle(), "question_astrologer_back_click");
                YandexMetrica.reportEvent("question_astrologer_back_click", new HashMap());
                x4.e_2.l("sendEvent - question_astrologer_back_click");
                questionFragment.goBack(parentActivity3);
                break;
            }
        }
    }
}
