package app.retrofit

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

suspend fun suspendAndThrow(throwable: Exception): Unit {
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        // Resumes the caller with the exception from a dispatched task instead of throwing directly
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            continuation.intercepted().resumeWithException(throwable)
        })
        // Returning COROUTINE_SUSPENDED makes the caller wait until the runnable resumes it with
        // the throwable.
        COROUTINE_SUSPENDED
    }
}
