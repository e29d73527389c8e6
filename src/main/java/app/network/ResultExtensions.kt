/*
 * RequestResult helpers: a result counts as succeeded only as a Success with non-null data, and
 * getDataOrDefault returns the default on failure or on null data.
 */
package app.network

inline val RequestResult<*>.isSucceeded: Boolean
    get() = this is RequestResult.Success<*> && data != null

@JvmName("isSucceededResult")
fun isSucceeded(result: RequestResult<*>): Boolean = result.isSucceeded

inline fun <T> RequestResult<T>.getDataOrDefault(default: T) = (this as? RequestResult.Success<T>)?.data ?: default

@JvmName("getDataOrDefaultOf")
fun <T> getDataOrDefault(result: RequestResult<T>, default: T): T = result.getDataOrDefault(default)
