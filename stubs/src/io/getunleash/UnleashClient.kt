// Stand-in for the Unleash proxy SDK (io.getunleash:unleash-android-proxy-sdk), which no registry
// here serves: the members the app calls, written from its callers. The client fetches the toggles
// of its context from the proxy URL of its config into its cache, then again at each poll interval.
package io.getunleash

import io.getunleash.cache.InMemoryToggleCache
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * Polls on a daemon thread, once at once and then after each interval; a fetch that fails or gets
 * a non-success status leaves the cache unchanged, while a successful one stores only each
 * toggle's name and enabled flag.
 */
class UnleashClient(
    private val config: UnleashConfig,
    private val context: UnleashContext,
    private val cache: InMemoryToggleCache,
) {
    private val http = OkHttpClient()
    private val poller = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "unleash-poll").apply { isDaemon = true }
    }

    init {
        poller.scheduleWithFixedDelay({ runCatching { fetchToggles() } }, 0,
            config.pollingMode.intervalSeconds, TimeUnit.SECONDS)
    }

    private fun fetchToggles() {
        val url = config.proxyUrl.toHttpUrl().newBuilder().apply {
            context.appName?.let { addQueryParameter("appName", it) }
            config.environment?.let { addQueryParameter("environment", it) }
            context.userId?.let { addQueryParameter("userId", it) }
            context.sessionId?.let { addQueryParameter("sessionId", it) }
        }.build()
        val request = Request.Builder().url(url).header("Authorization", config.clientKey).build()
        http.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return
            val toggles = JSONObject(response.body!!.string()).getJSONArray("toggles")
            cache.write((0 until toggles.length()).associate {
                val toggle = toggles.getJSONObject(it)
                toggle.getString("name") to toggle.optBoolean("enabled")
            })
        }
    }

    class Builder {
        private var config: UnleashConfig? = null
        private var context: UnleashContext? = null
        private var cache: InMemoryToggleCache = InMemoryToggleCache()

        fun unleashConfig(config: UnleashConfig) = apply { this.config = config }
        fun unleashContext(context: UnleashContext) = apply { this.context = context }
        fun cache(cache: InMemoryToggleCache) = apply { this.cache = cache }
        fun build() = UnleashClient(requireNotNull(config), requireNotNull(context), cache)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
