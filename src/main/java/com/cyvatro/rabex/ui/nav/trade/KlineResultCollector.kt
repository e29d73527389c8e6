package com.cyvatro.rabex.ui.nav.trade

import app.network.RequestResult
import com.cyvatro.rabex.data.model.KlineResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import trade.TradeKlineUiState

/**
 * Receives a single [RequestResult] from the k-line stream and updates [TradeViewModel.klineState].
 *
 * On success:  stores non-empty data, clears the loading flag and marks the state as successful.
 * On failure:  resets the state to loading.
 */
class KlineResultCollector(private val model: TradeViewModel) : FlowCollector<RequestResult<List<KlineResponse>>> {

    override suspend fun emit(value: RequestResult<List<KlineResponse>>) {
        // Results other than Success and Failure leave the state untouched.
        when (value) {
            is RequestResult.Success -> {
                // An empty success is ignored, so the previous k-lines and flags stay as they
                // were.
                if (value.data.isNotEmpty()) {
                    model.klineState.update {
                        it.putKlines(value.data)
                        it.copy(
                            isLoading           = false,
                            isSuccess           = true,
                            klineList           = value.data
                        )
                    }
                }
            }

            is RequestResult.Failure -> {
                // The whole state is replaced, not copied, so stored k-lines and flags go back to
                // their defaults.
                model.klineState.value = TradeKlineUiState(isLoading = true)
            }

            else -> Unit
        }
    }
}
