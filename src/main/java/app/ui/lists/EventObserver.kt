/*
 * Runs the callback only for OneTimeEvent content not yet taken; null or already-handled events
 * are ignored.
 */
package app.ui.lists

import androidx.lifecycle.Observer

class EventObserver<T>(val onEventUnhandledContent: (T) -> Unit) : Observer<OneTimeEvent<T>> {

    override fun onChanged(event: OneTimeEvent<T>?) {
        event?.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
