package app.click;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.torlator.lovetest.screens.main.QuestionTextFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import data.horoscope.AppPrefs;

/**
 * Coroutine started after the question is confirmed. Its only work is opening a saved link through
 * an ACTION_VIEW intent.
 */
@DebugMetadata(c = "com.torlator.lovetest.screens.main.QuestionTextFragment$onViewCreated$3$1", f = "QuestionTextFragment.kt", l = {}, m = "invokeSuspend")
public final class OpenRedirectCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final QuestionTextFragment fragment;

    public OpenRedirectCoroutine(QuestionTextFragment questionTextFragment, Continuation<? super OpenRedirectCoroutine> dVar) {
        super(2, (Continuation<Object>) (Continuation) dVar);
        this.fragment = questionTextFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        return (Continuation<Unit>) (Continuation) new OpenRedirectCoroutine(this.fragment, (Continuation) dVar);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((OpenRedirectCoroutine) (Object) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Fragment parentActivity = this.fragment;
        int defaultIndex = QuestionTextFragment.INITIAL_INDEX;
        parentActivity.getClass();
        String value1 = AppPrefs.getString("rm_dm", "");
        String value2 = AppPrefs.getString("rm_rest", "");
        // Opens the stored click link only when both the host and the key are saved
        if (!Intrinsics.areEqual(value1, "") && !Intrinsics.areEqual(value2, "")) {
            // Values are appended as stored, with no encoding. A key containing & or # would
            // change the query.
            StringBuilder append = new StringBuilder().append("https://").append(value1).append("/click.php?key=").append(value2);
            parentActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(append.toString())));
        }
        return Unit.INSTANCE;
    }
}
