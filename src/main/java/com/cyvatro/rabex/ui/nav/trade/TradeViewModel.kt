/*
 * Drives a trade screen with three forms: buying crypto with toman, selling crypto for toman, and
 * exchanging one crypto for another. Prices arrive through klineState from a socket stream and a
 * one-time ticker fetch, both started at construction. Asset lists, balances and market status
 * load into _buyState, _sellState, _pickAssetUiState and _tradeState. Raw form input is combined
 * with the kline and asset state into derived input flows. Each form works in two steps: a
 * checking call snapshots the form into a checking state and raises an event, then a submit call
 * reads that snapshot, places the order, fills a verify state and reloads the OTC configuration.
 */
package com.cyvatro.rabex.ui.nav.trade

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvatro.rabex.data.model.OtcMarketStatusResponse
import com.cyvatro.rabex.data.model.SubSelector
import com.cyvatro.rabex.data.model.UserBalance
import com.cyvatro.rabex.data.model.p2p.Market
import com.cyvatro.rabex.ui.model.AssetConfig
import com.cyvatro.rabex.ui.model.UserBalanceSelector
import com.cyvatro.rabex.ui.model.UserBalanceSubSelector
import trade.BuyCheckingUiState
import trade.BuyTomanUiState
import trade.ExchangeCheckingUiState
import trade.ExchangeVerifyUiState
import trade.InputUiState
import trade.PickAssetUiState
import trade.SellCheckingUiState
import trade.SellTomanUiState
import trade.TomanVerifyUiState
import trade.TradeKlineUiState
import trade.TradeUiState
import app.factory.UserPreferences
import app.market.usecase.KlineFlowUseCase
import app.market.usecase.KlineUseCase
import app.market.usecase.OtcMarketStatusUseCase
import app.market.usecase.SelectorUseCase
import otc.OtcExchangeOrder
import app.ui.lists.OneTimeEvent
import app.usecase.GetUserBalanceUseCase
import app.usecase.GetUserBalancesUseCase
import app.usecase.ResetTokenUseCase
import app.usecase.UserSettingsHolder
import app.common.parseDoubleSafe
import app.common.WalletBalanceMapper.toSubSelectorBalancesByAsset as toAssetBalanceSubSelectors
import app.common.WalletBalanceMapper.toSubSelectorBalances as toUserBalanceSubSelectors
import app.network.RequestResult
import app.network.getDataOrDefault
import app.common.WalletBalanceMapper
import app.domain.SocketConnectionUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.math.BigDecimal

class TradeViewModel(
    private val klineUseCase: KlineFlowUseCase,
    private val userBalanceUseCase: GetUserBalancesUseCase,
    private val allSelectorUseCase: SelectorUseCase,
    private val orderExchangeUseCase: OtcExchangeOrder,
    private val socketConnectionUseCase: SocketConnectionUseCase,
    private val kycStatusUseCase: UserSettingsHolder,
    private val resetTokenUseCase: ResetTokenUseCase,
    private val otcMarketStatusUseCase: OtcMarketStatusUseCase,
    private val assetBalanceUseCase: GetUserBalanceUseCase,
    private val otcMarketTickerUseCase: KlineUseCase

) : ViewModel() {
    /**
     * Public and mutable alongside its read-only view; the selection handlers below flip its
     * marketIsChange flag so collectors see a new value whenever the market changes, even when the
     * other fields stay equal.
     */
    val klineState = MutableStateFlow(TradeKlineUiState())
    val klineStateFlow = klineState.asStateFlow()

    /**
     * Tab index, written by onPickAssetSelected and refreshSelectedTab; onPickAssetSelected treats
     * 0 as the buy side and 1 as the sell side.
     */
    private val _selectedTab = MutableLiveData<Int>()
    val selectedTab: LiveData<Int> = _selectedTab

    private val _tradeState = MutableStateFlow(TradeUiState())
    val tradeUiState = _tradeState.asStateFlow()

    /**
     * Receives the server error text of a failed order, and a fixed message when a chosen selector
     * has no exchange pairs.
     */
    private val _otcErrorMessage = MutableLiveData<OneTimeEvent<String>>()
    val toastMessage: LiveData<OneTimeEvent<String>> = _otcErrorMessage

    /**
     * Fed from two places: onAssetConfigRequested sends the sell state's crypto config, and
     * onAssetConfigSelected forwards a caller's choice.
     */
    private val _assetConfig = MutableLiveData<OneTimeEvent<AssetConfig>>()
    val assetConfig: LiveData<OneTimeEvent<AssetConfig>> get() = _assetConfig

    private val _orderSuccess = MutableLiveData<OneTimeEvent<Unit>>()
    val orderSuccess: LiveData<OneTimeEvent<Unit>> get() = _orderSuccess

    private val _orderFailed = MutableLiveData<OneTimeEvent<Unit>>()
    val orderFailed: LiveData<OneTimeEvent<Unit>> get() = _orderFailed

    /**
     * Snapshot written by onBuyCryptoInputChanged and read by submitBuyCrypto, so the buy checking
     * step has to run before the buy submit.
     */
    private val _buyCheckingUiState = MutableStateFlow(BuyCheckingUiState())
    val buyCheckingUiState: StateFlow<BuyCheckingUiState> get() = _buyCheckingUiState.asStateFlow()

    private val _sellCheckingUiState = MutableStateFlow(SellCheckingUiState())
    val sellCheckingUiState: StateFlow<SellCheckingUiState> get() = _sellCheckingUiState.asStateFlow()

    private val _exchangeCheckingState = MutableStateFlow(ExchangeCheckingUiState())
    val exchangeCheckingUiState: StateFlow<ExchangeCheckingUiState> get() = _exchangeCheckingState.asStateFlow()

    /**
     * Asset side of the buy form: toman and crypto configs, market, buyable asset list and toman
     * balance. It feeds buyInputUiState and is rebuilt from _sellState when the buy tab is picked.
     */
    private val _buyState = MutableStateFlow(SellTomanUiState())

    /**
     * Asset side of the sell form: configs, market, sellable asset list and the balance of the
     * chosen crypto. It feeds sellInputUiState.
     */
    private val _sellState = MutableStateFlow(BuyTomanUiState())

    /**
     * Holds the buy and sell asset lists produced by initOtcAssets for the asset picker.
     */
    private val _pickAssetUiState = MutableStateFlow(PickAssetUiState())
    val pickAssetUiState: StateFlow<PickAssetUiState> get() = _pickAssetUiState.asStateFlow()

    private val _buyCheckingEvent = MutableLiveData<OneTimeEvent<Unit>>()
    val buyCheckingEvent: LiveData<OneTimeEvent<Unit>> = _buyCheckingEvent

    private val _sellCheckingEvent = MutableLiveData<OneTimeEvent<Unit>>()
    val sellCheckingEvent: LiveData<OneTimeEvent<Unit>> = _sellCheckingEvent

    private val _exchangeCheckingEvent = MutableLiveData<OneTimeEvent<Unit>>()
    val exchangeCheckingEvent: LiveData<OneTimeEvent<Unit>> = _exchangeCheckingEvent

    /**
     * Raised after every successful submit, whether buy, sell or exchange, before the verify state
     * is filled.
     */
    private val _orderCompleted = MutableLiveData<OneTimeEvent<Unit>>()
    val orderCompleted: LiveData<OneTimeEvent<Unit>> = _orderCompleted

    /**
     * Result of a successful submitExchange, shown on the exchange verify screen.
     */
    private val _exchangeVerifyUiState = MutableStateFlow(ExchangeVerifyUiState())
    val exchangeVerifyUiState = _exchangeVerifyUiState.asStateFlow()

    /**
     * Result of a successful submitBuyCrypto or submitSellCrypto; both write it in the same shape.
     */
    private val _tomanVerifyUiState = MutableStateFlow(TomanVerifyUiState())
    val tomanVerifyUiState = _tomanVerifyUiState.asStateFlow()

    // Raw buy input combined with the kline and buy states into the calculated input state
    private val _buyInputUiState = MutableStateFlow(InputUiState())
    /**
     * combine emits again whenever the raw input, the kline state or _buyState changes, and a new
     * builder is created for each emission. Eagerly starts collecting in viewModelScope at once.
     * Until the first combined value arrives, readers see toman focus and loading.
     */
    val buyInputUiState: StateFlow<InputUiState> =
        combine(_buyInputUiState, klineStateFlow, _buyState) { input, klineState, buyState ->
            SellTomanInputStateBuilder()(input, klineState, buyState)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, InputUiState(tomanFocus = true, isLoading = true))

    // Raw sell input combined with the kline and sell states into the calculated input state
    private val _sellInputUiState = MutableStateFlow(InputUiState())
    /**
     * Reads klineState directly instead of klineStateFlow; both views share the same data. The
     * initial value is the same as on the buy side.
     */
    val sellInputUiState: StateFlow<InputUiState> =
        combine(_sellInputUiState, klineState, _sellState) { input, klineState, sellState ->
            BuyTomanInputStateBuilder()(input, klineState, sellState)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, InputUiState(tomanFocus = true, isLoading = true))

    /**
     * Cached market status. It stays null until initOtcConfig, updateAssetList or
     * updateTomanBalance finishes a fetch. A failed fetch stores the all-closed default rather
     * than null. getAllMarkets reads it.
     */
    private var otcMarketStatus: OtcMarketStatusResponse? = null
    var userPreferences: UserPreferences? = null
    var selectedMarket: Market? = null

    /**
     * Both calls only launch coroutines, so the price stream and the OTC configuration load run
     * concurrently. Neither waits for the other.
     */
    init {
        startStreamingPrices()
        initOtcConfig()
    }

    /**
     * Both form states are replaced outright, not copied, so previous lists, configs and balances
     * are cleared and the UI shows loading until initOtcAssets fills them again.
     */
    fun initOtcConfig() {
        _buyState.value = SellTomanUiState(isLoading = true)
        _sellState.value = BuyTomanUiState(isLoading = true)

        viewModelScope.launch {
            // The token reset and the status fetch run first and in order, so the nested launch
            // below starts only after otcMarketStatus holds a value.
            resetTokenUseCase()
            this@TradeViewModel.otcMarketStatus =
                otcMarketStatusUseCase.fetchOtcMarketStatus()
                    .getDataOrDefault(OtcMarketStatusResponse(false, "", false, ""))

            // Balances, selectors and the toman balance are fetched one after another. A failed
            // request falls back to an empty list or a default balance, so the forms still load
            // with empty data.
            launch {
                val userBalances = userBalanceUseCase().getDataOrDefault(emptyList())
                val subSelectors = WalletBalanceMapper.getSubSelectors(allSelectorUseCase.fetchSelectors().getDataOrDefault(emptyList()))
                val tomanBalance = assetBalanceUseCase("TMN").getDataOrDefault(UserBalance())
                // otcMarketStatus was assigned a non-null value just above, and this class never
                // sets it back to null. The elvis return only satisfies the nullable type.
                initOtcAssets(userBalances, subSelectors, otcMarketStatus ?: return@launch, tomanBalance)
            }
        }
    }

    /**
     * Same load as initOtcConfig, except the form states are not reset to loading first, so the
     * current lists stay on screen while the refresh runs.
     */
    fun updateAssetList() {
        viewModelScope.launch {
            resetTokenUseCase()
            this@TradeViewModel.otcMarketStatus =
                otcMarketStatusUseCase.fetchOtcMarketStatus()
                    .getDataOrDefault(OtcMarketStatusResponse(false, "", false, ""))

            launch {
                val userBalances = userBalanceUseCase().getDataOrDefault(emptyList())
                val subSelectors = WalletBalanceMapper.getSubSelectors(allSelectorUseCase.fetchSelectors().getDataOrDefault(emptyList()))
                val tomanBalance = assetBalanceUseCase("TMN").getDataOrDefault(UserBalance())
                initOtcAssets(userBalances, subSelectors, otcMarketStatus ?: return@launch, tomanBalance)
            }
        }
    }

    fun onAssetConfigRequested() {
        _assetConfig.value = OneTimeEvent(_sellState.value.cryptoConfig)
    }

    /**
     * Builds the buy checking snapshot from _buyState's configs and market and from the derived
     * input's unit price. value is stored as cryptoQuantity and commitDate as tomanQuantity. The
     * event then lets the UI open the checking step.
     */
    fun onBuyCryptoInputChanged(value: Double, commitDate: Long) {
        val state = _buyState.value
        val currentInput = buyInputUiState.value

        _buyCheckingUiState.value = BuyCheckingUiState(
            cryptoConfig = state.cryptoConfig,
            tomanConfig = state.tomanConfig,
            tomanFocus = currentInput.cryptoFocus,
            cryptoQuantity = value,
            tomanQuantity = commitDate,
            market = state.market,
            initTomanRate = currentInput.unitPrice
        )
        _buyCheckingEvent.value = OneTimeEvent(Unit)
    }

    fun onBuyTomanInputChanged(value: Double) {
        // Toman edits are ignored in crypto input mode. Clearing inputCrypto lets the input state
        // builder derive it from the toman amount.
        if (_buyInputUiState.value.cryptoFocus) return

        _buyInputUiState.update {
            it.copy(inputToman = value, inputCrypto = null)
        }
    }

    /**
     * Crypto edits are ignored while the sell form is in toman mode. Clearing inputToman lets the
     * input state builder derive the toman amount from the crypto amount.
     */
    fun onSellCryptoInputChanged(value: Double) {
        if (_sellInputUiState.value.tomanFocus) return

        _sellInputUiState.update {
            it.copy(inputToman = null, inputCrypto = value)
        }
    }

    /**
     * Writes a toman amount into the sell input state, and is ignored while that form is in crypto
     * mode.
     */
    fun onExchangeInputChanged(value: Double) {
        if (_sellInputUiState.value.cryptoFocus) return
        _sellInputUiState.update {
            it.copy(inputToman = value, inputCrypto = null)
        }
    }

    /**
     * buildPreview takes its arguments in a different order from this method's parameters (value,
     * precision, commitDate, isToman). The resulting preview becomes the snapshot that
     * submitExchange later reads.
     */
    fun onExchangeVerified(
        value: Double, precision: Double, isToman: Boolean, commitDate: Double
    ) {
        val exchangeCheckingUiState =
            _tradeState.value.buildPreview(value, precision, commitDate, isToman)
        _exchangeCheckingState.value = exchangeCheckingUiState
        _exchangeCheckingEvent.value = OneTimeEvent(Unit)

    }

    /**
     * Sets the buy form's crypto amount and clears the toman amount, so the toman side is derived.
     * It is ignored while the buy form is in toman mode.
     */
    fun onMakerQuantityChanged(quantity: Double) {
        if (_buyInputUiState.value.tomanFocus) return

        _buyInputUiState.update {
            it.copy(inputToman = null, inputCrypto = quantity)
        }
    }

    fun onSellCheckingUiChanged(value: Double, commitDate: Long) {
        val currentInput = sellInputUiState.value
        val checking = _sellState.value
        // toPlainString writes the rate without an exponent. For example, a toString result of
        // "1.0E7" becomes "10000000" in initCryptoRate.
        val snap = BigDecimal(currentInput.unitPrice.toString()).toPlainString()

        this@TradeViewModel._sellCheckingUiState.value = SellCheckingUiState(
            cryptoConfig = checking.cryptoConfig,
            tomanConfig = checking.tomanConfig,
            tomanFocus = currentInput.cryptoFocus,
            cryptoQuantity = value,
            tomanQuantity = commitDate,
            market = checking.market,
            initCryptoRate = snap
        )

        _sellCheckingEvent.value = OneTimeEvent(Unit)

    }

    /**
     * Sends the buy snapshot as an order. Whichever of the crypto and toman configs is base
     * becomes the base symbol, and the other becomes the quote symbol. marketNavigation takes the
     * first amount slot when the crypto is base and the second slot otherwise. Example: the crypto
     * is base and not toman. Then base is the crypto symbol, quote is the toman symbol, the
     * amounts go as (marketNavigation, makerOnlyNavigation), isBuy is !tomanFocus and side is 2.
     */
    fun submitBuyCrypto(marketNavigation: Double, makerOnlyNavigation: Double) {
        // Read once before launching, so edits to the checking state during the request do not
        // change what is sent or what the verify state shows.
        val checking = _buyCheckingUiState.value
        val networkDusk = checking.cryptoConfig.isBase
        val duskAsset =
            if (checking.cryptoConfig.isBase) checking.cryptoConfig else checking.tomanConfig
        val blazeAsset =
            if (checking.cryptoConfig.isBase) checking.tomanConfig else checking.cryptoConfig
        val isBuy = if (duskAsset.isToman) checking.tomanFocus else !checking.tomanFocus

        // submitLoading is set before the request and cleared after it returns, for both
        // success and failure.
        _buyCheckingUiState.update { it.copy(submitLoading = true) }

        viewModelScope.launch {
            val response = orderExchangeUseCase.placeOrder(
                isBuy,
                if (networkDusk) marketNavigation else makerOnlyNavigation,
                if (networkDusk) makerOnlyNavigation else marketNavigation,
                baseSymbol = duskAsset.symbol,
                quoteSymbol = blazeAsset.symbol,
                side = if (duskAsset.isToman) 1 else 2
            )

            // Cleared before the result is examined, so the button leaves its loading state on
            // failure as well as on success.
            _buyCheckingUiState.update { it.copy(submitLoading = false) }

            when (response) {
                is RequestResult.Failure -> {
                    _otcErrorMessage.value = OneTimeEvent(response.errorEntity.message)
                }

                is RequestResult.Success -> {
                    val success = response.data
                    _orderCompleted.value = OneTimeEvent(Unit)
                    // Each quantity is taken from baseQuantity or quoteQuantity depending on which
                    // side its config is, so crypto and toman amounts land in the right fields
                    // whichever order the market uses.
                    this@TradeViewModel._tomanVerifyUiState.value = TomanVerifyUiState(
                        checking.cryptoConfig,
                        checking.tomanConfig,
                        (if (checking.cryptoConfig.isBase) success.baseQuantity else success.quoteQuantity).parseDoubleSafe(),
                        (if (checking.tomanConfig.isBase) success.baseQuantity else success.quoteQuantity).parseDoubleSafe(),
                        success.invoiceNumber,
                        success.price.parseDoubleSafe(),
                        success.feeQty.parseDoubleSafe()
                    )

                    // Reloads balances and lists after the order. This resets both form states to
                    // loading first.
                    initOtcConfig()
                }
            }
        }
    }

    /**
     * Exchange order from the exchange snapshot. The base asset between maker and taker is sent as
     * the base symbol. The amount slots follow takerAsset.isBase, while the buy/sell flag and side
     * follow makerAsset.isBase. Example: maker is base. Then goesSell is makerFocus, side is 1,
     * and marketNavigation goes second because the taker is quote.
     */
    fun submitExchange(marketNavigation: Double, makerOnlyNavigation: Double) {
        val snapshot = _exchangeCheckingState.value
        val sourceAsset = if (snapshot.makerAsset.isBase) snapshot.makerAsset else snapshot.takerAsset
        val targetAsset = if (snapshot.makerAsset.isBase) snapshot.takerAsset else snapshot.makerAsset
        val goesSell = if (snapshot.makerAsset.isBase) snapshot.makerFocus else !snapshot.makerFocus

        _exchangeCheckingState.update { it.copy(submitLoading = true) }

        viewModelScope.launch {

            val response = orderExchangeUseCase.placeOrder(
                goesSell,
                if (snapshot.takerAsset.isBase) marketNavigation else makerOnlyNavigation,
                if (snapshot.takerAsset.isBase) makerOnlyNavigation else marketNavigation,
                baseSymbol = sourceAsset.symbol,
                quoteSymbol = targetAsset.symbol,
                side = if (snapshot.makerAsset.isBase) 1 else 2
            )

            _exchangeCheckingState.update { it.copy(submitLoading = false) }

            when (response) {
                is RequestResult.Success -> {
                    _orderCompleted.value = OneTimeEvent(Unit)
                    val dto = response.data
                    // Unlike the toman verify state, quantities and price are passed as received;
                    // only the fee is parsed to a number.
                    _exchangeVerifyUiState.value = ExchangeVerifyUiState(
                        snapshot.makerAsset,
                        snapshot.takerAsset,
                        if (snapshot.makerAsset.isBase) dto.baseQuantity else dto.quoteQuantity,
                        if (snapshot.takerAsset.isBase) dto.baseQuantity else dto.quoteQuantity,
                        dto.price,
                        dto.invoiceNumber,
                        dto.feeQty.parseDoubleSafe()
                    )

                    initOtcConfig()
                }

                is RequestResult.Failure -> {
                    _otcErrorMessage.value = OneTimeEvent(response.errorEntity.message)
                }

            }
        }
    }

    /**
     * Sell order from the sell snapshot. Base and quote symbols are picked by isBase as in
     * submitBuyCrypto. rangeValue takes the first amount slot when the crypto is base. side is 2
     * when the base asset is toman and 1 otherwise, which is the reverse of the buy submit's
     * mapping.
     */
    fun submitSellCrypto(rangeValue: Double, cryptoToman: Double) {
        val checking = _sellCheckingUiState.value
        val sourceAsset =
            if (checking.cryptoConfig.isBase) checking.cryptoConfig else checking.tomanConfig
        val targetAsset =
            if (checking.cryptoConfig.isBase) checking.tomanConfig else checking.cryptoConfig
        val networkEve = if (sourceAsset.isToman) checking.tomanFocus else !checking.tomanFocus
        // Loading is set before the request and cleared once it returns, whatever the outcome.
        _sellCheckingUiState.update { it.copy(submitLoading = true) }

        viewModelScope.launch {
            val response = orderExchangeUseCase.placeOrder(
                networkEve,
                if (checking.cryptoConfig.isBase) rangeValue else cryptoToman,
                if (checking.cryptoConfig.isBase) cryptoToman else rangeValue,
                baseSymbol = sourceAsset.symbol, quoteSymbol = targetAsset.symbol,
                side = if (sourceAsset.isToman) 2 else 1
            )

            _sellCheckingUiState.update { it.copy(submitLoading = false) }

            when (response) {
                is RequestResult.Success -> {
                    val success = response.data

                    _orderCompleted.value = OneTimeEvent(Unit)
                    this@TradeViewModel._tomanVerifyUiState.value = TomanVerifyUiState(
                        checking.cryptoConfig,
                        checking.tomanConfig,
                        (if (checking.cryptoConfig.isBase) success.baseQuantity else success.quoteQuantity).parseDoubleSafe(),
                        (if (checking.tomanConfig.isBase) success.baseQuantity else success.quoteQuantity).parseDoubleSafe(),
                        success.invoiceNumber,
                        success.price.parseDoubleSafe(),
                        success.feeQty.parseDoubleSafe()
                    )

                    // Reloads the configuration after success. Failures keep the current state and
                    // only show the server message.
                    initOtcConfig()
                }

                is RequestResult.Failure -> {
                    _otcErrorMessage.value = OneTimeEvent(response.errorEntity.message)
                }
            }
        }
    }


    fun onAssetConfigSelected(assetConfig: AssetConfig) {
        _assetConfig.value = OneTimeEvent(assetConfig)
    }

    fun onOrderSuccessRequested() {
        _orderSuccess.value = OneTimeEvent(Unit)
    }

    fun onOrderFailedRequested() {
        _orderFailed.value = OneTimeEvent(Unit)
    }

    // Re-emits the current tab, or the first tab when none is set yet
    fun refreshSelectedTab() {
        _selectedTab.value = _selectedTab.value ?: 0
    }

    /**
     * Seeds inputToman with the toman amount currently derived by buyInputUiState, so the shown
     * amount is kept when focus moves. It does nothing when the buy form is already in toman mode.
     */
    fun switchBuyInputToToman() {
        if (_buyInputUiState.value.tomanFocus) return

        _buyInputUiState.update {
            it.copy(
                inputToman = buyInputUiState.value.tomanValue,
                inputCrypto = null,
                cryptoFocus = false,
                tomanFocus = true
            )
        }
    }

    /**
     * Mirror of switchBuyInputToToman for the sell form: carries the derived crypto amount into
     * inputCrypto and moves focus to crypto.
     */
    fun switchSellInputToCrypto() {
        if (_sellInputUiState.value.cryptoFocus) return

        _sellInputUiState.update {
            it.copy(
                inputToman = null,
                inputCrypto = sellInputUiState.value.cryptoValue,
                cryptoFocus = true,
                tomanFocus = false
            )
        }
    }

    /**
     * Carries the sell form's derived toman amount into inputToman before moving focus, so the
     * displayed value does not jump.
     */
    fun switchSellInputToToman() {
        if (_sellInputUiState.value.tomanFocus) return

        _sellInputUiState.update {
            it.copy(
                inputToman = sellInputUiState.value.tomanValue,
                inputCrypto = null,
                cryptoFocus = false,
                tomanFocus = true
            )
        }
    }

    /**
     * Carries the buy form's derived crypto amount into inputCrypto before moving focus to crypto.
     */
    fun switchBuyInputToCrypto() {
        if (_buyInputUiState.value.cryptoFocus) return

        _buyInputUiState.update {
            it.copy(
                inputToman = null,
                inputCrypto = buyInputUiState.value.cryptoValue,
                cryptoFocus = true,
                tomanFocus = false
            )
        }
    }

    /**
     * Switches tabs and carries the selected market across. Both states are read before either
     * branch runs, so each branch builds from the values held before the switch. Any index other
     * than 0 or 1 changes only the tab and the kline flags.
     */
    fun onPickAssetSelected(positionIndex: Int) {
        _selectedTab.value = positionIndex
        klineState.update {
            it.copy(isSuccess = true, marketIsChange = !it.marketIsChange)
        }

        val current = _buyState.value
        val sellState = _sellState.value

        if (positionIndex == 1) {
            // Finds the sell list entry with the same symbol as the buy form's crypto, so its
            // balance is carried over. It is null when that asset is not in the sell list.
            val newCrypto =
                sellState.cryptoAssetList.firstOrNull { it.subSelector.symbol == current.cryptoConfig.symbol }
            _sellState.value =
                current.toSellState(newCrypto?.userBalance, sellState.cryptoAssetList)

            _sellInputUiState.update {
                it.copy(inputToman = null, inputCrypto = null, cryptoFocus = false, tomanFocus = true)
            }
        }

        if (positionIndex == 0) {
            // Rebuilds the buy state from the sell state, keeping the buy side's toman balance and
            // buyable asset list.
            _buyState.value = sellState.withTomanBalance(current.tomanUserBalance, current.cryptoAssetList)

            _buyInputUiState.update {
                it.copy(inputToman = null, inputCrypto = null, cryptoFocus = false, tomanFocus = true)
            }
        }
    }

    /**
     * Replaces the buy form's asset configs, logo and market with the picked pair and resets the
     * amounts to empty in toman mode. The toman balance is left as it was.
     */
    fun onBuyTomanSelected(userBalanceSubSelector: UserBalanceSubSelector) {
        val selectorBase = userBalanceSubSelector.subSelector

        _buyState.update {
            it.copy(
                tomanConfig = selectorBase.getTomanConfig(),
                cryptoConfig = selectorBase.toAssetConfig(),
                cryptoLogo = selectorBase.logo,
                market = userBalanceSubSelector.subSelector.market
            )
        }

        _buyInputUiState.update {
            it.copy(inputToman = null, inputCrypto = null, cryptoFocus = false, tomanFocus = true)
        }

        klineState.update {
            it.copy(marketIsChange = !it.marketIsChange)
        }
    }

    /**
     * Like onBuyTomanSelected, and also takes the picked entry's balance, storing its available
     * amount as cryptoBalance.
     */
    fun onSellTomanSelected(userBalanceSubSelector: UserBalanceSubSelector) {
        val selectorBase = userBalanceSubSelector.subSelector

        _sellState.update {
            it.copy(
                tomanConfig = selectorBase.getTomanConfig(),
                cryptoConfig = selectorBase.toAssetConfig(),
                cryptoLogo = selectorBase.logo,
                market = userBalanceSubSelector.subSelector.market,
                userBalance = userBalanceSubSelector.userBalance,
                cryptoBalance = userBalanceSubSelector.userBalance.availableBalance,
            )
        }

        _sellInputUiState.update {
            it.copy(inputToman = null, inputCrypto = null, cryptoFocus = false, tomanFocus = true)
        }

        klineState.update {
            it.copy(marketIsChange = !it.marketIsChange)
        }
    }

    /**
     * Requires both lists to be non-empty, because first() throws otherwise; getAllMarkets returns
     * early in that case. otcStatus is open only when both buy and sell are open. Example: buy
     * open and sell closed gives otcStatus false with the sell title and description.
     */
    private fun updateExchangeState(
        userBalances: List<UserBalance>,
        selectors: List<UserBalanceSelector>,
        subSelectors: List<UserBalanceSubSelector>,
        response: OtcMarketStatusResponse
    ) {
        _tradeState.update {
            it.copy(
                isSuccess = true,
                foreignAssetsBalanceList = selectors,
                foreignAssetsBalanceSubList = subSelectors,
                baseAssetInfo = subSelectors.first().subSelector.baseAssetInfo,
                quoteAssetInfo = subSelectors.first().subSelector.quoteAssetInfo,
                sellAsset = selectors.first().selector,
                buyAsset = subSelectors.first().subSelector,
                baseIsSelling = selectors.first().selector.symbol ==
                    subSelectors.first().subSelector.baseAssetInfo.name,
                userBalance = selectors.firstOrNull()?.userBalance ?: UserBalance(),
                currentMarket = subSelectors.first().subSelector.market,
                userBalanceList = userBalances,
                otcStatus = response.otcBuyStatus && response.otcSellStatus,
                otcErrorTitle = if (!response.otcBuyStatus) response.buyTitle else response.sellTitle,
                otcErrorDesc = if (!response.otcBuyStatus) response.buyDescription else response.sellDescription
            )
        }
    }

    private fun initOtcAssets(
        userBalances: List<UserBalance>,
        subSelectors: List<SubSelector>,
        response: OtcMarketStatusResponse,
        balance: UserBalance?
    ) {
        // An empty selector list falls back to a default SubSelector, so both forms still receive
        // configs.
        val selector = subSelectors.firstOrNull() ?: SubSelector()

        // Assets that can be sold for toman and assets that can be bought with toman
        val sellableSubSelectors = subSelectors.filter {
            if (it.isBase()) it.baseAssetInfo.sellVisibility else it.quoteAssetInfo.buyVisibility
        }
        val buyableSubSelectors = subSelectors.filter {
            if (it.isBase()) it.baseAssetInfo.buyVisibility else it.quoteAssetInfo.sellVisibility
        }
        val sellAssets = toAssetBalanceSubSelectors(sellableSubSelectors, userBalances).ifEmpty { emptyList() }
        val buyAssets = toAssetBalanceSubSelectors(buyableSubSelectors, userBalances).ifEmpty { emptyList() }

        // Both forms start on the same first pair. isBase() picks which asset info becomes the
        // crypto config and which becomes the toman config. Both get the pair's names and logo.
        _buyState.update {
            it.copy(
                isLoading = false,
                tomanConfig = if (selector.isBase()) {
                    selector.quoteAssetInfo.toAssetConfig(selector.faName, selector.enName, selector.logo)
                } else {
                    selector.baseAssetInfo.toAssetConfig(selector.faName, selector.enName, selector.logo)
                },
                cryptoConfig = if (selector.isBase()) {
                    selector.baseAssetInfo.toAssetConfig(selector.faName, selector.enName, selector.logo)
                } else {
                    selector.quoteAssetInfo.toAssetConfig(selector.faName, selector.enName, selector.logo)
                },
                cryptoLogo = selector.logo,
                cryptoAssetList = buyAssets,
                market = selector.market,
                otcMarketStatus = response,
                tomanUserBalance = balance?.availableBalance ?: 0.0
            )
        }

        _sellState.update {
            it.copy(
                isLoading = false,
                tomanConfig = if (selector.isBase()) {
                    selector.quoteAssetInfo.toAssetConfig(selector.faName, selector.enName, selector.logo)
                } else {
                    selector.baseAssetInfo.toAssetConfig(selector.faName, selector.enName, selector.logo)
                },
                cryptoConfig = if (selector.isBase()) {
                    selector.baseAssetInfo.toAssetConfig(selector.faName, selector.enName, selector.logo)
                } else {
                    selector.quoteAssetInfo.toAssetConfig(selector.faName, selector.enName, selector.logo)
                },
                cryptoLogo = selector.logo,
                cryptoAssetList = sellAssets,
                market = selector.market,
                userBalance = sellAssets.firstOrNull()?.userBalance ?: UserBalance(),
                otcMarketStatus = response,
                cryptoBalance = sellAssets.firstOrNull()?.userBalance?.availableBalance ?: 0.0
            )
        }

        _pickAssetUiState.update {
            // Positional copy: the first two properties of PickAssetUiState receive the buy list
            // and the sell list, in that order.
            it.copy(buyAssets, sellAssets)
        }
    }

    /**
     * Refreshes the cached market status, then updates only the buy form's toman balance and
     * leaves every other field unchanged.
     */
    fun updateTomanBalance() {
        viewModelScope.launch {
            resetTokenUseCase()
            otcMarketStatus =
                otcMarketStatusUseCase.fetchOtcMarketStatus()
                    .getDataOrDefault(OtcMarketStatusResponse(false, "", false, ""))

            launch {
                val tomanBalance = assetBalanceUseCase("TMN").getDataOrDefault(UserBalance())
                _buyState.update { it.copy(tomanUserBalance = tomanBalance.availableBalance) }
            }
        }
    }

    /**
     * Loads exchange data: non-toman selectors paired with balances, and the exchange pairs of the
     * first selector.
     */
    fun getAllMarkets() {
        viewModelScope.launch {

            launch {
                val userBalances = userBalanceUseCase().getDataOrDefault(emptyList())
                val selectors = WalletBalanceMapper.toUserBalanceSelectors(
                    WalletBalanceMapper.excludeToman(allSelectorUseCase.fetchSelectors().getDataOrDefault(emptyList())), userBalances
                )
                val subSelectors = toUserBalanceSubSelectors(
                    selectors.firstOrNull()?.selector?.getExchangeSubSelector().orEmpty(), userBalances
                )
                if (selectors.isEmpty() || subSelectors.isEmpty()) return@launch
                // The reload functions fetch the market status at the same time; when they have not
                // yet, it is fetched here, so the exchange form does not wait for a reload.
                updateExchangeState(userBalances, selectors, subSelectors, otcMarketStatus
                    ?: otcMarketStatusUseCase.fetchOtcMarketStatus().getDataOrDefault(OtcMarketStatusResponse(false, "", false, "")))
            }
        }
    }


    /**
     * Both states are set to loading before any price data exists. The two child coroutines run
     * concurrently: one connects the socket and then collects the kline stream for the life of
     * viewModelScope, and the other feeds a single ticker fetch through its own collector.
     */
    fun startStreamingPrices() {
        klineState.value = TradeKlineUiState(isLoading = true)

        // UI reflects loading on both states
        _tradeState.value = TradeUiState(isLoading = true)

        viewModelScope.launch {
            launch {
                socketConnectionUseCase()
                klineUseCase.observeKlines().collect(KlineResultCollector(this@TradeViewModel))
            }

            launch {
                KlineResultCollector(this@TradeViewModel).emit(otcMarketTickerUseCase.fetchKlines())
            }

        }
    }


    /**
     * MutableStateFlow.update retries its compare-and-set, so each call flips baseIsSelling
     * exactly once even off the main thread.
     */
    fun swapAssets() {
        viewModelScope.launch {

            withContext(Dispatchers.Default) {
                _tradeState.update { it.copy(baseIsSelling = !it.baseIsSelling) }
            }
        }
    }

    /**
     * Changes only the target pair; the sell asset and its balance stay. baseIsSelling is set when
     * the pair's symbol differs from its base asset's name.
     */
    fun onSubSelectorSelected(userBalanceSubSelector: UserBalanceSubSelector) {
        _tradeState.update { current ->
            current.copy(
                baseAssetInfo = userBalanceSubSelector.subSelector.baseAssetInfo,
                quoteAssetInfo = userBalanceSubSelector.subSelector.quoteAssetInfo,
                buyAsset = userBalanceSubSelector.subSelector,
                baseIsSelling = userBalanceSubSelector.subSelector.symbol !=
                    userBalanceSubSelector.subSelector.baseAssetInfo.name,
                currentMarket = userBalanceSubSelector.subSelector.market,
            )
        }


        klineState.update { current ->
            current.copy(
                isSuccess = true, marketIsChange = !current.marketIsChange,
            )
        }
    }

    /**
     * Rebuilds the pair list from the picked selector using the balances already held in the trade
     * state, and selects its first pair by default. With no pairs, the trade state is left
     * unchanged and the error message is shown.
     */
    fun onSelectorSelected(userBalanceSelector: UserBalanceSelector) {
        val subSelector =
            userBalanceSelector.selector.getExchangeSubSelector()
        if (subSelector.isNotEmpty()) {
            val firstItem = subSelector.first()
            _tradeState.update { current ->
                current.copy(
                    foreignAssetsBalanceSubList = toUserBalanceSubSelectors(
                        userBalanceSelector.selector.getExchangeSubSelector(), current.userBalanceList
                    ),
                    baseAssetInfo = firstItem.baseAssetInfo,
                    quoteAssetInfo = firstItem.quoteAssetInfo,
                    sellAsset = userBalanceSelector.selector,
                    buyAsset = firstItem,
                    baseIsSelling = userBalanceSelector.selector.symbol == subSelector.first().baseAssetInfo.name,
                    userBalance = userBalanceSelector.userBalance,
                    currentMarket = firstItem.market,
                )
            }


            klineState.update { current ->
                current.copy(
                    isSuccess = true, marketIsChange = !current.marketIsChange,
                )
            }
        } else {
            _otcErrorMessage.value = OneTimeEvent("List is Empty")
        }

    }
}
