package app.usecase

import app.common.EventBus
import app.common.SessionEvent
import kotlinx.coroutines.flow.SharedFlow

class SessionFlowProvider {

     fun sessionFlow(): SharedFlow<SessionEvent> {
        // Shares the single EventBus flow; a collector sees only the events emitted after it starts.
        return EventBus.getEvents()
    }
}
