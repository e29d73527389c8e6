/*
 * Builds an Unleash feature-toggle client that auto-polls the proxy URL returned by serverUrl. It
 * identifies this install by ClientSession's session id and the stored user id. The client is made
 * once, in a property initializer, so constructing the manager runs createClient, which in turn
 * calls createContext and getDefaultIntervalSec.
 */
package app.api

import android.content.Context
import android.os.Build
import app.di.serverUrl
import app.factory.UserPreferences
import io.getunleash.UnleashClient
import io.getunleash.UnleashConfig
import io.getunleash.UnleashContext
import io.getunleash.cache.InMemoryToggleCache
import io.getunleash.polling.PollingModes
import to.ClientSession

class UnleashFeatureManager(
    private val context: Context,
    private val appPreferences: UserPreferences,
) {

    /**
     * This works during construction because constructor properties such as appPreferences are
     * assigned before property initializers run.
     */
    private var unleashClient: UnleashClient = createClient()

    fun createClient(
        intervalSec: Long = getDefaultIntervalSec(),
    ): UnleashClient {
        // The poll interval defaults to 15 seconds through getDefaultIntervalSec. A smaller
        // intervalSec makes autoPoll refetch toggles more often.
        val unleashConfig = UnleashConfig.newBuilder()
            .appName("Default")
            .instanceId("app-${ClientSession.sessionId()}")
            .environment("product")
            .enableMetrics()
            .clientKey("<UNLEASH_CLIENT_KEY>")
            .proxyUrl(serverUrl("https://unleash.service.example/api/frontend"))
            .pollingMode(PollingModes.autoPoll(intervalSec))

        return UnleashClient.newBuilder()
            .unleashConfig(
                // The metrics interval is only set on API 26 and above
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    unleashConfig.enableMetrics().metricsIntervalInSeconds(15).build()
                } else {
                    unleashConfig.build()
                }
            )
            .cache(InMemoryToggleCache())
            .unleashContext(createContext())
            .build()
    }

    fun createContext(): UnleashContext {
        // The user id is read from preferences at the moment this context is built.
        return UnleashContext.newBuilder()
            .appName("Default")
            .instanceId("app-activity-unleash-demo-${ClientSession.sessionId()}")
            .userId(appPreferences.getUserId())
            .sessionId(ClientSession.sessionId().toString())
            .build()
    }

    fun getDefaultIntervalSec(): Long {
        return 15L
    }

    companion object
}
