/*
 * Collects the market stream and writes buy price, sell price and price change from each
 * successful batch into matching OTC entries of combineMarketState, in place. It then publishes
 * the whole batch to klineState. collectLatest abandons a batch when a newer one arrives, and
 * failures are ignored.
 */
package com.cyvatro.rabex.ui.nav.p2p

import app.network.RequestResult
import com.cyvatro.rabex.data.model.KlineResponse
import kotlinx.coroutines.flow.collectLatest

internal suspend fun OtcMarketConnectionJob(model: P2pTradeViewModel) {
    model.streamMarketUseCase.streamMarkets().collectLatest { result ->
        when (result) {
            is RequestResult.Success -> {
                val tempStreamResponse: MutableList<KlineResponse> = mutableListOf()
                for (i in result.data.indices) {
                    val combineMarketSample =
                        model.combineMarketState.value.marketList.find { it.symbol == result.data[i].symbol }
                    // Symbols missing from the combined list, or entries with null otc, are
                    // skipped here but still added below.
                    if (combineMarketSample?.otc != null) {
                        combineMarketSample.otc.buyPrice = result.data[i].priceBuy
                        combineMarketSample.otc.sellPrice = result.data[i].priceSell
                        combineMarketSample.otc.priceChange = result.data[i].priceChange
                    }
                    tempStreamResponse.add(result.data[i])
                }
                // The temp list holds every element of the batch, so only an empty batch leaves
                // klineState unchanged.
                if (tempStreamResponse.isNotEmpty()) model.klineState.value = tempStreamResponse.toMutableList()
            }

            is RequestResult.Failure -> {
            }
        }
    }
}
