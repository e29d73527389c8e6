package app.usecase

import app.income.history.UserManagementRepository
import app.network.RequestResult
import com.cyvatro.rabex.ui.model.CardNumber
import com.cyvatro.rabex.util.CardNumberData

/**
 * Lists the user's IBANs (sheba) from the bank card list, each with its bank.
 */
class UserShebaUseCase(private val userManagementRepository: UserManagementRepository) {
    suspend operator fun invoke(): RequestResult<List<CardNumber>> {
        // The same endpoint as UserBankCardsUseCase; entries without an IBAN are dropped.
        val result = userManagementRepository.loadUserBankCards()
        // Failure is rebuilt only to change its type parameter.
        return when (result) {
            is RequestResult.Success -> RequestResult.Success(
                result.data.filter { cardResponse -> !cardResponse.iban.isNullOrEmpty() }
                    .map { cardResponse ->
                        // Bank is matched by the bank code at positions 4..6 of the IBAN
                        val bankItem =
                            CardNumberData.cardBankItems.find { it.shebaNumber == cardResponse.iban?.slice(4..6) }
                        // slice(4..6) needs at least seven characters or it throws. With no match,
                        // url and bankName become "", not null. E.g. "AB12345678" gives "345".
                        CardNumber(
                            id = cardResponse.id,
                            value = cardResponse.iban,
                            url = bankItem?.url ?: "",
                            bankName = bankItem?.faName ?: "",
                            status = cardResponse.status,
                        )
                    }
            )
            is RequestResult.Failure -> RequestResult.Failure(result.errorEntity)
        }
    }
}
