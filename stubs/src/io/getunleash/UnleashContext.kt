// Stand-in for the Unleash proxy SDK (io.getunleash:unleash-android-proxy-sdk), which no registry
// here serves: the members the app calls, written from its callers.
package io.getunleash

data class UnleashContext(
    val appName: String?,
    val userId: String?,
    val sessionId: String?,
) {
    class Builder {
        private var appName: String? = null
        private var userId: String? = null
        private var sessionId: String? = null

        fun appName(name: String) = apply { appName = name }
        /** The stand-in client registers no instance, so this changes nothing. */
        fun instanceId(id: String) = this
        fun userId(id: String?) = apply { userId = id }
        fun sessionId(id: String) = apply { sessionId = id }
        fun build() = UnleashContext(appName, userId, sessionId)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
