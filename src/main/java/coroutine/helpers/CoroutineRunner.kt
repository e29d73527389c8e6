/*
 * Low-level starters that run a suspend lambda at once in the caller's thread, without
 * dispatching, and report its outcome to a completion continuation. A throw during the first run
 * resumes the completion with that failure. A lambda that returns without suspending resumes the
 * completion with its value directly, while a suspended lambda resumes the completion itself
 * later. runCancellable runs inside a ScopeCoroutine and returns the value to its caller instead
 * of resuming anyone.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.helpers

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

public fun <R, T> (suspend (R) -> T).startCoroutineUndispatchedWithReceiver(receiver: R, completion: Continuation<T>) {
    val cont = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // Thread context elements from the coroutine context are installed only for the
        // synchronous part of the run and are restored in finally, even on a throw;
        // startCoroutineUndispatched below does not install them.
        val oldValue = updateThreadContext(context, null)
        val result = try {
            startCoroutineUninterceptedOrReturn(receiver, cont)
        } finally {
            restoreThreadContext(context, oldValue)
        }
        result
    } catch (e: Throwable) {
        cont.resumeWith(Result.failure(e))
        return
    }
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        cont.resume(result as T)
    }
}


public fun <T> (suspend () -> T).startCoroutineUndispatched(completion: Continuation<T>) {
    val cont = probeCoroutineCreated(completion)

    val result = try {
        startCoroutineUninterceptedOrReturn(cont)
    }catch (e: Throwable) {
        cont.resumeWith(Result.failure(e))
        return
    }
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        cont.resume(result as T)
    }
}

public fun <R, T> (suspend (R) -> T).startCoroutineWithReceiver(receiver: R, completion: Continuation<T>) {
    val cont = probeCoroutineCreated(completion)
    val result = try {
         startCoroutineUninterceptedOrReturn(receiver, cont)
    } catch (e: Throwable) {
        cont.resumeWith(Result.failure(e))
        return
    }

    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        cont.resume(result as T)
    }
}

// Returns COROUTINE_SUSPENDED while the block or its children are still running.
internal fun <T, R> ScopeCoroutine<T>.runCancellable(
        receiver: R, block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // A throw is wrapped as CompletedExceptionally so it passes through the job's completion
        // and is rethrown from the resulting state, not directly from here.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // makeCompletingOnce completes the scope's job with the result; an exceptional state rethrows
    // its cause, and any other state is unboxed to the value.
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    return when (state) {
        is CompletedExceptionally -> throw state.cause
        else -> state.unboxState()
    }
}
