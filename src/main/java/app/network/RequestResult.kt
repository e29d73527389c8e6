/*
 * The outcome of a request: Success holds mapped data and Failure holds an ErrorEntity, with
 * toString labelling failures as Error.
 */
package app.network

sealed class RequestResult<out T> {
    data class Success<out T>(val data: T) : RequestResult<T>()
    data class Failure(val errorEntity: ErrorEntity) : RequestResult<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Failure -> "Error[exception=$errorEntity]"
        }
    }
}
