/*
 * Loads the user's cards and keeps only those with a non-empty card number. It maps each one to a
 * CardNumber, with a bank logo url found in CardNumberData.cardBankItems. A failure passes through
 * carrying only its errorEntity.
 */
package app.usecase

import app.income.history.UserManagementRepository
import app.network.RequestResult
import com.cyvatro.rabex.ui.model.CardNumber
import com.cyvatro.rabex.util.CardNumberData

class UserBankCardsUseCase(private val userManagementRepository: UserManagementRepository) {
    suspend operator fun invoke(): RequestResult<List<CardNumber>> {
        val result = userManagementRepository.loadUserBankCards()
        return when (result) {
            is RequestResult.Success -> RequestResult.Success(
                result.data.filter { cardResponse -> !cardResponse.cardNumber.isNullOrEmpty() }
                    .map { cardResponse ->
                        // Bank is matched by the first six digits of the card number
                        val bankItem =
                            CardNumberData.cardBankItems.find { it.cardNumber.toString() == cardResponse.cardNumber?.take(6) }
                        // The url stays null when no bank matches. The comparison turns each
                        // item's cardNumber into a string. A card number shorter than six
                        // characters is compared whole, so "12345" is compared as "12345".
                        CardNumber(
                            id = cardResponse.id,
                            value = cardResponse.cardNumber,
                            url = bankItem?.url,
                            status = cardResponse.status,
                        )
                    }
            )
            is RequestResult.Failure -> RequestResult.Failure(result.errorEntity)
        }
    }
}
