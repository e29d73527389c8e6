// Stand-in for the Unleash proxy SDK (io.getunleash:unleash-android-proxy-sdk), which no registry
// here serves: the members the app calls, written from its callers.
package io.getunleash.polling

/** How often the client fetches the toggles again. */
class PollingMode(val intervalSeconds: Long)

object PollingModes {
    @JvmStatic
    fun autoPoll(intervalSeconds: Long): PollingMode = PollingMode(intervalSeconds)
}
