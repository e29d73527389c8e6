/*
 * Serves four paged histories (exchanges, fiat buys, fiat sells and income) and three LiveData
 * slots that hand a single exchange record on as a OneTimeEvent. Each paged stream hangs off its
 * own MutableStateFlow trigger through flatMapLatest, which runs the use case's flow for the
 * trigger's current value. The first three streams debounce the paging data, fill faName fields
 * from an asset list loaded once in init, and cache pages in viewModelScope. The income stream is
 * only cached.
 */
package com.cyvatro.rabex.ui.nav.wallet.exchange

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.cyvatro.rabex.data.model.ExchangeHistoryResponse
import com.cyvatro.rabex.data.model.WalletAsset
import app.ui.lists.OneTimeEvent
import app.usecase.GetIncomeHistoryUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.network.RequestResult
import usecase.AssetListUseCase
import usecase.ExchangeHistoryUseCase
import usecase.FiatBuyHistoryUseCase
import usecase.FiatSellHistoryUseCase

class ExchangeHistoryViewModel(
    private val exchangeHistoryUseCase: ExchangeHistoryUseCase,
    private val fiatBuyHistoryUseCase: FiatBuyHistoryUseCase,
    private val fiatSellHistoryUseCase: FiatSellHistoryUseCase,
    private val assetListUseCase: AssetListUseCase,
    private val incomeHistoryUseCase: GetIncomeHistoryUseCase
) : ViewModel() {


    private val exchangeHistoryMutable = MutableLiveData<OneTimeEvent<ExchangeHistoryResponse>>()
    val exchangeHistory: LiveData<OneTimeEvent<ExchangeHistoryResponse>> = exchangeHistoryMutable

    /**
     * Sets value directly, so it must be called on the main thread; the fiat sell and buy posters
     * below work the same way.
     */
    fun postExchangeHistory(invoice: ExchangeHistoryResponse) {
        exchangeHistoryMutable.value = OneTimeEvent(invoice)
    }

    private val fiatSellHistoryMutable = MutableLiveData<OneTimeEvent<ExchangeHistoryResponse>>()
    val fiatSellHistory: LiveData<OneTimeEvent<ExchangeHistoryResponse>> = fiatSellHistoryMutable

    fun postFiatSellHistory(invoice: ExchangeHistoryResponse) {
        fiatSellHistoryMutable.value = OneTimeEvent(invoice)
    }

    private val fiatBuyHistoryMutable = MutableLiveData<OneTimeEvent<ExchangeHistoryResponse>>()
    val fiatBuyHistory: LiveData<OneTimeEvent<ExchangeHistoryResponse>> = fiatBuyHistoryMutable

    fun postFiatBuyHistory(invoice: ExchangeHistoryResponse) {
        fiatBuyHistoryMutable.value = OneTimeEvent(invoice)
    }

    /**
     * Starts holding Unit, so flatMapLatest runs the exchange use case as soon as the flow is
     * first collected.
     */
    private val exchangeHistoryTrigger = MutableStateFlow(Unit)

    /**
     * Every name lookup below reads this list. Until the request in init finishes, or if it fails,
     * the list is empty and lookups give empty names.
     */
    private var assets = listOf<WalletAsset>()

    init {
        viewModelScope.launch {
            // A non-success result and a success with null data both leave the list empty.
            assets = when (val result = assetListUseCase.invoke()) {
                is RequestResult.Success -> result.data?.assetList.orEmpty()
                else -> emptyList()
            }
        }
    }

    // Each page item gets the asset names looked up from the loaded asset list
    @OptIn(ExperimentalCoroutinesApi::class)
    private val exchangeHistoryFlow = exchangeHistoryTrigger.flatMapLatest {
        // Debouncing drops any PagingData replaced within one second, so only one that stays
        // unchanged for a full second is mapped and then cached in viewModelScope.
        exchangeHistoryUseCase.invoke().debounce(1000)
            .map { pagingData ->
                pagingData.map {
                    // Matching ignores case, so a takerAsset of "btc" finds the symbol "BTC". The
                    // first match wins, and no match gives an empty name.
                    val takerFaName = assets.find { asset -> asset.symbol.lowercase() == it.takerAsset.lowercase() }?.faName.orEmpty()
                    val makerFaName = assets.find { asset -> asset.symbol.lowercase() == it.makerAsset.lowercase() }?.faName.orEmpty()
                    // Returns a new item with only the two name fields replaced.
                    it.copy(takerAssetFa = takerFaName, makerAssetFa = makerFaName)
                }
            }.cachedIn(viewModelScope)
    }

    /**
     * Exposes the private flow under the plain Flow type.
     */
    fun exchangeHistoryFlow(): Flow<PagingData<ExchangeHistoryResponse>> {
        return exchangeHistoryFlow
    }


    fun refreshExchangeHistory() {
        exchangeHistoryTrigger.value = Unit
    }

    private val fiatBuyTrigger = MutableStateFlow(Unit)
    /**
     * Same pipeline as exchange history, but only the taker name is filled.
     */
    val fiatBuyHistoryFlow = fiatBuyTrigger.flatMapLatest {
        fiatBuyHistoryUseCase.invoke().debounce(1000)
            .map { pagingData ->
                pagingData.map {
                    val takerFaName = assets.find { asset -> asset.symbol.lowercase() == it.takerAsset.lowercase() }?.faName.orEmpty()
                    it.copy(takerAssetFa = takerFaName)
                }
            }.cachedIn(viewModelScope)
    }

    fun refreshFiatBuyHistory() {
        fiatBuyTrigger.value = Unit
    }

    private val fiatSellTrigger = MutableStateFlow(Unit)
    /**
     * Mirrors the buy stream, but fills only the maker name and is exposed through
     * fiatSellHistoryFlow().
     */
    private val fiatSellHistoryFlow = fiatSellTrigger.flatMapLatest {
        fiatSellHistoryUseCase.invoke().debounce(1000)
            .map { pagingData ->
                pagingData.map {
                    val makerFaName = assets.find { asset -> asset.symbol.lowercase() == it.makerAsset.lowercase() }?.faName.orEmpty()
                    it.copy(makerAssetFa = makerFaName)
                }
            }.cachedIn(viewModelScope)
    }

    fun fiatSellHistoryFlow(): Flow<PagingData<ExchangeHistoryResponse>> {
        return fiatSellHistoryFlow
    }


    fun refreshFiatSellHistory() {
        fiatSellTrigger.value = Unit
    }

    private val incomeTrigger = MutableStateFlow(Unit)
    /**
     * Income pages pass through with no debounce or name lookup. cachedIn wraps each new use case
     * flow inside flatMapLatest.
     */
    val incomeHistoryFlow = incomeTrigger.flatMapLatest {
        incomeHistoryUseCase.invoke().cachedIn(viewModelScope)
    }

    fun refreshIncomeHistory() {
        incomeTrigger.value = Unit
    }

}
