/*
 * Adds a user-agent header built from the device model and, while a session exists, a bearer
 * Authorization header carrying its access token, then passes the rebuilt request down the chain.
 */
package app.network

import android.os.Build
import app.auth.SessionState
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor @Inject constructor() :
    Interceptor {
    /**
     * Must be assigned before the first request is intercepted, or reading it throws.
     */
    lateinit var userTokenController: SessionState

    override fun intercept(chain: Interceptor.Chain): Response {
        val newBuilder = chain.request().newBuilder()
        val cfCountryHeaderName = "Cf-Ipcountry"
        val userAgentHeaderName = "user-agent"
        val userAgentHeaderValue = "sample-android-app_${Build.MODEL}"
        if ("product" != "product") {
            newBuilder.addHeader(cfCountryHeaderName, "IR")
        }
        newBuilder.addHeader(userAgentHeaderName, userAgentHeaderValue)
        if (userTokenController.hasSession()) {
            newBuilder.addHeader("Authorization", "Bearer ${userTokenController.getAccessToken()}")
        }

        return chain.proceed(newBuilder.build())
    }
}
