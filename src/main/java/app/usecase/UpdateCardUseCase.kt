/*
 * Sends a CardNumber's id and value to updateCardNumber as an UpdateCardRequest, and replaces a
 * null value with an empty string.
 */
package app.usecase

import app.income.history.UserManagementRepository
import com.cyvatro.rabex.data.model.UpdateCardRequest
import com.cyvatro.rabex.ui.model.CardNumber

class UpdateCardUseCase(private val userManagementRepository: UserManagementRepository) {
    suspend operator fun invoke(cardNumber: CardNumber) =
        userManagementRepository.updateCardNumber(UpdateCardRequest(cardNumber.id, cardNumber.value ?: ""))
}
