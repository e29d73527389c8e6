package app.usecase

import app.common.EventBus
import app.common.SessionEvent2
import kotlinx.coroutines.flow.StateFlow

class SessionFlowProvider {

     fun sessionFlow(): StateFlow<SessionEvent2?> {
        // Shares the single EventBus flow; new collectors immediately get its latest value,
        // possibly null.
        return EventBus.instance.getEvents()
    }
}
