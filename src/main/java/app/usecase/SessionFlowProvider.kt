package app.usecase

import app.common.EventBus
import app.common.SessionEvent2
import kotlinx.coroutines.flow.SharedFlow

class SessionFlowProvider {

     fun sessionFlow(): SharedFlow<SessionEvent2> {
        // Shares the single EventBus flow; a collector sees only the events emitted after it starts.
        return EventBus.getEvents()
    }
}
