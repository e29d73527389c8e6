package usecase

import app.income.history.UserManagementRepository
import app.network.RequestResult
import com.cyvatro.rabex.data.model.GetAddressRequest
import com.cyvatro.rabex.data.model.GetAddressResponse

/**
 * The user's own deposit address and memo for an asset on a network (full-node deposits).
 */
class LoadDepositAddressUseCase(private val repository: UserManagementRepository) {
    /**
     * A success always carries the address: safeCall turns a missing payload into a failure.
     */
    suspend operator fun invoke(assetSymbol: String, networkSymbol: String): RequestResult<GetAddressResponse> =
        when (val result = repository.loadUserTransactionAddress(GetAddressRequest(assetSymbol, networkSymbol))) {
            is RequestResult.Success -> RequestResult.Success(result.data!!)
            is RequestResult.Failure -> result
        }
}
