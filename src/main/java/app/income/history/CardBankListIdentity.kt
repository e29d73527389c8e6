/*
 * Function object that hands back the same CardBankResponse list it receives, unchanged.
 */
package app.income.history

import com.cyvatro.rabex.data.model.CardBankResponse

object CardBankListIdentity : (List<CardBankResponse>) -> List<CardBankResponse> {
    override fun invoke(p1: List<CardBankResponse>) = p1
}
