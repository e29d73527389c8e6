/*
 * A sealed error type carrying a numeric code and a message; its subclasses tell service, HTTP and
 * unknown failures apart.
 */
package app.network

sealed class ErrorEntity(val code: Int, val message: String) {
    class ServiceError(_code: Int, _message: String) : ErrorEntity(_code, _message)
    class HttpError(_code: Int, _message: String) : ErrorEntity(_code, _message)
    class UnknownError(_code: Int, _message: String) : ErrorEntity(_code, _message)
}
