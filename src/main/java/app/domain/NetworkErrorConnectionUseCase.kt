package app.domain

import app.network.UserAccessErrorInterceptor
import com.cyvatro.rabex.ui.model.UserAccessError
import kotlinx.coroutines.flow.Flow

/**
 * Access errors (geo block 406, limit 403, ban 417) seen by the HTTP client, for the main screen to show.
 */
class NetworkErrorConnectionUseCase(private val interceptor: UserAccessErrorInterceptor) {
    operator fun invoke(): Flow<UserAccessError> = interceptor.accessErrors
}
