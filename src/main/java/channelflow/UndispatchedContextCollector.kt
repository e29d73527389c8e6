/*
 * Wraps a downstream collector so each value is emitted inside a fixed context without
 * redispatching. It calls kotlinx.coroutines internal helpers, which the file-level suppression
 * makes callable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package channelflow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext

public class UndispatchedContextCollector<T>(
    downstream: FlowCollector<T>,
    private val emitContext: CoroutineContext,
) : FlowCollector<T> {
    /**
     * Computed once from emitContext and reused by every emit call.
     */
    private val threadContextState: Any = threadContextElements(emitContext)
    /**
     * Kept as a field so each emit reuses one function object.
     */
    private val emitRef: suspend (T) -> Unit = { value ->
        downstream.emit(value)
    }

    // Emits downstream within emitContext without dispatching.
    override suspend fun emit(value: T) {
        return withContextUndispatched(emitContext, value, threadContextState, emitRef)
    }
}
