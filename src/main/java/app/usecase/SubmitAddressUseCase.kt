/*
 * Passes a PostAddressRequest unchanged to the repository's sendKycAddress and returns that
 * result, so building the request is the caller's job.
 */
package app.usecase

import app.income.history.UserManagementRepository
import com.cyvatro.rabex.data.model.PostAddressRequest

class SubmitAddressUseCase(
    private val repository: UserManagementRepository
) {
    suspend operator fun invoke(
        postAddressRequest: PostAddressRequest
    ) = repository.sendKycAddress(postAddressRequest)
}
