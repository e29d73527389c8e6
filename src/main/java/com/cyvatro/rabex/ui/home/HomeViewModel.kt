/*
 * Drives a home market screen. On creation it checks the update status and, unless a forced update
 * is required, loads a ticker snapshot, then the asset list, then the selected asset's chart,
 * while it also follows a live kline stream and the socket connection state. Results go into four
 * StateFlows (chart, home, price, update) and two LiveData one-time events for the UI. klineMap
 * holds the latest kline per symbol: the snapshot and the stream both write into it and persist
 * it, and asset switches read prices from it. appPreferences is lateinit and must be set before
 * the first kline batch is cached, or that access throws.
 */
package com.cyvatro.rabex.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.parseDoubleSafe
import app.domain.SocketConnectionUseCase
import app.factory.UserPreferences
import app.market.usecase.KlineFlowUseCase
import app.market.usecase.KlineUseCase
import app.market.usecase.MarketRepositoryHolder
import app.market.usecase.SubSelectorUseCase
import app.market.usecase.TickerUseCase
import app.network.ConnectivityState
import app.network.RequestResult
import app.network.getDataOrDefault
import app.ui.lists.OneTimeEvent
import app.ui.market.ChartUiState
import app.ui.market.HomeUiState
import app.ui.market.KlineInterval
import app.ui.market.PriceStreamUiState
import app.ui.market.UpdateAppUiState
import app.usecase.KycProcessUseCase
import app.usecase.ResetTokenUseCase
import app.usecase.SessionFlowProvider
import app.usecase.UpdateStatusUseCase
import com.github.mikephil.charting.data.Entry
import com.cyvatro.rabex.data.model.KlineResponse
import com.cyvatro.rabex.data.model.SubSelector
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeViewModel(
    private val chartUseCase: MarketRepositoryHolder,
    private val p2pKlineUseCase: TickerUseCase,
    private val tomanAssets: SubSelectorUseCase,
    private val streamMarketUseCase: KlineFlowUseCase,
    private val checkUpdateStatusUseCase: UpdateStatusUseCase,
    private val socketConnectionUseCase: SocketConnectionUseCase,
    private val resetTokenUseCase: ResetTokenUseCase,
    private val kycProcessUseCase: KycProcessUseCase,
    private val otcMarketTickerUseCase: KlineUseCase,
    logoutUseCase: SessionFlowProvider,
) : ViewModel() {

    /**
     * Must be assigned from outside before cacheKlines first runs, which happens once the snapshot
     * or the stream returns data.
     */
    lateinit var appPreferences: UserPreferences
    private val _chartState = MutableStateFlow(ChartUiState())
    val chartState: StateFlow<ChartUiState> = _chartState.asStateFlow()
    private val _homeState = MutableStateFlow(HomeUiState())
    val homeState: StateFlow<HomeUiState> = _homeState.asStateFlow()
    private val _priceState = MutableStateFlow(PriceStreamUiState())
    val priceState: StateFlow<PriceStreamUiState> = _priceState.asStateFlow()
    private val _updateState = MutableStateFlow(UpdateAppUiState())
    val updateState: StateFlow<UpdateAppUiState> get() = _updateState.asStateFlow()

    private val _clearSearchEvent = MutableLiveData<OneTimeEvent<Unit>>()
    val clearSearchEvent: LiveData<OneTimeEvent<Unit>> get() = _clearSearchEvent

    private val _updateEvent = MutableLiveData<OneTimeEvent<Unit>>()
    val updateEvent: LiveData<OneTimeEvent<Unit>> get() = _updateEvent


    /**
     * Exposed as-is from the session provider, so the UI can react to session changes that this
     * class does not handle itself.
     */
    val sessionEvents = logoutUseCase.sessionFlow()
    /**
     * The setter is private. changeInterval is the only public way to change it, and that call
     * does not refetch; retrySelectedChart or an asset change does.
     */
    var selectedInterval = KlineInterval.DAILY
        private set
    /**
     * Grows across all batches and is never cleared, so a symbol missing from later batches keeps
     * its last known kline.
     */
    private var klineMap = hashMapOf<String, KlineResponse>()
    /**
     * Holds the coroutine that runs the market pipeline so that retryInit can cancel the old one
     * before starting a new one.
     */
    private var marketJob: Job? = null

    init {
        initApp()
    }

    private fun initApp() {
        // Resets the home flags before the update check so that a retry after an error shows
        // loading again.
        _homeState.update { it.copy(isLoading = true, isError = false, isSuccess = false) }

        viewModelScope.launch {
            when (val result = checkUpdateStatusUseCase()) {
                is RequestResult.Success -> {
                    // A forced update is needed when forceUpdateVersion exceeds the constant 29.
                    // For example, 30 gives true and 29 gives false. The optional flag below uses
                    // the same rule.
                    val isUpdatable =
                        29 < result.data.forceUpdateVersion
                    val isOptionalUpdatable =
                        29 < result.data.optionalUpdateVersion
                    val googlePlayLink = result.data.googlePlayLink
                    val bazaarLink = result.data.cafeBazaarLink
                    // When a forced update is required, no market data is loaded, so homeState
                    // stays in its loading state.
                    if (isUpdatable) {
                        _updateState.update {
                            it.copy(
                                needForceUpdate = true,
                                googlePlayLink = googlePlayLink,
                                bazaarLink = bazaarLink,
                                updateMessages = result.data.forceUpdateMessage,
                                updateTitle = result.data.forceUpdateTitle
                            )
                        }
                        _updateEvent.value = OneTimeEvent(Unit)
                    } else {
                        // Cancels a pipeline left from an earlier initApp call so that retries do
                        // not stack duplicate stream collectors.
                        marketJob?.cancel()
                        marketJob = viewModelScope.launch {
                            // Starts its own coroutine in viewModelScope, not as a child of
                            // marketJob, so it runs alongside the stream and cancelling marketJob
                            // does not stop it.
                            getOtcMarketTicker()
                            launch {
                                // Marks prices as loading until the first matching stream batch,
                                // or the snapshot path in updateAssetPrices, fills them in.
                                _priceState.update { it.copy(isLoading = true, isSuccess = false) }
                                launch {
                                    // collectLatest cancels the handling of a batch if a newer one
                                    // arrives before it finishes.
                                    streamMarketUseCase.observeKlines().collectLatest { result2 ->
                                        when (result2) {
                                            is RequestResult.Success -> {
                                                // Rebuilds each item as a KlineResponse that has
                                                // only these six fields, so processKlines and the
                                                // cache always receive that type.
                                                val klineLists: MutableList<KlineResponse> =
                                                    mutableListOf()
                                                result2.data.forEach {
                                                    klineLists.add(
                                                        KlineResponse(
                                                            eventTime = it.eventTime,
                                                            symbol = it.symbol,
                                                            binancePrice = it.binancePrice,
                                                            priceChange = it.priceChange,
                                                            priceBuy = it.priceBuy,
                                                            priceSell = it.priceSell
                                                        )
                                                    )
                                                }
                                                processKlines(klineLists)
                                                return@collectLatest
                                            }

                                            is RequestResult.Failure -> {
                                                // A failed stream emission keeps prices in loading
                                                // and flags the home state as an error. Collection
                                                // continues, so a later successful batch can restore
                                                // prices.
                                                _priceState.update {
                                                    it.copy(
                                                        isLoading = true,
                                                        isSuccess = false
                                                    )
                                                }
                                                _homeState.update {
                                                    it.copy(
                                                        isLoading = false,
                                                        isError = true,
                                                        isSuccess = false,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }

                                launch {
                                    // distinctUntilChanged drops repeated identical states. Only
                                    // CONNECTING is acted on, putting prices back into loading;
                                    // other states leave the price state for the next kline batch
                                    // to update.
                                    socketConnectionUseCase().distinctUntilChanged().collectLatest { res ->
                                        if (res == ConnectivityState.CONNECTING) {
                                            _priceState.update {
                                                it.copy(
                                                    isLoading = true,
                                                    isSuccess = false,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Checked only when no forced update applies. The market pipeline has
                        // already started, so the optional prompt appears alongside the loaded
                        // data.
                        if (isOptionalUpdatable) {
                            _updateState.update {
                                it.copy(
                                    needOptionalUpdate = true,
                                    googlePlayLink = googlePlayLink,
                                    bazaarLink = bazaarLink,
                                    updateMessages = result.data.optionalUpdateMessage,
                                    updateTitle = result.data.optionalUpdateTitle
                                )
                            }
                            _updateEvent.value = OneTimeEvent(Unit)
                        }
                    }
                }

                is RequestResult.Failure -> {
                    // A failed update check stops everything; retryInit is the way to start again.
                    _homeState.update { it.copy(isLoading = false, isError = true, isSuccess = false) }
                }
            }

        }
    }


    /**
     * Fetches close prices for one symbol and stores them in the chart slot for the current
     * interval; the interval and limit arguments only shape the request.
     */
    private suspend fun loadAssetChart(symbol: String, interval: String, limit: Int) {
        // Replaces the whole chart state, so charts already loaded for other intervals are dropped
        // each time a fetch starts.
        _chartState.value = ChartUiState(isLoading = true, chartTimeType = selectedInterval)
        val requestedInterval = selectedInterval
        val result = p2pKlineUseCase.fetchTickers(symbol, interval, limit)
        _chartState.update { it.copy(isLoading = false) }
        when (result) {
            is RequestResult.Success -> {
                // Each point is (time, close) as floats, and a missing or unparseable value
                // becomes 0f. For example, time "1700000000" and close null give Entry(1.7E9f,
                // 0f).
                val result2 = result.data.map {
                    Entry(
                        it.time?.toFloatOrNull() ?: 0f,
                        it.close?.toFloatOrNull() ?: 0f
                    )
                }
                // The target slot follows selectedInterval as it was when the fetch started, not
                // when it returns.
                when (requestedInterval) {
                    KlineInterval.DAILY -> _chartState.update {
                        it.copy(
                            isLoading = false,
                            isError = false,
                            isSuccess = true,
                            dayChart = result2
                        )
                    }

                    KlineInterval.WEEKLY -> _chartState.update {
                        it.copy(
                            isLoading = false,
                            isError = false,
                            isSuccess = true,
                            weekChart = result2
                        )
                    }

                    KlineInterval.MONTHLY -> _chartState.update {
                        it.copy(
                            isLoading = false,
                            isError = false,
                            isSuccess = true,
                            monthChart = result2
                        )
                    }

                    KlineInterval.YEARLY -> _chartState.update {
                        it.copy(
                            isLoading = false,
                            isError = false,
                            isSuccess = true,
                            yearChart = result2
                        )
                    }
                }
            }

            is RequestResult.Failure -> {
                // On failure the state is rebuilt from defaults, so chartTimeType goes back to its
                // default rather than to the interval that was requested.
                _chartState.value =
                    ChartUiState(
                        isLoading = false,
                        isError = true,
                        isSuccess = false,
                        errorMessage = result.errorEntity.message
                    )
            }
        }
    }

    /**
     * Runs only after a non-empty snapshot has been cached, so updateAssetPrices can read prices
     * for the first market from klineMap.
     */
    private suspend fun loadTomanAssets() {
        _homeState.value = HomeUiState(isLoading = true)
        val result = tomanAssets.fetchSubSelectors()
        // Replaces the whole home state again, clearing the loading flag and any earlier assets
        // before the result is examined.
        _homeState.value = HomeUiState(isLoading = false)
        when (result) {
            is RequestResult.Success -> {
                // At least three entries are needed because the first three fill the three asset
                // slots. For example, a list of two entries is treated as an error.
                if (result.data.size > 2) {
                    val firstAsset = result.data[0]
                    val secondAsset = result.data[1]
                    val thirdAsset = result.data[2]
                    val market = result.data[0].market
                    _homeState.update {
                        it.copy(
                            isSuccess = true,
                            tomanAssets = result.data,
                            firstAsset = firstAsset,
                            secondAsset = secondAsset,
                            thirdAsset = thirdAsset,
                            selectedAsset = result.data[0],
                            currentMarket = market
                        )
                    }
                    // Must run after the update above, because it looks up klineMap by the
                    // currentMarket value that was just stored.
                    updateAssetPrices(result)
                    // The chart request always targets the first asset, which matches the
                    // selectedAsset set above.
                    loadAssetChart(
                        result.data[0].refSymbol,
                        selectedInterval.interval,
                        selectedInterval.limit
                    )
                } else {
                    _homeState.value = HomeUiState(isLoading = false, isError = true)
                }
            }

            is RequestResult.Failure -> {
                _homeState.value = HomeUiState(isLoading = false, isError = true)
            }
        }
    }

    fun onSearchQueryChanged(query: String) {
        _priceState.update { it.copy(query = query) }
    }

    fun clearSearch() {
        _priceState.update { it.copy(query = "") }
        // Besides clearing the stored query, fires a one-time event so the UI can clear its own
        // search field.
        _clearSearchEvent.value = OneTimeEvent(Unit)
    }


    fun changeInterval(period: KlineInterval) {
        selectedInterval = period
        // Only records the choice for the UI; the chart is not refetched here.
        _chartState.update { it.copy(chartTimeType = period) }
    }


    /**
     * Seeds prices from the snapshot cache for the current market. If there is no entry, a default
     * KlineResponse is parsed instead. Precisions come from the first asset: quote precision for
     * buy and sell, base precision for crypto.
     */
    private fun updateAssetPrices(result: RequestResult.Success<List<SubSelector>>) {
        val kline = klineMap[_homeState.value.currentMarket] ?: KlineResponse()
        val firstToman = result.data[0].quoteAssetInfo.precision
        val firstBuy = result.data[0].quoteAssetInfo.precision
        val firstCrypto = result.data[0].baseAssetInfo.precision
        _priceState.update {
            it.copy(
                isLoading = false, isSuccess = true, buyPrice = kline.priceBuy.parseDoubleSafe(),
                sellPrice = kline.priceSell.parseDoubleSafe(),
                binancePrice = kline.binancePrice.parseDoubleSafe(),
                tomanAssets = result.data,
                buyPrecision = firstBuy,
                sellPrecision = firstToman,
                cryptoPrecision = firstCrypto
            )
        }
    }


    /**
     * Handles one stream batch. The cache is always updated, even for an empty list, but prices
     * change only when the batch holds the current market.
     */
    private fun processKlines(list: List<KlineResponse>) {
        cacheKlines(list)
        if (list.isNotEmpty()) {
            // Takes the first entry whose symbol equals currentMarket. If there is none, price
            // values stay as they were.
            val selectedModel = list.asSequence()
                .filter { it.symbol == _homeState.value.currentMarket }
                .firstOrNull()
            // Sets kline on the asset objects already held in the price state. This mutates them
            // in place and emits no new StateFlow value on its own.
            _priceState.value.tomanAssets.forEach { asset ->
                asset.kline = list.find { it.symbol == asset.market }
            }
            selectedModel?.let {
                _priceState.update {
                    it.copy(
                        isLoading = false,
                        isSuccess = true,
                        buyPrice = selectedModel.priceBuy.parseDoubleSafe(),
                        sellPrice = selectedModel.priceSell.parseDoubleSafe(),
                        binancePrice = selectedModel.binancePrice.parseDoubleSafe(),
                        eventTime = selectedModel.eventTime.toLongOrNull() ?: 0L,
                    )
                }
            }
        }
    }

    /**
     * Later entries with the same symbol overwrite earlier ones. The whole map is saved after each
     * batch.
     */
    private fun cacheKlines(list: List<KlineResponse>) {
        for (i in list.indices) {
            klineMap[list[i].symbol] = list[i]
        }
        appPreferences.saveKlineMap(klineMap)
    }


    /**
     * Index 0 to 2 picks one of the three stored assets. Any other index takes the first asset
     * with an empty market string.
     */
    fun changeAsset(index: Int) {
        val asset = when (index) {
            0 -> _homeState.value.firstAsset
            1 -> _homeState.value.secondAsset
            2 -> _homeState.value.thirdAsset
            else -> _homeState.value.firstAsset
        }
        val market = when (index) {
            0 -> _homeState.value.firstAsset.market
            1 -> _homeState.value.secondAsset.market
            2 -> _homeState.value.thirdAsset.market
            else -> ""
        }
        viewModelScope.launch {
            _homeState.update {
                it.copy(
                    selectedAsset = asset,
                    currentMarket = market,
                    anotherAssetSelected = false
                )
            }
            // The chart is fetched before cached prices are applied, so the price update waits for
            // the chart request to finish.
            loadAssetChart(asset.refSymbol, selectedInterval.interval, selectedInterval.limit)
            val kline = klineMap[asset.market]
            // With no cached kline for this market, the price state, including marketSelected, is
            // left unchanged.
            if (kline != null) {
                _priceState.update {
                    it.copy(
                        isSuccess = true,
                        buyPrice = kline.priceBuy.parseDoubleSafe(),
                        sellPrice = kline.priceSell.parseDoubleSafe(),
                        binancePrice = kline.binancePrice.parseDoubleSafe(),
                        eventTime = kline.eventTime.toLongOrNull() ?: 0L,
                        marketSelected = market,
                        buyPrecision = asset.quoteAssetInfo.precision,
                        sellPrecision = asset.quoteAssetInfo.precision,
                        cryptoPrecision = asset.baseAssetInfo.precision
                    )
                }
            }
        }

    }

    /**
     * Loads a one-off kline snapshot with an empty-list default. An empty result ends loading with
     * an error; otherwise loadTomanAssets runs.
     */
    private fun getOtcMarketTicker() {
        viewModelScope.launch {
            val response =
                otcMarketTickerUseCase.fetchKlines().getDataOrDefault(default = emptyList())
            // Caches before the empty check, so even an empty response causes the map to be saved.
            cacheKlines(response)
            if (response.isEmpty()) {
                _homeState.update { it.copy(isLoading = false, isError = true, isSuccess = false) }
            } else {
                loadTomanAssets()
            }

        }
    }

    /**
     * Runs the whole startup again, including the update check; an earlier market pipeline is
     * cancelled once a new one starts.
     */
    fun retryInit() {
        initApp()
    }

    /**
     * Refetches the chart for the selected asset with the current interval, for example after
     * changeInterval or a chart error.
     */
    fun retrySelectedChart() {
        viewModelScope.launch {
            loadAssetChart(
                _homeState.value.selectedAsset.refSymbol, selectedInterval.interval,
                selectedInterval.limit
            )
        }
    }

    /**
     * Selects an asset from outside the three slots and sets currentMarket, so later stream
     * batches for its market update prices through processKlines.
     */
    fun updateAnotherAsset(asset: SubSelector) {
        viewModelScope.launch {
            val market = asset.market
            _homeState.update {
                it.copy(
                    isSuccess = true,
                    anotherAsset = asset,
                    selectedAsset = asset,
                    currentMarket = market,
                    anotherAssetSelected = true
                )
            }
            // Prices go to loading first. If no cached kline exists, they stay loading until a
            // stream batch for this market arrives.
            _priceState.update { it.copy(isLoading = true, isSuccess = false) }
            val kline = klineMap[asset.market]
            if (kline != null) {
                _priceState.update {
                    it.copy(
                        isLoading = false,
                        isSuccess = true,
                        buyPrice = kline.priceBuy.parseDoubleSafe(),
                        sellPrice = kline.priceSell.parseDoubleSafe(),
                        binancePrice = kline.binancePrice.parseDoubleSafe(),
                        eventTime = kline.eventTime.toLongOrNull() ?: 0L,
                        marketSelected = market,
                        buyPrecision = asset.quoteAssetInfo.precision,
                        sellPrecision = asset.quoteAssetInfo.precision,
                        cryptoPrecision = asset.baseAssetInfo.precision
                    )
                }
            }
            // Here the chart is fetched after the prices, unlike in changeAsset.
            loadAssetChart(asset.refSymbol, selectedInterval.interval, selectedInterval.limit)
        }
    }

    /**
     * Calls the token reset and then the KYC use case, in that order inside one coroutine.
     */
    fun updateKycProcess() {
        viewModelScope.launch {
            resetTokenUseCase()
            kycProcessUseCase()
        }
    }
}
