package app.usecase

import app.common.EventBus
import app.common.SessionEvent2
import kotlinx.coroutines.flow.StateFlow

class ProfileFlowProvider {

    fun profileFlow(): StateFlow<SessionEvent2?> {
        // Same flow as sessionFlow, so both providers observe identical events.
        return EventBus.instance.getEvents()
    }
}
