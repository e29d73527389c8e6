package recognizer

import com.cyvatro.rabex.util.CardNumberData

/**
 * Finds the bank of a card from its first six digits (the BIN).
 */
class RecognizeBankUseCase {
    operator fun invoke(cardPrefix: Int): CardNumberData.BankItem? =
        CardNumberData.cardBankItems.find { it.cardNumber == cardPrefix }
}
