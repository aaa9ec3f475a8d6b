package app.click;

import android.content.Intent;
import android.net.Uri;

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

@DebugMetadata(c = "com.torlator.lovetest.screens.main.QuestionTextFragment$onViewCreated$3$1", f = "QuestionTextFragment.kt", l = {}, m = "invokeSuspend")
public final class OpenRedirectCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final QuestionTextFragment fragment;

    public OpenRedirectCoroutine(QuestionTextFragment questionTextFragment, Continuation<? super OpenRedirectCoroutine> completion) {
        // Arity 2 matches Function2, which takes the scope and the continuation.
        super(2, (Continuation<Object>) (Continuation) completion);
        this.fragment = questionTextFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets its own instance bound to the same fragment, with the new completion.
        return (Continuation<Unit>) (Continuation) new OpenRedirectCoroutine(this.fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((OpenRedirectCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure result, before any preference is
        // read.
        ResultKt.throwOnFailure(result);
        // The empty default means a missing key is treated the same as a stored empty string.
        String host = AppPrefs.getString("rm_dm", "");
        String key = AppPrefs.getString("rm_rest", "");
        // Opens the stored click link only when both the host and the key are saved
        if (!Intrinsics.areEqual(host, "") && !Intrinsics.areEqual(key, "")) {
            StringBuilder append = new StringBuilder().append("https://").append(host).append("/click.php?key=").append(key);
            // Fragment.startActivity throws IllegalStateException if the fragment is not attached,
            // and no handling is present here.
            this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(append.toString())));
        }
        return Unit.INSTANCE;
    }
}
