/*
 * Builds the buy-side InputUiState from the current input, the kline prices and the buy trade
 * state. While either source is loading it only sets the loading flag. Otherwise it picks a unit
 * price and a market-closed message by whether the crypto config is base, and fills in whichever
 * of the crypto or toman amounts the user did not type. It then checks the amount limits, the
 * crypto balance and the OTC status to decide whether submit is enabled. The result is a copy of
 * the current state, so any field not set here carries over.
 */
package com.cyvatro.rabex.ui.nav.trade

import app.common.WalletBalanceMapper
import com.cyvatro.rabex.data.model.Kline
import trade.BuyTomanUiState
import trade.InputUiState
import trade.TradeKlineUiState

class BuyTomanInputStateBuilder {

    operator fun invoke(
        currentInputState: InputUiState,
        klineState: TradeKlineUiState,
        tradeState: BuyTomanUiState
    ): InputUiState {

        // Returns before any price or config is read, so the earlier amounts and errors stay as
        // they were.
        if (klineState.isLoading || tradeState.isLoading) {
            return currentInputState.copy(isLoading = true)
        }

        val market = tradeState.market
        val config = tradeState.cryptoConfig

        // When no kline is found for the market, a default Kline() is used so the rest of the
        // calculation still runs.
        val kline = WalletBalanceMapper.getKline(klineState.klineHashMap, market) ?: Kline()
        val cryptoPrice = if (config.isBase) kline.priceSell else kline.priceBuy

        val marketMessage =
            if (tradeState.cryptoConfig.isBase) tradeState.cryptoConfig.sellDescription
            else tradeState.tomanConfig.buyDescription

        val marketIsClosed =
            if (tradeState.cryptoConfig.isBase) !tradeState.cryptoConfig.sellStatus
            else !tradeState.tomanConfig.buyStatus

        var tomanValue = 0.0
        var cryptoValue = 0.0

        // If both inputs are non-null, none of the three branches matches and both values stay
        // 0.0.
        if (currentInputState.inputCrypto == null && currentInputState.inputToman == null) {
            cryptoValue = config.defaultValue
            tomanValue = config.defaultValue * cryptoPrice
        } else if (currentInputState.inputCrypto == null && currentInputState.inputToman != null) {
            tomanValue = currentInputState.inputToman!!
            // Double division never throws: a zero price gives Infinity or NaN, and isFinite sends
            // that to the fallback. For example, 500000 / 250000 gives 2.0, while 500000 / 0.0
            // gives the stored cryptoDefaultValue.
            cryptoValue = try {
                (tomanValue / cryptoPrice).takeIf { it.isFinite() } ?: currentInputState.cryptoDefaultValue
            } catch (e: Exception) {
                currentInputState.cryptoDefaultValue
            }
        } else if (currentInputState.inputToman == null && currentInputState.inputCrypto != null) {
            cryptoValue = currentInputState.inputCrypto!!
            tomanValue = (cryptoValue * cryptoPrice)
        }

        /***  value limit ***/
        val isHigher = config.higherThanSell(cryptoValue)
        val isLower = config.lowerThanSell(cryptoValue)
        // The balance check is in crypto units, against cryptoBalance.
        val inSuffBalance = cryptoValue > tradeState.cryptoBalance

        /***  open market limit ***/
        val otcStatus = tradeState.otcMarketStatus
        // Submit is enabled only when the amount is within both limits, the balance covers it, and
        // both the OTC sell status and the config sell status are open.
        val disableBuyDependsOnOtcStatus =
            !isHigher && !isLower && !inSuffBalance && otcStatus.otcSellStatus && tradeState.cryptoConfig.sellStatus

        // isLoading always comes out false here, because the early return has already handled
        // loading.
        return currentInputState.copy(
            isLoading = tradeState.isLoading || klineState.isLoading,
            maxInputError = isHigher,
            minInputError = isLower,
            tomanPrecision = tradeState.tomanConfig.precision,
            otcMarketStatus = otcStatus,
            unitPrice = cryptoPrice,
            tomanValue = tomanValue,
            cryptoValue = cryptoValue,
            submitEnable = disableBuyDependsOnOtcStatus,
            balanceError = inSuffBalance,
            availableBalance = tradeState.cryptoBalance,
            maxValue = tradeState.cryptoConfig.maxBuy,
            minValue = tradeState.cryptoConfig.minBuy,
            marketError = marketIsClosed,
            marketErrorDesc = marketMessage,
            cryptoConfig = config
        )
    }
}
