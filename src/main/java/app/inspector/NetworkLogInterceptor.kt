package app.inspector

import android.content.Context

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Forwards each request down the chain and hands back the response as received; the response body
 * is never read here.
 */
class NetworkLogInterceptor(
    context: Context,
    collector: Any? = null,
    maxContentLength: Any? = null,
    headersToRedact: Any? = null,
    alwaysReadResponseBody: Any? = null,
) : Interceptor {
    // Passes the request through unchanged; the constructor arguments are not used.
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request();

        val response = chain.proceed(request)

        return response
    }
}
