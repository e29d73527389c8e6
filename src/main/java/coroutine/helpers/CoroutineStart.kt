/*
 * Starters that create a coroutine from a suspend lambda and send its first step through the
 * context's interceptor, honouring cancellation. startUnitCancellable does this for an
 * already-created continuation. A throw during start is passed to a continuation and then
 * rethrown.
 */
@file:OptIn(InternalCoroutinesApi::class)

package coroutine.helpers

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Resumes with the failure and still rethrows, so the starter's caller also sees the error.
 */
internal fun Continuation<*>.resumeWithFailure(e: Throwable) {
    this.resumeWith(Result.failure(e))
    throw e
}

internal fun startUnitCancellable(completion: Continuation<Unit>, onException: Continuation<*>) {
    try {
        val delegate = completion.intercepted()
        delegate.resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        onException.resumeWithFailure(e)
    }
}

internal fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) {
    try {
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWithFailure(e)
    }
}

internal fun <R, T> (suspend (R) -> T).startCoroutineCancellableWithReceiver(
        receiver: R, completion: Continuation<T>, onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        // If the completion's Job is already cancelled, onCancellation receives its cancellation
        // exception first; the coroutine is still created and dispatched afterwards.
        completion.context[Job]?.takeIf { it.isCancelled }?.let { onCancellation?.invoke(it.getCancellationException()) }
        createCoroutineUnintercepted(receiver, completion).intercepted()
                .resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWithFailure(e)
    }
}
