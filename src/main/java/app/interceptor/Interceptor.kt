package app.interceptor

import okhttp3.Call
import okhttp3.Connection
import okhttp3.Request
import okhttp3.Response

/**
 * Intercepts a call as it passes along a [Chain] and produces its result.
 */
interface Interceptor {
  /**
   * Produces the result for the call the given chain is carrying.
   */
  suspend fun intercept(chain: Chain): Response

  interface Chain {

    fun request(): Request
    fun connection(): Connection
    fun call(): Call
  }
}
