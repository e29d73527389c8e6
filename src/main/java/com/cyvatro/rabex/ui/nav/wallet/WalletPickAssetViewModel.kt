/*
 * Fetches the user's balances, market prices and the wallet asset list when the view model is
 * created, merges them into one list of balance assets, and exposes that list with a search query
 * as a read-only state flow. All state lives in one MutableStateFlow: init writes the loaded list
 * or an error flag once, and updateQuery changes only the query afterwards. Loading starts on
 * construction, so observers need only collect uiState.
 */
package com.cyvatro.rabex.ui.nav.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.WalletBalanceMapper
import app.market.usecase.MarketPriceUseCase
import app.model.transaction.PickAssetUiState
import app.network.RequestResult
import app.usecase.GetUserBalancesUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.AssetListUseCase

class WalletPickAssetViewModel(
    private val userBalanceUseCase: GetUserBalancesUseCase,
    private val marketPricesUseCase: MarketPriceUseCase,
    private val walletAssetListUseCase: AssetListUseCase,
) : ViewModel() {

    /**
     * Only this class can write the mutable flow; uiState gives collectors a read-only view of it.
     */
    private val state = MutableStateFlow(PickAssetUiState())
    val uiState = state.asStateFlow()

    init {
        // The three requests run concurrently. An exception thrown in any of them cancels the
        // others and reaches this handler, which prints it and marks the state as an error.
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            e.printStackTrace()
            state.update { it.copy(isSuccess = false, isLoading = false, isError = true) }
        }) {
            val userBalanceDeferred = async {
                userBalanceUseCase.invoke()
            }
            val marketPricesDeferred = async {
                marketPricesUseCase.fetchMarketPrices()
            }
            val walletAssetsDeferred = async {
                walletAssetListUseCase.invoke()
            }
            // The awaits run in order, but all three requests are already running, so the total
            // wait is about that of the slowest request.
            val userBalanceResult = userBalanceDeferred.await()
            val marketPricesResult = marketPricesDeferred.await()
            val walletAssetsResult = walletAssetsDeferred.await()

            // The list is only published when all three results are Success; any other result
            // marks the state as an error.
            if (userBalanceResult is RequestResult.Success &&
                marketPricesResult is RequestResult.Success &&
                walletAssetsResult is RequestResult.Success
            ) {
                // Market prices are applied to the wallet asset list first, and that priced list
                // is then combined with the balance data.
                val userBalanceAssets = WalletBalanceMapper.toUserBalanceAssets(
                    walletAssets = WalletBalanceMapper.applyMarketPrices(
                        walletAssetList = walletAssetsResult.data.assetList,
                        marketPrices = marketPricesResult.data,
                    ),
                    resultData = userBalanceResult.data,
                )
                // A successful load resets the query to an empty string, replacing any query set
                // through updateQuery before loading finished.
                state.update {
                    it.copy(
                        isSuccess = true,
                        isLoading = false,
                        isError = false,
                        query = "",
                        assetList = userBalanceAssets,
                    )
                }
            } else {
                state.update { it.copy(isSuccess = false, isLoading = false, isError = true) }
            }
        }
    }

    /**
     * Only the query is replaced here; the asset list is not filtered in this class.
     */
    fun updateQuery(query: String) {
        state.update {
            it.copy(query = query)
        }
    }
}
