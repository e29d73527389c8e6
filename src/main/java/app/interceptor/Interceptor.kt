package app.interceptor

import f5.i_2
import f5.j_2
import g5.h_2
import g5.k_2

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
