// Stand-in for the Unleash proxy SDK (io.getunleash:unleash-android-proxy-sdk), which no registry
// here serves: the members the app calls, written from its callers.
package io.getunleash

import io.getunleash.polling.PollingMode

class UnleashConfig(
    val proxyUrl: String,
    val clientKey: String,
    val appName: String?,
    val environment: String?,
    val instanceId: String?,
    val pollingMode: PollingMode,
    val metricsIntervalInSeconds: Long?,
) {
    class Builder {
        private var proxyUrl: String? = null
        private var clientKey: String? = null
        private var appName: String? = null
        private var environment: String? = null
        private var instanceId: String? = null
        private var pollingMode: PollingMode = io.getunleash.polling.PollingModes.autoPoll(60)
        private var metricsInterval: Long? = null
        private var metrics = false

        fun proxyUrl(url: String) = apply { proxyUrl = url }
        fun clientKey(key: String) = apply { clientKey = key }
        fun appName(name: String) = apply { appName = name }
        fun environment(name: String) = apply { environment = name }
        fun instanceId(id: String) = apply { instanceId = id }
        fun pollingMode(mode: PollingMode) = apply { pollingMode = mode }
        fun enableMetrics() = apply { metrics = true }
        fun metricsIntervalInSeconds(seconds: Long) = apply { metricsInterval = seconds }

        fun build(): UnleashConfig = UnleashConfig(
            requireNotNull(proxyUrl) { "proxyUrl is required" },
            requireNotNull(clientKey) { "clientKey is required" },
            appName, environment, instanceId, pollingMode, metricsInterval.takeIf { metrics },
        )
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
