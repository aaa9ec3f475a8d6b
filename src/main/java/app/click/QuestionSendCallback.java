package app.click;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.yandex.metrica.YandexMetrica;
import com.torlator.lovetest.R;
import com.torlator.lovetest.screens.AppMain;
import com.torlator.lovetest.screens.main.QuestionTextFragment;

import java.util.HashMap;

import network.SendResponse;

/**
 * Handles the send-question result for one fragment. onError ignores the throwable, so only a
 * returned non-successful status reaches the user.
 */
public final class QuestionSendCallback extends ma.a_2 {
    public final QuestionTextFragment fragment;

    public QuestionSendCallback(QuestionTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(Throwable e) {
        cb.g_2.f("e", e);
    }

    @Override
    public final void a() {
    }

    @Override
    public final void d(Object obj) {
        SendResponse response = (SendResponse) obj;
        cb.g_2.f("response", response);
        x4.e_2.l(response.toString());
        // The status must equal "successful" exactly; any other value shows the request error.
        if (cb.g_2.a(response.getStatus(), "successful")) {
            AppMain.Companion.get().a(new Bundle(), "question_astrologer_success_send");
            YandexMetrica.reportEvent("question_astrologer_success_send", new HashMap());
            x4.e_2.l("sendEvent - question_astrologer_success_send");
            QuestionTextFragment questionFragment = fragment;
            // Only switch screens while the fragment still has its view
            if (questionFragment.G != null) {
                p.c_2 questionTextFragmentBinding = questionFragment.binding;
                // binding is expected to be set while the view exists. If it is missing, the throw
                // null below raises NullPointerException.
                if (questionTextFragmentBinding == null) {
                    cb.g_2.m("binding");
                    throw null;
                }
                ((ViewPager2) questionTextFragmentBinding.d).setVisibility(8);
                p.c_2 questionTextFragmentBinding2 = fragment.binding;
                if (questionTextFragmentBinding2 != null) {
                    ((ConstraintLayout) ((r1.c_2) questionTextFragmentBinding2.c).c).setVisibility(0);
                    fragment.successShown = true;
                    return;
                }
                cb.g_2.m("binding");
                throw null;
            }
            return;
        }
        this.fragment.showError(R.string.error_request);
    }
}
