/*
 * Holds the wallet invoice screen's state: paged toman and crypto histories, plus LiveData results
 * for an invoice the user opens. At construction it loads the asset and network lists in parallel
 * and keeps them in memory. The crypto paging flows join each item to its asset for a Persian name
 * and logo. The update methods attach a network URL before publishing. Each paged flow is rebuilt
 * from a StateFlow key through flatMapLatest, so the refresh methods restart paging by changing
 * that key.
 */
package com.cyvatro.rabex.ui.nav.wallet.invoice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.common.WalletBalanceMapper
import app.network.RequestResult
import app.ui.lists.OneTimeEvent
import com.cyvatro.rabex.data.model.InvoiceCryptoDepositResponse
import com.cyvatro.rabex.data.model.InvoiceCryptoWithdrawResponse
import com.cyvatro.rabex.data.model.NetworkResponse
import com.cyvatro.rabex.data.model.WalletAsset
import com.cyvatro.rabex.data.model.WalletHistoryResponse
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import usecase.AssetListUseCase
import usecase.HistoryCryptoDepositUseCase
import usecase.HistoryCryptoWithdrawUseCase
import usecase.HistoryTomanDepositUseCase
import usecase.HistoryTomanWithdrawUseCase
import usecase.NetworkListUseCase

class InvoiceViewModel(
    private val historyTomanDepositUseCase: HistoryTomanDepositUseCase,
    private val historyTomanWithdrawUseCase: HistoryTomanWithdrawUseCase,
    private val historyCryptoDepositUseCase: HistoryCryptoDepositUseCase,
    private val historyCryptoWithdrawUseCase: HistoryCryptoWithdrawUseCase,
    private val assetListUseCase: AssetListUseCase,
    private val networkListUseCase: NetworkListUseCase,
) : ViewModel() {

    /**
     * Set only by postTomanDeposit; the withdraw pair below is set only by postTomanWithdraw.
     */
    private val _tomanDepositHistory = MutableLiveData<OneTimeEvent<WalletHistoryResponse>>()
    val tomanDepositHistoryLive: LiveData<OneTimeEvent<WalletHistoryResponse>> =
        _tomanDepositHistory
    // withdraw toman

    private val _tomanWithdrawHistory = MutableLiveData<OneTimeEvent<WalletHistoryResponse>>()
    val tomanWithdrawHistoryLive: LiveData<OneTimeEvent<WalletHistoryResponse>> =
        _tomanWithdrawHistory
    

    private val _cryptoDepositResult = MutableLiveData<OneTimeEvent<InvoiceCryptoDepositResponse>>()

    private val _cryptoWithdrawResult = MutableLiveData<OneTimeEvent<InvoiceCryptoWithdrawResponse>>()

    val cryptoDepositResultLive: LiveData<OneTimeEvent<InvoiceCryptoDepositResponse>> = _cryptoDepositResult
    val cryptoWithdrawResultLive: LiveData<OneTimeEvent<InvoiceCryptoWithdrawResponse>> = _cryptoWithdrawResult
    
    // Paging flows
    private val tomanHistoryRefresh = MutableStateFlow(0)
    /**
     * Like tomanHistoryRefresh, a counter whose value means nothing: each increment is a new
     * value, so flatMapLatest cancels the running pager and starts a fresh one.
     */
    private val cryptoDepositRefresh = MutableStateFlow(0)
    /**
     * Both lists start empty and are replaced only by init; a failed request leaves an empty list,
     * with no error exposed.
     */
    private var assets = emptyList<WalletAsset>()
    private var networks = emptyList<NetworkResponse>()

    init {
        // Load the assets and networks used to enrich the invoices
        viewModelScope.launch {
            // The two loads run as sibling child coroutines, so neither waits for the other; each
            // writes its own field.
            launch {
                assets = when (val result = assetListUseCase.invoke()) {
                    is RequestResult.Success -> result.data.assetList
                    is RequestResult.Failure -> emptyList()
                }
            }
            launch {
                val result = networkListUseCase.invoke()
                networks = if (result is RequestResult.Success) result.data.networks else emptyList()
            }
        }
    }

    /**
     * assets is read when each page is mapped, so items mapped while the list is still empty get
     * empty faName and icon. cachedIn sits inside flatMapLatest, so each refresh gets its own
     * cache held in viewModelScope.
     */
    val cryptoDepositFlow: Flow<PagingData<InvoiceCryptoDepositResponse>> = 
        cryptoDepositRefresh.flatMapLatest {
            historyCryptoDepositUseCase()
                .map { pagingData -> 
                    pagingData.map { deposit -> 
                        val asset = assets.find {
                            // Both sides are lowercased under Locale.ROOT, so "USDT" matches
                            // "usdt" without locale-specific case rules.
                            deposit.asset.lowercase(Locale.ROOT) == it.symbol.lowercase(Locale.ROOT)
                        }
                        deposit.copy(
                            faName = asset?.faName.orEmpty(),
                            icon = asset?.logo.orEmpty()
                        )
                    }
                }
                .cachedIn(viewModelScope)
        }

    private val searchQuery = MutableStateFlow("")
    
    /**
     * Keyed on searchQuery, whose value is not passed to the use case. StateFlow ignores a value
     * equal to the current one, so a new pager starts only when the string actually changes.
     */
    val cryptoWithdrawFlow: Flow<PagingData<InvoiceCryptoWithdrawResponse>> = 
        searchQuery.flatMapLatest {
            historyCryptoWithdrawUseCase()
                .map { pagingData -> 
                    pagingData.map { withdraw -> 
                        val asset = assets.find {
                            withdraw.asset.lowercase(Locale.ROOT) == it.symbol.lowercase(Locale.ROOT)
                        }
                        withdraw.copy(
                            faName = asset?.faName.orEmpty(),
                            icon = asset?.logo.orEmpty()
                        )
                    }
                }
                .cachedIn(viewModelScope)
        }
    
    val tomanHistoryFlow: Flow<PagingData<WalletHistoryResponse>> = 
        tomanHistoryRefresh.flatMapLatest {
            // Pages from historyTomanWithdrawUseCase with no per-item mapping; refreshToman
            // restarts it.
            historyTomanWithdrawUseCase().cachedIn(viewModelScope)
        }
    
    private val withdrawRefresh = MutableStateFlow(0)
    val withdrawHistoryFlow: Flow<PagingData<WalletHistoryResponse>> = 
        withdrawRefresh.flatMapLatest {
            // Pages from historyTomanDepositUseCase; refreshWithdraw restarts it.
            historyTomanDepositUseCase().cachedIn(viewModelScope)
        }

    /**
     * Looks up a base URL for the invoice's network in the cached networks and publishes a copy
     * carrying it. Setting value directly requires the main thread.
     */
    fun updateCryptoDeposit(invoice: InvoiceCryptoDepositResponse) {
        val networkBaseUrl = WalletBalanceMapper.getNetworkBaseUrl(networks, invoice.network)
        _cryptoDepositResult.value = OneTimeEvent(invoice.copy(networkUrl = networkBaseUrl))
    }
    
    fun updateCryptoWithdraw(invoice: InvoiceCryptoWithdrawResponse) {
        val networkBaseUrl = WalletBalanceMapper.getNetworkBaseUrl(networks, invoice.network)
        _cryptoWithdrawResult.value = OneTimeEvent(invoice.copy(networkUrl = networkBaseUrl))
    }
    
    /**
     * Reads and rewrites the counter, for example 0 becomes 1, a new value that restarts
     * cryptoDepositFlow.
     */
    fun refreshCryptoDeposit() {
        cryptoDepositRefresh.value++
    }
    
    /**
     * If searchQuery is already empty this emits nothing, and cryptoWithdrawFlow keeps its current
     * pager.
     */
    fun clearSearch() {
        searchQuery.value = ""
    }

    fun refreshWithdraw() {
        withdrawRefresh.value++
    }

    fun refreshToman() {
        tomanHistoryRefresh.value++
    }

    /**
     * Publishes the chosen row to tomanDepositHistoryLive observers; like the update methods, it
     * must run on the main thread.
     */
    fun postTomanDeposit(walletHistoryResponse: WalletHistoryResponse) {
        _tomanDepositHistory.value = OneTimeEvent(walletHistoryResponse)
    }

    fun postTomanWithdraw(walletHistoryResponse: WalletHistoryResponse) {
        _tomanWithdrawHistory.value = OneTimeEvent(walletHistoryResponse)
    }
}
