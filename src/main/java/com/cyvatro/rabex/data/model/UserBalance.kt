/*
 * Mutable per-asset balance whose fields default to empty strings or zero.
 */
package com.cyvatro.rabex.data.model

import app.common.toPlainStringSafe as toPlainText

data class UserBalance(
    var asset: String = "",
    var lastUpdateTime: String = "",
    var stringAvailableBalance: String = "",
    var availableBalance: Double = 0.0,
    var totalBalance: Double = 0.0
) {
    /**
     * Recomputed from availableBalance on each read.
     */
    val plainTextBalance: String
        get() = availableBalance.toPlainText()
}
