package app.interceptor

import okhttp3.Call as h_2
import okhttp3.Connection as i_2
import okhttp3.Request as k_2
import okhttp3.Response as j_2

/**
 * Intercepts a call as it passes along a [Chain] and produces its result.
 */
interface Interceptor {
  /**
   * Produces the result for the call the given chain is carrying.
   */
  suspend fun intercept(chain: Chain): j_2

  interface Chain {

    fun request(): k_2
    fun connection(): i_2
    fun call(): h_2
  }
}
