/*
 * Backs the wallet screen: it loads the asset list and balances, keeps the combined result in a
 * StateFlow, and exposes paged deposit and withdraw history plus one-shot LiveData events for
 * detail screens. The init block resets the token and loads the asset list once, filling
 * walletAssets and the transact settings in state. initUserBalance rebuilds the balance part of
 * state and, in a parallel coroutine, loads the network list that emitDepositInvoice and
 * emitWithdrawInvoice later read. The crypto history flows fill in asset names and logos from
 * walletAssets, so items mapped before the init load finishes get empty strings.
 */
package com.cyvatro.rabex.ui.nav.wallet

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.common.WalletBalanceMapper
import app.common.formatThousands
import app.market.usecase.MarketPriceUseCase
import app.model.transaction.AssetInfo
import app.model.transaction.ChipSelection
import app.model.transaction.ScreenViewModel
import app.network.RequestResult
import app.network.isSucceeded
import app.ui.lists.OneTimeEvent
import app.usecase.GetUserBalancesUseCase
import app.usecase.KycProcessUseCase
import app.usecase.ResetTokenUseCase
import app.usecase.UserSettingsHolder
import com.cyvatro.rabex.data.model.InvoiceCryptoDepositResponse
import com.cyvatro.rabex.data.model.InvoiceCryptoWithdrawResponse
import com.cyvatro.rabex.data.model.NetworkResponse
import com.cyvatro.rabex.data.model.UserBalance
import com.cyvatro.rabex.data.model.WalletAsset
import com.cyvatro.rabex.data.model.WalletHistoryResponse
import com.cyvatro.rabex.ui.model.TipsMessage
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.AssetListUseCase
import usecase.HistoryCryptoDepositUseCase
import usecase.HistoryCryptoWithdrawUseCase
import usecase.HistoryTomanDepositUseCase
import usecase.HistoryTomanWithdrawUseCase
import usecase.NetworkListUseCase

/**
 * Two AssetListUseCase instances are injected: assetListUseCase is used only by init for settings
 * and walletAssets, and walletAssetListUseCase only by initUserBalance for pricing.
 */
class WalletMainViewModel(
    private val walletAssetListUseCase: AssetListUseCase,
    private val userBalanceUseCase: GetUserBalancesUseCase,
    private val marketPricesUseCase: MarketPriceUseCase,
    private val kycStatusUseCase: UserSettingsHolder,
    historyCryptoDepositUseCase: HistoryCryptoDepositUseCase,
    historyCryptoWithdrawUseCase: HistoryCryptoWithdrawUseCase,
    historyTomanDepositUseCase: HistoryTomanDepositUseCase,
    historyTomanWithdrawUseCase: HistoryTomanWithdrawUseCase,
    private val assetListUseCase: AssetListUseCase,
    private val networkListUseCase: NetworkListUseCase,
    private val resetTokenUseCase: ResetTokenUseCase,
    private val kycProcessUseCase: KycProcessUseCase,
) : ViewModel() {

    /**
     * Written once at the end of the init coroutine and read by both crypto history mappers; stays
     * empty if the asset request fails.
     */
    private var walletAssets: List<WalletAsset> = emptyList()

    private val mutableState = MutableStateFlow(ScreenViewModel())
    val state = mutableState.asStateFlow()

    private val mutableAssetSelection = MutableStateFlow(ChipSelection())
    val assetSelection = mutableAssetSelection.asStateFlow()

    /**
     * Feeds flatMapLatest, so each distinct value cancels the previous paging stream and starts a
     * new one; setting the same value again does nothing because StateFlow drops equal values.
     */
    private val depositAssetQuery = MutableStateFlow("")

    // Whenever depositAssetQuery changes, this flow fetches new data
    val depositInvoiceFlow: Flow<PagingData<InvoiceCryptoDepositResponse>> = depositAssetQuery
        .flatMapLatest { asset ->
            historyCryptoDepositUseCase(asset)
                .map { pagingData ->
                    // Map every deposited item to inject the correct asset name and logo
                    pagingData.map { invoice ->
                        val matchedAsset = walletAssets.find {
                            // Symbols are compared case-insensitively, the first match wins, and
                            // when nothing matches both faName and icon fall back to empty
                            // strings.
                            invoice.asset.lowercase() == it.symbol.lowercase()
                        }
                        invoice.copy(
                            faName = matchedAsset?.faName ?: "",
                            icon = matchedAsset?.logo ?: ""
                        )
                    }
                }
                .cachedIn(viewModelScope)
        }


    /**
     * Works like depositAssetQuery but drives the withdraw history stream.
     */
    private val withdrawAssetQuery = MutableStateFlow("")

    // Whenever withdrawAssetQuery changes, this flow fetches new data
    val withdrawInvoiceFlow: Flow<PagingData<InvoiceCryptoWithdrawResponse>> =
        withdrawAssetQuery.flatMapLatest { asset ->
            historyCryptoWithdrawUseCase(asset)
                .map { pagingData ->
                    // Map every withdrawn item to inject the correct asset name and logo
                    pagingData.map { invoice ->
                        val matchedAsset = walletAssets.find {
                            // Same case-insensitive first-match lookup as the deposit flow, with
                            // the same empty-string fallback.
                            invoice.asset.lowercase() == it.symbol.lowercase()
                        }
                        invoice.copy(
                            faName = matchedAsset?.faName ?: "",
                            icon = matchedAsset?.logo ?: ""
                        )
                    }
                }
                .cachedIn(viewModelScope)
        }

    // Toman deposit history trigger
    private val tomanDepositTrigger = MutableStateFlow(0)

    // Whenever the trigger fires, a new paging stream is fetched
    val tomanDepositHistoryFlow: Flow<PagingData<WalletHistoryResponse>> =
        tomanDepositTrigger.flatMapLatest {
            // The counter value is ignored; it only changes so that StateFlow emits again, and
            // each emission starts a fresh paging stream cached in viewModelScope.
            historyTomanDepositUseCase()
                .cachedIn(viewModelScope)
        }


    // Toman withdraw history trigger
    private val tomanWithdrawTrigger = MutableStateFlow(0)

    // Whenever the trigger fires, a new paging stream is fetched
    val tomanWithdrawHistoryFlow: Flow<PagingData<WalletHistoryResponse>> =
        tomanWithdrawTrigger.flatMapLatest {
            // Same trigger scheme as the deposit stream: every requestTomanWithdrawHistory call
            // increments the counter and restarts this stream.
            historyTomanWithdrawUseCase()
                .cachedIn(viewModelScope)
        }

    /**
     * Set by emitDepositHistory; the LiveData instances below likewise wrap each value in a new
     * OneTimeEvent.
     */
    private val mutableDepositHistory = MutableLiveData<OneTimeEvent<WalletHistoryResponse>>()
    val depositHistoryLive: LiveData<OneTimeEvent<WalletHistoryResponse>> = mutableDepositHistory


    private val mutableWithdrawHistory = MutableLiveData<OneTimeEvent<WalletHistoryResponse>>()
    val withdrawHistoryLive: LiveData<OneTimeEvent<WalletHistoryResponse>> = mutableWithdrawHistory

    private val mutableWithdrawInvoice = MutableLiveData<OneTimeEvent<InvoiceCryptoWithdrawResponse>>()
    val withdrawInvoiceLive: LiveData<OneTimeEvent<InvoiceCryptoWithdrawResponse>> = mutableWithdrawInvoice


    private val mutableDepositInvoice = MutableLiveData<OneTimeEvent<InvoiceCryptoDepositResponse>>()
    val depositInvoiceLive: LiveData<OneTimeEvent<InvoiceCryptoDepositResponse>> = mutableDepositInvoice

    //balance refresh
    private val mutableBalanceRefresh = MutableLiveData<OneTimeEvent<Unit>>()
    val balanceRefreshLive: LiveData<OneTimeEvent<Unit>> = mutableBalanceRefresh

    /**
     * Filled by the second child coroutine of initUserBalance; empty until then, and stays empty
     * if that request fails.
     */
    private var networks: List<NetworkResponse> = emptyList()

    init {
        // Reset the token, then load the asset list and its deposit/withdraw settings
        viewModelScope.launch {
            // resetTokenUseCase is suspended on before the asset list request, so that request is
            // sent only after the reset returns.
            resetTokenUseCase()
            val assets: List<WalletAsset> = when (val assetListResult = assetListUseCase()) {
                is RequestResult.Success -> {
                    val setting = assetListResult.data.assetSetting
                    // Both deposit and withdraw status must be true: deposit true with withdraw
                    // false gives canTransact false. The tip uses the deposit description and
                    // falls back to the withdraw description only when the deposit one is empty.
                    mutableState.update { state ->
                        val depositAllowed =
                            setting.assetDepositStatus && setting.assetWithdrawStatus
                        val tipText =
                            setting.assetDepositDesc.ifEmpty { setting.assetWithdrawDesc }
                        state.copy(
                            canTransact = depositAllowed,
                            tipsMessage = TipsMessage(tipText)
                        )
                    }
                    assetListResult.data.assetList
                }

                is RequestResult.Failure -> emptyList()
            }
            // Assigned after the state update, so the history mappers see the list only once this
            // coroutine reaches here.
            walletAssets = assets
        }
    }

    fun initUserBalance() {
        // This replaces the whole state except canTransact and tipsMessage, so searchQuery goes
        // back to the ScreenViewModel default until set again.
        mutableState.update {
            ScreenViewModel(isLoading = true, canTransact = it.canTransact, tipsMessage = it.tipsMessage)
        }
        viewModelScope.launch {
            // This child and the network child below run at the same time; inside this one the
            // four requests run one after another.
            launch {
                val userBalance = userBalanceUseCase()
                val userAssetsResult = walletAssetListUseCase()
                val marketPricesResult = marketPricesUseCase.fetchMarketPrices()
                val kycController = kycProcessUseCase()
                // Loading is cleared before the results are checked, so it ends in both the
                // success and error branches.
                mutableState.update {
                    it.copy(isLoading = false)
                }
                if (isSucceeded(userBalance) && isSucceeded(userAssetsResult) && isSucceeded(
                        marketPricesResult
                    )) {
                    // The casts depend on the three isSucceeded checks above; the KYC result is
                    // not checked and is stored as returned.
                    val balances = (userBalance as RequestResult.Success).data
                    val userAssets =
                        (userAssetsResult as RequestResult.Success).data.assetList
                    val marketPrices = (marketPricesResult as RequestResult.Success).data
                    val assetsWithPrice =
                        WalletBalanceMapper.applyMarketPrices(userAssets, marketPrices)
                    // Prices are first applied to the asset list, and the priced assets are then
                    // paired with the raw balances to build the rows shown.
                    val balanceList = WalletBalanceMapper.toUserBalanceAssets(assetsWithPrice, balances)
                    mutableState.update {
                        val totalToman = WalletBalanceMapper.getTomanAvailableBalance(balances as ArrayList<UserBalance>)
                            ?.substringBefore(".") ?: "0.0"
                        Log.i("totalToman", "initUserBalance: $totalToman")
                        // totalBalance keeps the raw sum, while the text keeps only the part
                        // before the dot: a sum printing as 1234567.89 becomes 1234567 before
                        // formatThousands groups it.
                        val maxTotalToman = WalletBalanceMapper.sumTomanBalance(balanceList)
                        val totalTomanText = WalletBalanceMapper.sumTomanBalance(balanceList).toString()
                            .substringBefore(".").formatThousands()?:"0.0"
                        // The USDT total is floored to five decimals and trailing zeros are
                        // removed, so 12.3456789 gives 12.34567 and 2.50000 gives 2.5;
                        // toPlainString keeps 100 from printing as 1E+2. Any exception gives
                        // "0.0".
                        val totalUsdtText = try {
                            BigDecimal(WalletBalanceMapper.sumUsdtBalance(balanceList))
                                .setScale(5, RoundingMode.FLOOR)
                                .stripTrailingZeros()
                                .toPlainString()
                        } catch (e: Exception) {
                            "0.0"
                        }

                        it.copy(
                            isLoaded = true,
                            balances = balanceList,
                            totalBalance = maxTotalToman,
                            totalTomanText = totalTomanText,
                            totalUsdtText = totalUsdtText,
                            kycController = kycController
                        )

                    }
                } else {
                    // The state was already reset at the start, so a failure leaves default
                    // balances with only hasError set.
                    mutableState.update { it.copy(hasError = true) }
                }
            }
            launch {
                val networkResult = networkListUseCase()
                // A failed request or a null networks field both give an empty list.
                val networkList = (networkResult as? RequestResult.Success)?.data?.networks ?: emptyList()
                this@WalletMainViewModel.networks=networkList
            }
        }

    }

    fun selectAsset(assetInfo: AssetInfo) {
        mutableAssetSelection.update { it.select(assetInfo) }
    }

    fun setSearchQuery(query: String) {
        mutableState.update { it.copy(searchQuery = query) }
    }


    fun emitDepositInvoice(invoice: InvoiceCryptoDepositResponse) {
        // Reads whatever networks holds now, so before initUserBalance has loaded it the lookup
        // runs over an empty list.
        val baseUrl=WalletBalanceMapper.getNetworkBaseUrl(networkList = networks, invoice.network)
        mutableDepositInvoice.value = OneTimeEvent(invoice.copy(networkUrl =baseUrl ))
    }

    fun emitWithdrawInvoice(invoice: InvoiceCryptoWithdrawResponse) {
        val baseUrl=WalletBalanceMapper.getNetworkBaseUrl(networkList = networks, invoice.network)
        mutableWithdrawInvoice.value = OneTimeEvent(invoice.copy(networkUrl =baseUrl ))
    }

    fun refreshBalance() {
        // Only signals observers; the reload itself happens when an observer calls initUserBalance
        // or something else.
        mutableBalanceRefresh.value = OneTimeEvent(Unit)
    }

    fun setDepositAssetName(assetName: String) {
        // Restarts depositInvoiceFlow only when the name differs from the current one.
        depositAssetQuery.value = assetName
    }

    fun setWithdrawAssetName(assetName: String) {
        withdrawAssetQuery.value = assetName
    }

    fun requestTomanWithdrawHistory() {
        // Incrementing always produces a new value, so repeated calls each restart
        // tomanWithdrawHistoryFlow.
        tomanWithdrawTrigger.update { it + 1 }
    }

    fun requestTomanDepositHistory() {
        // Same counter scheme for the Toman deposit history stream.
        tomanDepositTrigger.update { it + 1 }
    }

    fun emitDepositHistory(invoice: WalletHistoryResponse) {
        // Passes the item through unchanged, unlike the invoice emitters, which add a network URL.
        mutableDepositHistory.value = OneTimeEvent(invoice)
    }

    fun emitWithdrawHistory(invoice: WalletHistoryResponse) {
        mutableWithdrawHistory.value = OneTimeEvent(invoice)
    }
}
