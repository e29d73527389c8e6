package com.cyvatro.rabex.ui.nav.trade

import androidx.fragment.app.Fragment
import app.calculateOtcAmount
import com.cyvatro.rabex.data.model.KlineResponse
import com.cyvatro.rabex.data.model.OtcMarketStatusResponse
import com.cyvatro.rabex.data.model.UserBalance
import com.cyvatro.rabex.ui.model.AssetConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import trade.BuyTomanUiState
import trade.InputUiState
import trade.SellTomanUiState
import trade.TradeKlineUiState

/** The amount rules of the OTC forms: the input states the view model builds from what is typed, and the fee. */
class TradeInputRulesTest {
    private val kline = TradeKlineUiState().apply {
        putKlines(listOf(KlineResponse(symbol = "USDTTMN", priceBuy = "62000", priceSell = "61000")))
    }
    private val usdt = AssetConfig(symbol = "USDT", isBase = true, buyStatus = true, sellStatus = true,
        minBuy = 10.0, maxBuy = 1000.0, minSell = 10.0, maxSell = 1000.0)
    private val open = OtcMarketStatusResponse(true, "", true, "")

    @Test
    fun buyingMoreThanTheTomanBalanceOrLessThanTheMinimumIsRefused() {
        val state = SellTomanUiState(cryptoConfig = usdt, market = "USDTTMN", otcMarketStatus = open, tomanUserBalance = 1_000_000.0)
        val ok = SellTomanInputStateBuilder()(InputUiState(inputCrypto = 15.0), kline, state)
        assertEquals(930_000.0, ok.tomanValue, 0.0)
        assertTrue(ok.submitEnable)

        val overBalance = SellTomanInputStateBuilder()(InputUiState(inputToman = 1_240_000.0), kline, state)
        assertEquals(20.0, overBalance.cryptoValue, 0.0)
        assertTrue(overBalance.balanceError)
        assertFalse(overBalance.submitEnable)

        val underMinimum = SellTomanInputStateBuilder()(InputUiState(inputCrypto = 5.0), kline, state)
        assertTrue(underMinimum.minInputError)
        assertFalse(underMinimum.submitEnable)
    }

    @Test
    fun sellingMoreThanTheCryptoBalanceOrLessThanTheMinimumIsRefused() {
        val state = BuyTomanUiState(cryptoConfig = usdt, market = "USDTTMN", otcMarketStatus = open,
            userBalance = UserBalance("USDT", availableBalance = 50.0), cryptoBalance = 50.0)
        assertTrue(BuyTomanInputStateBuilder()(InputUiState(inputCrypto = 40.0), kline, state).submitEnable)

        val overBalance = BuyTomanInputStateBuilder()(InputUiState(inputCrypto = 60.0), kline, state)
        assertEquals(3_660_000.0, overBalance.tomanValue, 0.0)
        assertTrue(overBalance.balanceError)
        assertFalse(overBalance.submitEnable)

        val underMinimum = BuyTomanInputStateBuilder()(InputUiState(inputCrypto = 5.0), kline, state)
        assertTrue(underMinimum.minInputError)
        assertFalse(underMinimum.submitEnable)
    }

    @Test
    fun theOtcFeeIsTheTierPercentOfTheAmountCutDownToThePrecision() {
        assertEquals(43.20, Fragment().calculateOtcAmount(0.35f, 12345.678, 2), 0.0)
        assertEquals(43.209873, Fragment().calculateOtcAmount(0.35f, 12345.678, null), 0.0)
    }
}
