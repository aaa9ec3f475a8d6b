/*
 * Checks that suspendAndThrow suspends the calling coroutine instead of throwing at once. Its
 * result is COROUTINE_SUSPENDED, and it later resumes the caller with the same exception on a
 * worker thread of the default dispatcher.
 */
package app.retrofit;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;

public class KotlinExtensionsTest {
    @Test
    public void callerResumesWithTheExceptionAfterADefaultDispatch() throws Exception {
        IOException failure = new IOException("offline");
        CompletableFuture<Object[]> resumed = new CompletableFuture<>();
        // A hand-written continuation records what it was resumed with, the failure or null,
        // together with the resuming thread's name.
        Continuation<Object> caller = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                try {
                    // Rethrows the failure carried in result, which sends it to the catch branch.
                    ResultKt.throwOnFailure(result);
                    resumed.complete(new Object[] {null, Thread.currentThread().getName()});
                } catch (Throwable e) {
                    resumed.complete(new Object[] {e, Thread.currentThread().getName()});
                }
            }
        };

        // Returning the suspension marker means the exception is not thrown on the calling thread.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), KotlinExtensionsKt.suspendAndThrow(failure, caller));

        // The resumption happens on another thread, so the test waits for it, up to five seconds.
        Object[] outcome = resumed.get(5, TimeUnit.SECONDS);
        assertSame(failure, outcome[0]);
        // The thread-name prefix shows the caller was resumed after a dispatch to a
        // default-dispatcher worker, not on the test thread.
        assertTrue((String) outcome[1], ((String) outcome[1]).startsWith("DefaultDispatcher-worker"));
    }
}
