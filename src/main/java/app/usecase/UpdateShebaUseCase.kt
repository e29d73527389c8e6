/*
 * Sends a CardNumber's id and value to updateShebaNumber as an UpdateShebaRequest. A null value is
 * sent as an empty string.
 */
package app.usecase

import app.income.history.UserManagementRepository
import com.cyvatro.rabex.data.model.UpdateShebaRequest
import com.cyvatro.rabex.ui.model.CardNumber

class UpdateShebaUseCase(private val userManagementRepository: UserManagementRepository) {
    suspend operator fun invoke(cardNumber: CardNumber) =
        userManagementRepository.updateShebaNumber(UpdateShebaRequest(cardNumber.id, cardNumber.value ?: ""))
}
