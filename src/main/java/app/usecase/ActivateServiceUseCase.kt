/*
 * Forwards a service id to the repository's sendUserMfa call and returns its result unchanged.
 */
package app.usecase

import app.income.history.UserManagementRepository

class ActivateServiceUseCase(
    private val userManagementRepository: UserManagementRepository
) {
    suspend operator fun invoke(serviceId: String) =
        userManagementRepository.sendUserMfa(serviceId)
}
