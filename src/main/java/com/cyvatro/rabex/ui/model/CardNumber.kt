/*
 * A parcelable card record that turns its numeric status into a review state and, for display,
 * groups the digits into blocks of four separated by spaces.
 */
package com.cyvatro.rabex.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardNumber(
    val id: String = "",
    val value: String?,
    val url: String? = null,
    val bankName: String = "",
    val status: Int = 0,
) : Parcelable {
    val cardStatus: CardBankStatus
        get() =
            when (status) {
                1 -> CardBankStatus.WAITING
                2 -> CardBankStatus.EDITED
                3 -> CardBankStatus.VERIFIED
                else -> CardBankStatus.WAITING
            }
    val valueSeparated: String
        get() {
            val chunkSize = 4
            // Values of up to 16 characters get a space after each full 4-character group, and
            // trim removes the trailing one: "1234567890" becomes "1234 5678 90". Longer values
            // come back as they are, and null becomes "".
            return if (value != null && value.length <= 16) {
                ("(.{" + chunkSize + "})")
                    .toRegex()
                    .replace(value) {
                        "${it.value} "
                    }.trim()
            } else {
                if (value != null) {
                    value
                } else {
                    ""
                }
            }
        }
}
