/*
 * Process-wide channel for SessionEvent values: emitEvent publishes, and getEvents exposes a
 * read-only view for collectors.
 */
package app.common

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object EventBus {

    /**
     * With no replay or buffer, emit suspends until every current collector has taken the event.
     * An event sent while nobody collects is dropped.
     */
    private val events = MutableSharedFlow<SessionEvent>()
    private val eventFlow = events.asSharedFlow()

    suspend fun emitEvent(event: SessionEvent) {
        events.emit(event)
    }

    fun getEvents() = eventFlow

}
