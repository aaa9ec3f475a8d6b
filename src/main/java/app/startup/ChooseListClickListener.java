/*
 * Handles clicks for four buttons, chosen by the action code given at construction together with
 * the object the click acts on. Codes 0, 1 and 2 treat that object as the sign-choice fragment:
 * each reports an event named after its sign to both analytics services and to the app log, stores
 * the sign under select_sign, then moves the fragment on to processing. Any other code treats the
 * object as a question-form host. It submits the host's question with the email only when the
 * email is non-empty and matches the standard email pattern, and shows an error otherwise.
 */
package app.startup;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.yandex.metrica.YandexMetrica;
import com.torlator.lovetest.R;
import com.torlator.lovetest.screens.AppMain;
import com.torlator.lovetest.screens.first.ChooseFromListSignFragment;

import kotlin.jvm.internal.Intrinsics;
import data.horoscope.AppPrefs;
import logging.AppLogger;
import questions.QuestionPagerAdapterHost;

import java.util.ArrayList;
import java.util.HashMap;

public final class ChooseListClickListener implements View.OnClickListener {
    // Selects which of the bundled click actions this listener performs
    public final int action;
    public final Object target;

    /**
     * The action picks the branch, and the target must have the type that branch casts to, or the
     * click throws ClassCastException.
     */
    public ChooseListClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ChooseFromListSignFragment fragment = (ChooseFromListSignFragment) this.target;
                int defaultValue = ChooseFromListSignFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppMain app = AppMain.instance;
                AppMain.Companion.getFirebaseAnalytics().logEvent("choose_sign_aries", new Bundle());
                YandexMetrica.reportEvent("choose_sign_aries", new HashMap());
                AppLogger.log("sendEvent - choose_sign_aries");
                SharedPreferences prefs = AppPrefs.prefs;
                // The sign is stored before navigating, so the preference is already written when
                // navigateToProcessing runs.
                AppPrefs.putString("select_sign", "aries");
                fragment.navigateToProcessing();
                return;
            }
            case 1: {
                ChooseFromListSignFragment fragment = (ChooseFromListSignFragment) this.target;
                int defaultValue = ChooseFromListSignFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppMain app = AppMain.instance;
                AppMain.Companion.getFirebaseAnalytics().logEvent("choose_sign_gemini", new Bundle());
                YandexMetrica.reportEvent("choose_sign_gemini", new HashMap());
                AppLogger.log("sendEvent - choose_sign_gemini");
                SharedPreferences prefs = AppPrefs.prefs;
                AppPrefs.putString("select_sign", "gemini");
                fragment.navigateToProcessing();
                return;
            }
            case 2: {
                ChooseFromListSignFragment fragment = (ChooseFromListSignFragment) this.target;
                int defaultValue = ChooseFromListSignFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppMain app = AppMain.instance;
                AppMain.Companion.getFirebaseAnalytics().logEvent("choose_sign_libra", new Bundle());
                YandexMetrica.reportEvent("choose_sign_libra", new HashMap());
                AppLogger.log("sendEvent - choose_sign_libra");
                SharedPreferences prefs = AppPrefs.prefs;
                AppPrefs.putString("select_sign", "libra");
                fragment.navigateToProcessing();
                return;
            }
            // Every action outside 0 to 2 lands here, for example 3 or -1.
            default: {
                QuestionPagerAdapterHost host = (QuestionPagerAdapterHost) this.target;
                ArrayList<Integer> ids = QuestionPagerAdapterHost.ids;
                Intrinsics.checkNotNullParameter(host, "this$0");
                String email = host.email;
                if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    host.presenter.submitForm(host.question, email);
                    return;
                }
                // Shows the email error string and submits nothing.
                host.presenter.showError(R.string.error_added_question_email);
                return;
            }
        }
    }
}
