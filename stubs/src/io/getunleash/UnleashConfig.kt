// Stand-in for the Unleash proxy SDK (io.getunleash:unleash-android-proxy-sdk), which no registry
// here serves: the members the app calls, written from its callers.
package io.getunleash

import io.getunleash.polling.PollingMode

class UnleashConfig(
    val proxyUrl: String,
    val clientKey: String,
    val environment: String?,
    val pollingMode: PollingMode,
) {
    class Builder {
        private var proxyUrl: String? = null
        private var clientKey: String? = null
        private var environment: String? = null
        private var pollingMode: PollingMode = io.getunleash.polling.PollingModes.autoPoll(60)

        fun proxyUrl(url: String) = apply { proxyUrl = url }
        fun clientKey(key: String) = apply { clientKey = key }
        fun environment(name: String) = apply { environment = name }
        fun pollingMode(mode: PollingMode) = apply { pollingMode = mode }

        /**
         * The stand-in client sends no metrics, registers no instance and asks with the context's app
         * name, so these change nothing.
         */
        fun appName(name: String) = this
        fun instanceId(id: String) = this
        fun enableMetrics() = this
        fun metricsIntervalInSeconds(seconds: Long) = this

        fun build(): UnleashConfig = UnleashConfig(
            requireNotNull(proxyUrl) { "proxyUrl is required" },
            requireNotNull(clientKey) { "clientKey is required" },
            environment, pollingMode,
        )
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
