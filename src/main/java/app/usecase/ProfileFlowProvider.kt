/*
 * Gives callers the EventBus SharedFlow of SessionEvent values through an instance method.
 */
package app.usecase

import app.common.EventBus
import app.common.SessionEvent
import kotlinx.coroutines.flow.SharedFlow

class ProfileFlowProvider {

    fun profileFlow(): SharedFlow<SessionEvent> {
        return EventBus.getEvents()
    }
}
