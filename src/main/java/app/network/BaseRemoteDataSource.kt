/*
 * Turns Retrofit calls into RequestResult values, so callers see no exception except cancellation.
 * safeCall checks token freshness, runs the request, picks an outcome by status code and unwraps
 * BaseResponse data through the caller's mapper. safeCallEmptyResponse only checks for success.
 * Thrown exceptions become ErrorEntity values through toErrorEntity, and authTokenManager must be
 * assigned before safeCall runs.
 */
package app.network

import app.auth.AuthTokenManager
import app.common.EventBus
import app.common.SessionEvent
import com.cyvatro.rabex.cammon.network.BaseResponse
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

abstract class BaseRemoteDataSource() {
    lateinit var authTokenManager: AuthTokenManager

    /**
     * HttpException keeps its status code, IOException becomes 1000 and anything else 1001, with
     * an empty message when there is none.
     */
    fun Exception.toErrorEntity(): ErrorEntity {
        return when(this){
            is HttpException-> {
                ErrorEntity.HttpError(this.code(), this.localizedMessage.orEmpty())
            }
            is IOException-> ErrorEntity.HttpError(1000, this.localizedMessage.orEmpty())
            else-> ErrorEntity.UnknownError(1001, this.localizedMessage.orEmpty())
        }
    }

    suspend inline fun <ResponseType, ResultType> safeCall(crossinline requestAction: suspend () -> Response<out BaseResponse<out ResponseType?>?>,
                                                                     crossinline onMapAction: (ResponseType) -> ResultType): RequestResult<ResultType> {
        return try {
            // A stale token emits LOGOUT and fails with ServiceError 3000 without sending the
            // request.
            if(authTokenManager.isTokenFresh().not()){
                EventBus.emitEvent(SessionEvent.LOGOUT)
                return RequestResult.Failure(ErrorEntity.ServiceError(3000,""))
            }

            val response = requestAction()
            val code = response.raw().code

            when {
                // A 401 resets the token and returns the same 3000 failure, but emits no LOGOUT
                // event.
                code == 401 ->{
                    authTokenManager.resetToken()
                    RequestResult.Failure(ErrorEntity.ServiceError(3000,""))
                }
                response.raw().code == 499->{
                    // Expects an error body shaped like {"data":{"service_id":...}}; a missing
                    // body or field throws, and the catch reports it as UnknownError 1001.
                    val errorBodyString = response.errorBody()!!.charStream().readText()
                    val responseJsonObject = JSONObject(errorBodyString)
                    val dataJsonObject = responseJsonObject.getJSONObject("data")
                    val serviceId = dataJsonObject.getString("service_id")
                    RequestResult.Failure(ErrorEntity.ServiceError(499,serviceId))
                }
                // A 2xx with no body gives HttpError 1234; a body whose data is null gives
                // UnknownError 1900.
                response.isSuccessful -> {
                    val response = response.body()
                    if (response != null) {
                        if (response.data != null) {
                            val onMapAction = onMapAction(response.data)
                            RequestResult.Success(onMapAction)
                        } else {
                            RequestResult.Failure(ErrorEntity.UnknownError(1900, ""))
                        }
                    } else {
                        RequestResult.Failure(ErrorEntity.HttpError(1234, ""))
                    }
                }
                // Other 4xx codes than 403, 406 and 417 carry a message; the rest reach the HTTP error branch
                code != 406 && code != 403 && code != 417 && code in 400..499 -> {
                    // For example, a 404 with body {"message":"x"} yields UnknownError(404, "x");
                    // a null error body gives an empty message, while a body without "message"
                    // throws and ends as UnknownError 1001.
                    val errorMessage = response.errorBody()?.let { serviceMessage ->
                        JSONObject(serviceMessage.charStream().readText()).getString("message")
                    }
                    RequestResult.Failure(ErrorEntity.UnknownError(code, errorMessage.orEmpty()))
                }
                else -> {
                    RequestResult.Failure(ErrorEntity.HttpError(response.code(), response.message()))
                }
            }
        } catch(ex: CancellationException) {
            throw ex
        } catch(ex: Exception) {
            RequestResult.Failure(ex.toErrorEntity())
        }
    }


    /**
     * Makes no token check and parses no body: any 2xx succeeds, and every other status becomes
     * HttpError with its code and message.
     */
    suspend fun safeCallEmptyResponse(requestAction: suspend () -> Response<Unit>): RequestResult<Unit> {
        return try {
            val response = requestAction()
            when {
                response.isSuccessful -> RequestResult.Success(Unit)
                else -> RequestResult.Failure(ErrorEntity.HttpError(response.code(), response.message()))
            }
        } catch(ex: CancellationException) {
            throw ex
        } catch(ex: Exception) {
            RequestResult.Failure(ex.toErrorEntity())
        }
    }

}
