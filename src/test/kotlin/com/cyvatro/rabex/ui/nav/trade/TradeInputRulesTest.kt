package com.cyvatro.rabex.ui.nav.trade

import androidx.fragment.app.Fragment
import app.calculateOtcAmount
import org.junit.Assert.assertEquals
import org.junit.Test

/** The OTC fee the trade screens show: the screen tests check the amounts, not the fee shown. */
class TradeInputRulesTest {
    @Test
    fun theOtcFeeIsTheTierPercentOfTheAmountCutDownToThePrecision() {
        assertEquals(43.20, Fragment().calculateOtcAmount(0.35f, 12345.678, 2), 0.0)
        assertEquals(43.209873, Fragment().calculateOtcAmount(0.35f, 12345.678, null), 0.0)
    }
}
