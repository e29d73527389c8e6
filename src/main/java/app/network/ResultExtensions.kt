package app.network

/**
 * A Success holding null data counts as not succeeded.
 */
inline val RequestResult<*>.succeeded: Boolean
    get() = this is RequestResult.Success<*> && data != null

/**
 * The fallback is also returned for a Success whose data is null.
 */
inline fun <T> RequestResult<T>.getDataOrDefault(fallback: T) = (this as? RequestResult.Success<T>)?.data ?: fallback
