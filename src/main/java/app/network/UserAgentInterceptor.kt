/*
 * Adds a user-agent header of the form sample-android-app_ plus the device model to every request,
 * then proceeds with the rebuilt request.
 */
package app.network

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val newBuilder = chain.request().newBuilder()
        val cfCountryHeaderName = "Cf-Ipcountry"
        val userAgentHeaderName = "user-agent"
        val userAgentHeaderValue = "sample-android-app_${Build.MODEL}"
        if ("product" != "product") {
            newBuilder.addHeader(cfCountryHeaderName, "IR")
        }
        // addHeader appends, so a user-agent header already on the request is kept alongside this
        // one.
        newBuilder.addHeader(userAgentHeaderName,userAgentHeaderValue)
        return chain.proceed(newBuilder.build())
    }
}
