/*
 * Builds the sell-side InputUiState and mirrors the buy builder with the roles reversed. A base
 * config uses priceBuy and the buy status and description, and a non-base config uses the toman
 * sell status. Limits are checked with the buy bounds, and the balance is checked in toman against
 * tomanUserBalance. The state it returns also carries config.defaultValue as cryptoDefaultValue,
 * and buyStatus decides whether the buy tips are shown.
 */
package com.cyvatro.rabex.ui.nav.trade

import app.common.WalletBalanceMapper
import com.cyvatro.rabex.data.model.Kline
import trade.InputUiState
import trade.SellTomanUiState
import trade.TradeKlineUiState

class SellTomanInputStateBuilder {
    operator fun invoke(
        currentInputState: InputUiState,
        klineState: TradeKlineUiState,
        tradeState: SellTomanUiState
    ): InputUiState {

        // As on the buy side, amounts and errors are left untouched while either source is
        // loading.
        if (klineState.isLoading || tradeState.isLoading) {
            return currentInputState.copy(isLoading = true)
        }

        val config = tradeState.cryptoConfig
        val kline = WalletBalanceMapper.getKline(klineState.klineHashMap, tradeState.market) ?: Kline()
        val cryptoPrice = if (config.isBase) kline.priceBuy else kline.priceSell

        val marketMessage =
            if (config.isBase) config.buyDescription
            else tradeState.tomanConfig.sellDescription

        val marketIsClosed = if (config.isBase) !config.buyStatus else !tradeState.tomanConfig.sellStatus

        var tomanValue = 0.0
        var cryptoValue = 0.0

        // If both inputs are non-null, no branch runs and both values stay 0.0.
        if (currentInputState.inputCrypto == null && currentInputState.inputToman == null) {
            cryptoValue = config.defaultValue
            tomanValue = config.defaultValue * cryptoPrice
        } else if (currentInputState.inputCrypto == null && currentInputState.inputToman != null) {
            // The 1.0 here is the fallback used when the price is zero. For example, 300000 toman
            // at a price of 0.0 gives a crypto amount of 1.0, and at a price of 150000 gives 2.0.
            cryptoValue = 1.0
            tomanValue = currentInputState.inputToman!!
            cryptoValue = try {
                if (cryptoPrice == 0.0) cryptoValue else (tomanValue / cryptoPrice)
            } catch (e: Exception) {
                cryptoValue
            }
        } else if (currentInputState.inputToman == null && currentInputState.inputCrypto != null) {
            cryptoValue = currentInputState.inputCrypto!!
            tomanValue = (cryptoValue * cryptoPrice)
        }

        /***  value limit ***/
        val isHigher = config.higherThanBuy(currentInputState.inputCrypto ?: cryptoValue)
        val isLower = config.lowerThanBuy(currentInputState.inputCrypto ?: cryptoValue)
        // For example, at a price of 200000 a crypto amount of 0.5 costs 100000 toman; with a
        // balance of 80000 this sets balanceError and disables submit.
        val inSuffBalance = tomanValue > tradeState.tomanUserBalance

        /***  open market limit ***/
        val otcStatus = tradeState.otcMarketStatus
        // Submit is enabled only when the amount is within both limits, the toman balance is
        // enough, and both the OTC buy status and the config buy status are open.
        val disableBuyDependsOnOtcStatus =
            !isHigher && !isLower && !inSuffBalance && otcStatus.otcBuyStatus && config.buyStatus

        // isLoading is always false here. availableBalance carries the toman balance, matching the
        // check above.
        return currentInputState.copy(
            unitPrice = cryptoPrice,
            isLoading = tradeState.isLoading || klineState.isLoading,
            submitEnable = disableBuyDependsOnOtcStatus,
            showBuyTips = !config.buyStatus,
            marketErrorDesc = marketMessage,
            cryptoDefaultValue = config.defaultValue,
            cryptoConfig = config,
            otcMarketStatus = otcStatus,
            maxInputError = isHigher,
            minInputError = isLower,
            tomanValue = tomanValue,
            cryptoValue = cryptoValue,
            tomanPrecision = tradeState.tomanConfig.precision,
            availableBalance = tradeState.tomanUserBalance,
            minValue = config.minBuy,
            maxValue = config.maxBuy,
            marketError = marketIsClosed,
            balanceError = inSuffBalance
        )
    }
}
