/*
 * Passes a card number string straight to the repository's addUserCard and returns its result.
 */
package app.usecase

import app.income.history.UserManagementRepository

class AddBankCardUseCase(private val userManagementRepository: UserManagementRepository) {
    suspend operator fun invoke(cardNumber: String) = userManagementRepository.addUserCard(cardNumber)
}
