/*
 * Receives the result of sending a question, as an RxJava Maybe observer. onSuccess casts the
 * value to SendResponse and logs it. If the status is "successful", it reports an event and, when
 * the fragment still has a view, hides the view pager, shows the success screen and sets
 * successShown. Any other status calls showError with error_request. onError and onComplete only
 * null-check or do nothing, so a failure or an empty Maybe leaves the screen unchanged.
 */
package app.click;

import android.os.Bundle;
import android.view.View;

import databinding.QuestionTextFragmentBinding;

import io.reactivex.observers.DisposableMaybeObserver;

import com.yandex.metrica.YandexMetrica;
import com.torlator.lovetest.R;
import com.torlator.lovetest.screens.AppMain;
import com.torlator.lovetest.screens.main.QuestionTextFragment;

import java.util.HashMap;

import network.SendResponse;

import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;

public final class QuestionSendCallback extends DisposableMaybeObserver<Object> {
    /**
     * The fragment whose binding and error display are updated by onSuccess.
     */
    public final QuestionTextFragment fragment;

    public QuestionSendCallback(QuestionTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSuccess(Object obj) {
        // A value that is not a SendResponse throws ClassCastException here.
        SendResponse response = (SendResponse) obj;
        Intrinsics.checkNotNullParameter(response, "response");
        AppLogger.log(response.toString());
        // The comparison is exact and case-sensitive, so for example "Successful" or a null status
        // goes to showError.
        if (Intrinsics.areEqual(response.getStatus(), "successful")) {
            AppMain.Companion.getFirebaseAnalytics().logEvent("question_astrologer_success_send", new Bundle());
            YandexMetrica.reportEvent("question_astrologer_success_send", new HashMap());
            AppLogger.log("sendEvent - question_astrologer_success_send");
            QuestionTextFragment questionFragment = fragment;
            // Only switch screens while the fragment still has its view
            if (questionFragment.getView() != null) {
                QuestionTextFragmentBinding questionTextFragmentBinding = questionFragment.binding;
                // binding is a lateinit property; if it is still unset, this throws
                // UninitializedPropertyAccessException.
                if (questionTextFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                questionTextFragmentBinding.viewPager.setVisibility(View.GONE);
                QuestionTextFragmentBinding questionTextFragmentBinding2 = fragment.binding;
                if (questionTextFragmentBinding2 != null) {
                    questionTextFragmentBinding2.successSendScreen.root.setVisibility(View.VISIBLE);
                    // The flag is set only after the pager is hidden and the success screen is
                    // shown.
                    fragment.successShown = true;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // A success that arrives with no view is still reported as an event, but it changes no
            // UI and shows no error.
            return;
        }
        this.fragment.showError(R.string.error_request);
    }
}
