/*
 * Bank account model read from JSON, with url set at construction by matching bankFa against known
 * banks.
 */
package com.cyvatro.rabex.data.model.banks

import com.cyvatro.rabex.util.CardNumberData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankAccount(
  @Json(name = "bank") val bank: String,
  @Json(name = "accountNumber") val accountNumber: String,
  @Json(name = "shebaNumber") val shebaNumber: String,
  @Json(name = "paymentNumber") val paymentNumber: String,
  @Json(name = "bankFa") val bankFa: String,
  var url: String = ""
) {
  /**
   * The loop never breaks, so the last matching entry wins. A match replaces any url passed in.
   * With no match, url keeps the constructor argument, which is "" by default.
   */
  init {
    // Take the url of the known bank whose Persian name matches bankFa
    for (i in CardNumberData.cardBankItems.indices) {
      if (CardNumberData.cardBankItems[i].faName == bankFa)
        url = CardNumberData.cardBankItems[i].url
    }
  }
}
