// Stand-in for the Unleash proxy SDK (io.getunleash:unleash-android-proxy-sdk), which no registry
// here serves: the members the app calls, written from its callers.
package io.getunleash.cache

import java.util.concurrent.ConcurrentHashMap

/** The toggles last fetched, by name: whether each is enabled. */
class InMemoryToggleCache {
    private val toggles = ConcurrentHashMap<String, Boolean>()

    fun write(fetched: Map<String, Boolean>) {
        toggles.keys.retainAll(fetched.keys)
        toggles.putAll(fetched)
    }
}
