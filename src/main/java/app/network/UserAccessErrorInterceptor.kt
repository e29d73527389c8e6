package app.network

import com.cyvatro.rabex.ui.model.ERROR_CODE_BAN_ACCESS
import com.cyvatro.rabex.ui.model.ERROR_CODE_GEO_ACCESS
import com.cyvatro.rabex.ui.model.ERROR_CODE_LIMIT_ACCESS
import com.cyvatro.rabex.ui.model.UserAccessError
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

/**
 * Reports the answers that refuse the user access (geo, limit, ban) on [accessErrors]; the
 * response itself goes on to the caller unchanged.
 */
class UserAccessErrorInterceptor @Inject constructor(
    private val scope: CoroutineScope
) : Interceptor {
    private val errors = MutableSharedFlow<UserAccessError>()
    val accessErrors: SharedFlow<UserAccessError> = errors.asSharedFlow()

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val error = when (response.code) {
            ERROR_CODE_GEO_ACCESS -> UserAccessError.UserGeoError(messageOf(response))
            ERROR_CODE_LIMIT_ACCESS -> UserAccessError.UserLimitAccess(messageOf(response))
            ERROR_CODE_BAN_ACCESS -> UserAccessError.UserBanAccess(messageOf(response))
            else -> null
        }
        if (error != null) {
            scope.launch { errors.emit(error) }
        }
        return response
    }

    // The body is peeked, so the caller can still read it.
    private fun messageOf(response: Response): String =
        runCatching { JSONObject(response.peekBody(Long.MAX_VALUE).string()).getString("message") }
            .getOrDefault(response.message)
}
