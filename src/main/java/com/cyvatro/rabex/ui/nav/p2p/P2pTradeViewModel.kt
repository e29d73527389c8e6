/*
 * Holds the state behind a P2P trade screen: market lists, tickers, an order book, user balances
 * and the order form's price, amount, total and slider values. REST use cases load markets,
 * tickers, balances and order book snapshots. Once a socket reports a connected status, collectors
 * stream tickers, depth updates and open-order messages into MutableStateFlows that are exposed
 * read-only. The form helpers convert between amount, total and slider position with BigDecimal,
 * at the precisions that updatePrecisions copies from the selected market, and walk the order book
 * for an average fill price where a conversion depends on book depth. A separate combined-market
 * list is shown from the local store first, then refreshed from the network and written back.
 */
package com.cyvatro.rabex.ui.nav.p2p

import app.usecase.GetUserBalancesUseCase
import app.usecase.ResetTokenUseCase
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import balance.BalanceCalculator
import com.cyvatro.rabex.data.model.CombineMarketResponse
import com.cyvatro.rabex.data.model.KlineResponse
import com.cyvatro.rabex.data.model.MarketType
import com.cyvatro.rabex.data.model.UserBalance
import com.cyvatro.rabex.data.model.open_order.socket.OpenOrderSocketResponse
import com.cyvatro.rabex.data.model.order_book.OrderBook
import com.cyvatro.rabex.data.model.order_book.OrderBookType
import com.cyvatro.rabex.data.model.order_book.OrderColor
import com.cyvatro.rabex.data.model.order_book.api.OrderBookResponseData
import com.cyvatro.rabex.data.model.p2p.Market
import com.cyvatro.rabex.data.model.p2p.P2pMarketResponse
import com.cyvatro.rabex.data.model.p2p.LanvoNiaBody
import com.cyvatro.rabex.data.model.subscribe.SubscribeModel
import com.cyvatro.rabex.data.model.ticker.api.TickerResponseItem
import app.common.parseAmount as cryptoStringToDouble
import app.common.formatGroupedDecimal
import app.common.parseDoubleSafe as parseDoubleOrZero
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import torterex.GetCombinedMarketsUseCase
import torterex.P2pRepositoryHolder
import torterex.SaveCombinedMarketsUseCase
import torterex.SetBookmarkUseCase
import torterex.UpdateMarketsUseCase
import app.market.usecase.CombinedMarketsUseCase
import app.market.usecase.KlineFlowUseCase
import app.market.MarketPageUiState
import app.network.ConnectionPhase
import app.network.ConnectionStatus
import app.network.RequestResult
import app.openorder.OpenOrderConnectionUseCase
import app.openorder.OpenOrderPingPongUseCase
import app.openorder.OpenOrderSocketSource
import app.orderbook2.OrderBookCalculator
import app.orderbook2.PriceColorResolver
import p2pdomain.GetTickerUseCase
import p2pdomain.InitLanvoNiaUseCase
import usecase.MarketUseCase
import usecase.GetOrderBookUseCase as OrderBookUseCase
import app.factory.UserPreferences
import app.socket.MarketSocket
import app.socket.OpenOrderSocket
import app.stream.socket.StreamAllTickerUseCase
import app.stream.socket.StreamConnectionUseCase
import app.stream.socket.StreamOrderBookUseCase
import app.stream.socket.StreamPingPongUseCase
import app.stream.socket.StreamSubscribeResponseUseCase
import app.stream.socket.StreamTickerUseCase
import app.ui.fragments.OrderSide

/**
 * Every collaborator is passed in through the constructor. The init block below starts token
 * refresh, balance loading, both socket watchers and the P2P market fetch as soon as the instance
 * is built.
 */
class P2pTradeViewModel(
    private val marketUseCase: MarketUseCase,
    private val openOrdersUseCase: OpenOrderSocketSource,
    private val streamPingPongUseCase: StreamPingPongUseCase,
    private val openOrderPingPongUseCase: OpenOrderPingPongUseCase,
    private val getTickerUseCase: GetTickerUseCase,
    private val getOrderBookUseCase: OrderBookUseCase,
    private val resetTokenUseCase: ResetTokenUseCase,
    private val streamService: MarketSocket,
    private val openOrderService: OpenOrderSocket,
    private val streamConnectionUseCase: StreamConnectionUseCase,
    private val openOrderConnectionUseCase: OpenOrderConnectionUseCase,
    private val streamOrderBookUseCase: StreamOrderBookUseCase,
    private val streamSubscribeResponseUseCase: StreamSubscribeResponseUseCase,
    private val streamTickerUseCase: StreamTickerUseCase,
    private val initLanvoNiaUseCase: InitLanvoNiaUseCase,
    private val streamAllTickerUseCase: StreamAllTickerUseCase,
    private val userBalanceUseCase: GetUserBalancesUseCase,
    private val orderBookHelper: OrderBookCalculator,
    private val appPreferences: UserPreferences,
    private val streamMarketUseCase: KlineFlowUseCase,
    private val getCombineMarketUseCase: CombinedMarketsUseCase,
    private val getLocalCombineMarketsUseCase: GetCombinedMarketsUseCase,
    private val insertLocalCombineMarketsUseCase: SaveCombinedMarketsUseCase,
    private val updateLocalCombineMarketUseCase: UpdateMarketsUseCase,
    private val updateMarketBookMarkStatusUseCase: SetBookmarkUseCase,
    private val getBookmarkedMarketsUseCase: P2pRepositoryHolder
): ViewModel() {

    // Must be assigned before buildOrderBookList runs, through getOrderBook or a streamed depth
    // frame. Reading an unassigned lateinit property throws UninitializedPropertyAccessException.
    lateinit var tickerHelper: PriceColorResolver

    private var streamActive = false

    // The private setter only stops the flow reference from being replaced; callers outside can
    // still write its value. buildOrderBookList reads both tickers to colour the current-price
    // row.
    var baseTicker = MutableStateFlow<TickerResponseItem?>(null)
        private set
    var quoteTicker = MutableStateFlow<TickerResponseItem?>(null)
        private set

    private var openOrderStreamActive = false

    private var openOrderActive = false

    // Holds the open-order collectors. checkOpenOrderConnection starts them only while this list
    // is empty, and nothing in this class removes entries.
    private val openOrderJobs = mutableListOf<Job>()

    // Holds the market-stream collectors. checkStreamConnection uses its emptiness the same way
    // openOrderJobs is used, so each set of collectors is started at most once.
    private val streamJobs = mutableListOf<Job>()

    // Starts true, so depth frames are applied even before subscribeOrderBook is called.
    private var orderBookSubscribed = true
    // All three precisions stay 1 until updatePrecisions copies them from the selected market.
    // They set the BigDecimal scale for the form results and the +/- step sizes.
    private var pricePrecision = 1
    private var basePrecision = 1
    private var quotePrecision = 1

    // Each form field is a private MutableStateFlow paired with a read-only view. The set* methods
    // replace the whole string, and the update* helpers write computed values through those
    // setters.
    private val totalInput = MutableStateFlow<String?>(null)
    val totalInputFlow: StateFlow<String?> = totalInput.asStateFlow()

    private val priceInput = MutableStateFlow<String?>(null)
    val priceInputFlow: StateFlow<String?> = priceInput.asStateFlow()

    private val baseInput = MutableStateFlow<String?>(null)
    val baseInputFlow: StateFlow<String?> = baseInput.asStateFlow()

    private val quoteInput = MutableStateFlow<String?>(null)
    val quoteInputFlow: StateFlow<String?> = quoteInput.asStateFlow()

    // Holds whatever the caller or a helper last set. updateSliderPercent and
    // updateSliderFromInput write ceiled values on a 0–100 scale.
    private val sliderPercent = MutableStateFlow<Float?>(null)
    val sliderPercentFlow = sliderPercent.asStateFlow()

    private val searchQuery = MutableStateFlow("")

    val searchQueryFlow: StateFlow<String> = searchQuery
        .asStateFlow()

    private val position = MutableStateFlow<Int?>(null)
    private val positionFlow: StateFlow<Int?> = position.asStateFlow()

    // Null until the first snapshot or stream frame arrives. It is filled from two sources,
    // getOrderBook over REST and observeOrderBookList from the socket, and the later write wins.
    private val orderBooks = MutableStateFlow<List<OrderBook>?>(null)

    val orderBooksFlow: StateFlow<List<OrderBook>?> = orderBooks.asStateFlow()

    // Fed by the open-order socket collector. clearOpenOrderUpdate resets it to null.
    private val openOrderUpdate = MutableStateFlow<OpenOrderSocketResponse?>(null)

    val openOrderUpdateFlow: StateFlow<OpenOrderSocketResponse?> =openOrderUpdate.asStateFlow()

    // Written from three places: the p2pMarketListState combine, the streamed ticker in
    // observeTicker and resetTicker. The form helpers read its close as the current price.
    private val currentTicker = MutableStateFlow<TickerResponseItem?>(null)
    val currentTickerFlow: StateFlow<TickerResponseItem?> = currentTicker.asStateFlow()

    // REST ticker list from getTickers. It is also the second input of p2pMarketListState.
    private val tickers = MutableStateFlow<List<TickerResponseItem>?>(null)
    val tickersFlow: StateFlow<List<TickerResponseItem>?> = tickers.asStateFlow()

    // Replaced in full by each frame of the all-ticker stream.
    private val allTickers =   MutableStateFlow<List<TickerResponseItem>?>(null)

    val allTickersFlow: StateFlow<List<TickerResponseItem>?> = allTickers.asStateFlow()

    private val selectedMarket = MutableStateFlow<Market?>(null)
    val selectedMarketFlow: StateFlow<Market?> = selectedMarket.asStateFlow()

    // Starts empty, so BalanceCalculator sees no balances until getAllUserBalance succeeds.
    private val userBalances = MutableStateFlow<List<UserBalance>>(emptyList())
    val userBalancesFlow:StateFlow<List<UserBalance>> = userBalances.asStateFlow()

    private val isLoading = MutableStateFlow(false)
    val isLoadingFlow: StateFlow<Boolean> = isLoading.asStateFlow()

    // Unlike openOrderUpdate, this holds only what callers pass to setOpenOrderResponse, until
    // clearOpenOrderResponse sets it back to null.
    private val openOrderResponse = MutableStateFlow<OpenOrderSocketResponse?>(null)

    val openOrderResponseFlow: StateFlow<OpenOrderSocketResponse?> = openOrderResponse.asStateFlow()

    // Starts with an empty list. getP2pMarket toggles its isLoading and replaces the list.
    private val p2pMarket = MutableStateFlow(
        P2pMarketResponse(
            marketList = emptyList()
        )
    )

    // Copies the markets and fills in the live price and change from the ticker list
    private val p2pMarketListState: StateFlow<P2pMarketResponse> =
        combine(p2pMarket, tickers) { marketResponse, tickerList ->
            val marketList = marketResponse.marketList.map { it.copy() }
            // Side effect: whenever the market list or the tickers change, currentTicker is set
            // again from the REST tickers for the selected symbol. It becomes null when no ticker
            // matches, and it races with observeTicker's writes.
            currentTicker.value = tickerList?.firstOrNull { it.symbol == selectedMarket.value?.symbol }
            // The scan is linear per market, so the cost is markets × tickers. Markets without a
            // matching ticker keep their own price and change.
            for (index in marketList.indices) {
                val ticker = tickerList?.firstOrNull { it.symbol == marketList[index].symbol }
                if (ticker != null) {
                    marketList[index].price = ticker.close
                    marketList[index].priceChange = ticker.change
                }
            }
            // Eager sharing starts the combine at construction and keeps it running for the
            // ViewModel's whole life without subscribers, which keeps the currentTicker side
            // effect alive. Until the first combination the value reports loading.
            P2pMarketResponse(marketList, false)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, P2pMarketResponse(emptyList(), true))

    // Combined markets shown on the market page. Loading and success flags are set around both the
    // local and the network loads.
    private val combineMarketState = MutableStateFlow(
        MarketPageUiState()
    )

    val combineMarketStateFlow: StateFlow<MarketPageUiState> = combineMarketState.asStateFlow()

    private val combineMarkets = MutableStateFlow<List<CombineMarketResponse>>(emptyList())

    private val combineMarketsFlow: StateFlow<List<CombineMarketResponse>> = combineMarkets.asStateFlow()

    // Property initialisers run in order of declaration, so everything declared above is ready
    // here. klines below is not yet initialised, and none of these calls touches it.
    init {
        refreshToken()
        getAllUserBalance()
        checkStreamConnection()
        checkOpenOrderConnection()
        getP2pMarket()
    }

    // Filled only by initStreamOtcMarketConnection, and only with successful kline results.
    private val klines = MutableStateFlow<List<KlineResponse>?>(null)
    val klinesFlow: StateFlow<List<KlineResponse>?> = klines.asStateFlow()

    // hasLocalData chooses between updating stored rows and inserting new ones once the fetch
    // succeeds. On failure the current list is kept and only the flags change.
    private fun getCombineMarketsFromNetWork(hasLocalData: Boolean) {

        combineMarketState.update {
            it.copy(isLoading = true)
        }

        viewModelScope.launch {

            val result = getCombineMarketUseCase.fetchCombinedMarkets()

            if (result is RequestResult.Success) {
                // The bookmarks come from the list shown right now, whether it came from the local
                // store or an earlier fetch. They must be read before the state is replaced below.
                val bookMarkedMarkets = combineMarketState.value
                    .marketList.filter { it.isBookmark }

                // Bookmarks, types and positions are written straight onto the fetched items
                // before they are published and persisted, so the stored rows carry them too.
                markBookmarks(bookMarkedMarkets, result.data)
                assignMarketTypes(result.data)
                assignPositions(result.data)

                combineMarketState.update {
                    it.copy(
                        marketList = result.data,
                        isLoading = false,
                        isSuccess = true
                    )
                }

                // Called with true after a local load, so existing rows are updated. Called with
                // false when the store was empty, so the rows are inserted.
                if(hasLocalData){
                    updateLocalCombineMarketUseCase.updateMarkets(result.data)
                } else{
                    insertLocalCombineMarketsUseCase.saveMarkets(result.data)
                }
            } else if(result is RequestResult.Failure){
                combineMarketState.update {
                    it.copy(
                        isLoading = false,
                        isSuccess = false
                    )
                }
            }
        }
    }

    // Mutates each item in place. A market with no p2p part is OTC, one with no otc part is P2P,
    // and one with both is BOTH. If both parts are null, the first branch matches and the market
    // is OTC.
    private fun assignMarketTypes(marketList: List<CombineMarketResponse>){
        marketList.forEach {
            when{
                it.p2p == null -> {
                    it.marketType = MarketType.OTC
                }
                it.otc == null -> {
                    it.marketType = MarketType.P2P
                }
                else -> {
                    it.marketType = MarketType.BOTH
                }
            }
        }
    }

    // Must be called after a market is selected, since setSelectedMarket does not refresh
    // precisions. Each value falls back to 1.
    fun updatePrecisions() {
        pricePrecision = selectedMarketFlow.value?.pricePrecision ?: 1
        basePrecision = selectedMarketFlow.value?.basePrecision ?: 1
        quotePrecision = selectedMarketFlow.value?.quotePrecision ?: 1
    }

    // A position is the index in the fetched order, for example the third item gets 2. It is
    // reassigned on every network load.
    private fun assignPositions(marketList: List<CombineMarketResponse>){
        marketList.forEachIndexed { index, combineMarketResponse ->
            combineMarketResponse.position = index
        }
    }

    // Publishes the stored list at once, then refreshes from the network. The network step keeps
    // bookmarks because it reads them from this published list.
    private fun loadCombineMarketsFromLocal(marketList: List<CombineMarketResponse>) {

        val newState = combineMarketState.value.copy(
            isLoading = true
        )
        combineMarketState.value = newState

        viewModelScope.launch {
            try {
                val updatedState = combineMarketStateFlow.value.copy(
                    marketList = marketList,
                    isLoading = false,
                    isSuccess = true
                )

                combineMarketState.value = updatedState

                // Passes true, so the fresh data updates the stored rows instead of inserting
                // duplicates.
                getCombineMarketsFromNetWork(true)

            } catch (e: Exception) {
                val newState = combineMarketStateFlow.value.copy(
                    isLoading = false,
                    isSuccess = false
                )
                combineMarketState.value = newState
            }
        }
    }

    // The quotePrecision parameter shadows the field. Example: input 1.5, close 2.333, precision 2
    // gives 3.4995, floored to 3.49.
    fun updateQuoteFromBase(input: String, quotePrecision: Int) {
        // Going through Double.toString gives BigDecimal the short decimal form, so 0.1 becomes
        // 0.1 and not its long binary expansion.
        val amount = BigDecimal(input.cryptoStringToDouble().toString())
        // Returns without changing the quote input when no current ticker or close price is
        // available.
        val price = currentTicker.value?.close?.let { BigDecimal(it) } ?: return

        val quoteValue = amount.multiply(price)
            .setScale(quotePrecision, RoundingMode.FLOOR)
            .stripTrailingZeros()
        setQuoteInput(quoteValue.formatGroupedDecimal())
    }

    // Buy (position 1) rounds the total up and sell rounds it down, at quotePrecision. Example:
    // price 3.333, amount 3 gives 9.999, which becomes 10 on buy and 9.99 on sell.
    fun updateTotalFromPriceAndAmount(price: Double, amount: Double,  buyOrSellPosition: Int?){
        val totalAmount = BigDecimal(price.toString())
            .multiply(BigDecimal(amount.toString()))
            .setScale(quotePrecision, if (buyOrSellPosition == 1) RoundingMode.CEILING else RoundingMode.FLOOR)

            // toPlainString keeps results like 10 from printing as 1E+1 after stripTrailingZeros.
            val amountString = totalAmount.stripTrailingZeros().toPlainString()
        setTotalInput(amountString)
    }

    // Divides the total by the current close, floored at the given precision. Example: total 100,
    // close 3, precision 2 gives 33.33. It writes the quote input, not the base input.
    fun updateAmountFromTotal(input: String, quotePrecision: Int){
        val totalAmount = BigDecimal(input.cryptoStringToDouble().toString())
        val price = currentTicker.value?.close?.let { BigDecimal(it) } ?: return

        val buyAmount = totalAmount
            .divide(price, quotePrecision, RoundingMode.FLOOR)
            .stripTrailingZeros()

        setQuoteInput(buyAmount.formatGroupedDecimal())
    }

    // Fills both base and total from the available balance. sliderPercent is multiplied in
    // directly, with no division by 100.
    fun updateInputsFromSlider(sliderPercent: Float, buyOrSellPosition: Int?, marketPrice: Double) {
        // A zero price would make the buy-side division fail, so both fields are cleared instead.
        if (sliderPercent == 0f || marketPrice == 0.0) {
            setBaseInput("")
            setTotalInput("")
        } else {
            // Buy: base = quote balance × percent ÷ price, rounded up to basePrecision, and total
            // = quote balance × percent, rounded up to quotePrecision. Example: balance 100,
            // percent 0.5, price 4 gives base 12.5 and total 50.
            if (buyOrSellPosition == 1) {
                val availableQuote = BalanceCalculator.getAvailableBalance(userBalances.value, selectedMarket.value?.marketQuote).toDouble()
                val newBase = BigDecimal(availableQuote.toString()).multiply(BigDecimal(sliderPercent.toString())).divide(BigDecimal(marketPrice.toString()), basePrecision, RoundingMode.CEILING).stripTrailingZeros().toPlainString()
                setBaseInput(newBase)
                val newTotal = BigDecimal(availableQuote.toString()).multiply(BigDecimal(sliderPercent.toString())).setScale(quotePrecision, RoundingMode.CEILING).stripTrailingZeros().toPlainString()
                setTotalInput(newTotal)
            } else {
                // Sell: base = base balance × percent, and total = that base × price. Both are
                // rounded up at their precisions.
                val availableBase = BalanceCalculator.getAvailableBalance(userBalances.value, selectedMarket.value?.marketBase).toDouble()
                val newBase = BigDecimal(availableBase.toString()).multiply(BigDecimal(sliderPercent.toString())).setScale(basePrecision, RoundingMode.CEILING).stripTrailingZeros().toPlainString()
                setBaseInput(newBase)
                val newTotal = BigDecimal(availableBase.toString()).multiply(BigDecimal(sliderPercent.toString())).multiply(BigDecimal(marketPrice.toString())).setScale(quotePrecision, RoundingMode.CEILING).stripTrailingZeros().toPlainString()
                setTotalInput(newTotal)
            }
        }
    }

    // Writes one value into the quote input. With OrderSide.ALL the value is a quote total;
    // otherwise it is a base amount. Zero percent clears the field.
    fun updateQuoteFromSlider(sliderPercent: Float, buyOrSellPosition: Int?, formMarketType: OrderSide?){
        val currentMarketPrice = currentTicker.value?.close?.parseDoubleOrZero() ?: 0.0
        var newQuote = ""
        if (sliderPercent == 0f) {
            newQuote = ""
        } else {
            if (formMarketType == OrderSide.ALL) {
                if (buyOrSellPosition != 1) {
                    // Sell tab
                    val availableBase = BalanceCalculator.getAvailableBalance(userBalances.value, selectedMarket.value?.marketBase).toDouble()
                    val baseAmount = BigDecimal(availableBase.toString()).multiply(BigDecimal(sliderPercent.toString()))
                    val bidOrders = orderBooks.value?.filter { it.type == OrderBookType.BID } ?: emptyList()
                    // Walks the bids, in the order given, for the base amount. The average price
                    // then turns the amount into the quote received, floored at quotePrecision.
                    val averagePrice = calculateAveragePriceForAmount(baseAmount.toDouble(), bidOrders)
                    newQuote =baseAmount.multiply(BigDecimal(averagePrice.toString())).setScale(quotePrecision, RoundingMode.FLOOR).stripTrailingZeros().toPlainString()
                } else {
                    // Buy tab
                    val availableQuote = BalanceCalculator.getAvailableBalance(userBalances.value, selectedMarket.value?.marketQuote).toDouble()
                    newQuote =BigDecimal(availableQuote.toString()).multiply(BigDecimal(sliderPercent.toString())).setScale(quotePrecision, RoundingMode.FLOOR).stripTrailingZeros().toPlainString()
                }
            } else {
                // Not ALL: sell uses the base balance scaled directly, while buy spends quote
                // against the asks to reach a base amount.
                if (buyOrSellPosition != 1) {
                    val availableBase = BalanceCalculator.getAvailableBalance(userBalances.value, selectedMarket.value?.marketBase).toDouble()
                    newQuote = BigDecimal(availableBase.toString()).multiply(BigDecimal(sliderPercent.toString())).setScale(basePrecision, RoundingMode.FLOOR).stripTrailingZeros().toPlainString()
                } else {
                    val availableQuote = BalanceCalculator.getAvailableBalance(userBalances.value, selectedMarket.value?.marketQuote).toDouble()
                    val quoteAmount = BigDecimal(availableQuote.toString()).multiply(BigDecimal(sliderPercent.toString()))
                    val askOrders = orderBooks.value?.filter { it.type == OrderBookType.ASK } ?: emptyList()
                    // With no fillable asks the average is 0. The division is then skipped and the
                    // field is set empty.
                    val averagePrice = calculateAveragePriceForTotal(quoteAmount.toDouble(), askOrders)
                    if (averagePrice != 0.0) {
                        newQuote = quoteAmount.divide(BigDecimal(averagePrice.toString()), basePrecision, RoundingMode.FLOOR).stripTrailingZeros().toPlainString()
                    }
                }
            }
        }
        // The empty string from the zero-percent branch is written here too, which clears the
        // field.
        setQuoteInput(newQuote)
    }

    // Base = total ÷ price at basePrecision. Buy floors and sell ceils. Example: total 10, price
    // 3, precision 2 gives 3.33 on buy and 3.34 on sell. price must be non-zero, or
    // BigDecimal.divide throws ArithmeticException.
    fun updateBaseFromTotal(price: Double, all: Double, buyOrSellPosition: Int?) {
        val baseAmount = BigDecimal(all.toString())
            .divide(
                BigDecimal(price.toString()),
                basePrecision,
                if (buyOrSellPosition == 1) RoundingMode.FLOOR else RoundingMode.CEILING
            )
            .stripTrailingZeros().toPlainString()

        setBaseInput(baseAmount)
    }

    // "base" and "quote" pick their precisions, and any other string falls back to pricePrecision.
    // The step is 10^-precision, for example precision 2 gives 0.01.
    private fun getPrecisionStep(type: String): Double {

        val precision = when (type) {
            "base" -> basePrecision
            "quote" -> quotePrecision
            else -> pricePrecision
        }
        return 10.0.pow(precision.toDouble() * -1)
    }

    // Buy measures the total against the quote balance, and sell measures the amount against the
    // base balance. Example: total 25 with 200 available gives 12.5%, ceiled to 13. A zero balance
    // gives 0.
    fun updateSliderPercent(amount: Double, all: Double, buyOrSellPosition: Int?) {
        val newPercent = if (buyOrSellPosition == 1) {
            // Buy tab
            val availableQuote = BalanceCalculator.getAvailableBalance(userBalances.value, selectedMarket.value?.marketQuote).toDouble()

            val  maxPossibleQuote = availableQuote
            if (maxPossibleQuote != 0.0) {
                (all / maxPossibleQuote) * 100
            } else {
                0.0
            }
        } else {
            // Sell tab
            val availableBase = BalanceCalculator.getAvailableBalance(userBalances.value, selectedMarket.value?.marketBase).toDouble()
            if (availableBase != 0.0) {
                (amount / availableBase) * 100
            } else {
                0.0
            }
        }

        // ceil makes any non-zero fraction show at least 1%.
        setSliderPercent(ceil(newPercent).toFloat())
    }

    // ALL steps at quotePrecision and any other side, including null, at basePrecision.
    fun getFormPrecisionStep(formMarketType: OrderSide?): Double {
        val precision = if (formMarketType == OrderSide.ALL) quotePrecision else basePrecision
        return 10.0.pow(precision.toDouble() * -1)
    }

    // Steps down only when the input is positive; zero or a negative input is returned unchanged.
    // Example: 1.2 with step 0.01 gives 1.19.
    fun decrementInput(marketType: String, inputNumber: Double): String {
        val step = getPrecisionStep(marketType)
        val result = if (inputNumber > 0) {
            BigDecimal(inputNumber.toString()).subtract(BigDecimal(step.toString()))
        } else {
            BigDecimal(inputNumber.toString())
        }
        return result.stripTrailingZeros().toPlainString()
    }

    // No upper bound. Example: 1.2 with step 0.01 gives 1.21, and 0 with step 0.1 gives 0.1.
    fun incrementInput(marketType: String, inputNumber: Double): String {
        val step = getPrecisionStep(marketType)
        val result = BigDecimal(inputNumber.toString()).add(BigDecimal(step.toString()))
        return result.stripTrailingZeros().toPlainString()
    }

    // Same rule as decrementInput, with the step chosen by getFormPrecisionStep.
    fun decrementFormInput(
        type: OrderSide?,
        inputNumber: Double
    ): String {
        val step = getFormPrecisionStep(type)
        val result = if (inputNumber > 0) {
            BigDecimal(inputNumber.toString()).subtract(BigDecimal(step.toString()))
        } else {
            BigDecimal(inputNumber.toString())
        }
        return result.stripTrailingZeros().toPlainString()
    }

    // Same as incrementInput, with the step from getFormPrecisionStep.
    fun incrementFormInput(type: OrderSide?, inputNumber: Double): String {
        val step = getFormPrecisionStep(type)
        val result = BigDecimal(inputNumber.toString()).add(BigDecimal(step.toString()))
        return result.stripTrailingZeros().toPlainString()
    }

    // Reverse of updateQuoteFromSlider: works out the percent that an input value represents and
    // stores it ceiled. An input of 0 gives 0.
    fun updateSliderFromInput(input: Double, buyOrSellPosition: Int?, formMarketType: OrderSide?){
        var sliderValue = 0.0
        if (input != 0.0) {
            if (formMarketType == OrderSide.ALL) {
                if (buyOrSellPosition != 1) {

                    // Despite its name, this value is the base balance, because the sell side is
                    // measured in base.
                    val availableQuote = BalanceCalculator.getAvailableBalance(userBalances.value, selectedMarket.value?.marketBase).toDouble()
                    if (availableQuote != 0.0) {
                        // Returns the average bid price for the input. Dividing the input by it
                        // gives a base amount, and the base amount over the balance gives the
                        // percent. Example: input 30, average 10, base balance 6 gives 3 ÷ 6,
                        // which is 50%.
                        val baseAmount = calculateAverageCostForTotal(input, orderBooks.value?.filter { it.type == OrderBookType.BID } ?: emptyList())
                        if (baseAmount != 0.0) {
                            val newQuote = input / baseAmount
                            sliderValue = (newQuote / availableQuote) * 100
                        }
                    }
                } else {
                    val availableQuote = BalanceCalculator.getAvailableBalance(userBalances.value, selectedMarket.value?.marketQuote).toDouble()
                    if (availableQuote != 0.0) {
                        sliderValue = (input / availableQuote) * 100
                    }
                }
            } else {
                if (buyOrSellPosition != 1) {
                    val availableBase = BalanceCalculator.getAvailableBalance(userBalances.value, selectedMarket.value?.marketBase).toDouble()
                    if (availableBase != 0.0) {
                        sliderValue = (input / availableBase) * 100
                    }
                } else {
                    // Buy outside ALL: the input is a base amount. The average ask price turns it
                    // into quote, and that quote is measured against the quote balance.
                    val availableQuote = BalanceCalculator.getAvailableBalance(userBalances.value, selectedMarket.value?.marketQuote).toDouble()
                    if (availableQuote != 0.0) {
                        val averagePrice = calculateAveragePriceForAmount(input, orderBooks.value?.filter { it.type == OrderBookType.ASK } ?: emptyList())
                        val newQuote = input * averagePrice
                        sliderValue = (newQuote / availableQuote) * 100
                    }
                }
            }
        }
        setSliderPercent(ceil(sliderValue).toFloat())
    }

    // Fills targetAmount from the orders in list order and returns the volume-weighted price.
    // Example: target 3 against (10, amount 2) and (11, amount 2) gives (20 + 11) ÷ 3 ≈ 10.33.
    // Returns 0 when nothing fills.
    private fun calculateAveragePriceForAmount( targetAmount: Double, orderBooks: List<OrderBook>): Double {
        var totalValue = 0.0
        var fulfilledAmount = 0.0

        for (order in orderBooks) {
            val amount = order.amountToDouble

            // After the target is met the remaining take is 0, so later orders add nothing even
            // though the loop continues.
            val takeAmount = min(amount, targetAmount - fulfilledAmount)
            val price = order.priceToDouble

            totalValue += price * takeAmount
            fulfilledAmount += takeAmount
        }

        return if(fulfilledAmount > 0) totalValue / fulfilledAmount else 0.0
    }

    // Spends inputValue quote across the orders in list order and returns quote spent ÷ base
    // bought. Example: 40 against (price 10, total 20) and (price 20, total 100) buys 2 + 1 base,
    // for an average of 40 ÷ 3 ≈ 13.33.
    private fun calculateAveragePriceForTotal( inputValue: Double, orderBooks: List<OrderBook>): Double{
        var remainingQuote = inputValue
        var totalQuoteSpent = 0.0
        var totalBaseFulfilled = 0.0

        for (ask in orderBooks) {
            if (remainingQuote <= 0) break

            val askQuoteTotal = ask.totalToDouble

            val quoteUsed = min(remainingQuote, askQuoteTotal)
            remainingQuote -= quoteUsed
            val baseFulfilledInThisAsk = quoteUsed / ask.priceToDouble

            totalBaseFulfilled += baseFulfilledInThisAsk
            totalQuoteSpent += baseFulfilledInThisAsk * ask.priceToDouble
        }
        return if (totalBaseFulfilled > 0) totalQuoteSpent / totalBaseFulfilled else 0.0
    }



    // Computes the same quote-weighted average as calculateAveragePriceForTotal.
    // updateSliderFromInput uses it with bids.
    private fun calculateAverageCostForTotal( targetTotal: Double, orderBooks: List<OrderBook>): Double {
        var remainingQuote = targetTotal
        var totalBaseFulfilled = 0.0
        var totalQuoteSpent = 0.0

        for (ask in orderBooks) {
            if (remainingQuote <= 0) break

            val askQuoteTotal = ask.totalToDouble

            val quoteUsed = min(askQuoteTotal, remainingQuote)
            val baseFulfilledInThisAsk = quoteUsed / ask.priceToDouble

            totalQuoteSpent += ask.priceToDouble * baseFulfilledInThisAsk
            totalBaseFulfilled += baseFulfilledInThisAsk

            remainingQuote -= quoteUsed
        }
        return if (totalBaseFulfilled > 0) totalQuoteSpent / totalBaseFulfilled else 0.0
    }

    // Clears both the search position and the query together.
    fun resetSearch(){
        setPosition(null)
        setSearchQuery("")
    }

    // Clears only the quote input and the slider. The base, total and price inputs keep their
    // values.
    fun resetAmounts(){
        setQuoteInput("")
        setSliderPercent(0.0f)
    }
    
    // Writes a placeholder with a "-" second field and black colour instead of null, so collectors
    // keep receiving a non-null ticker. BigDecimal-based helpers that parse its close may reject
    // the blank string.
    fun resetTicker(){
       val dummyTicker = TickerResponseItem(
           "",
           "-",
           "",
           "",
           "",
           "",
           "",
           "",
           "",
           "",
           OrderColor.BLACK
       )

        currentTicker.value = dummyTicker
    }


    // Builds the display list: every ask, then every bid, each with a depth percentage against its
    // side's extreme total, then one NOTHING row for the current price.
    private fun buildOrderBookList(orderBookResponse: OrderBookResponseData): List<OrderBook> {
        // The extremes are computed once per snapshot and then used for each row's depth percent.
        val maxAskTotal = orderBookHelper.findAskExtremes(orderBookResponse)
        val maxBidTotal = orderBookHelper.findBidExtremes(orderBookResponse)

        val askList = orderBookResponse.asks?.map { ask ->
            val depthPercent =
                orderBookHelper.calculateAskDepthPercent(
                    ask.total,
                    maxAskTotal
                )

            OrderBook(
                amount = ask.amount,
                detail = null,
                price = ask.price,
                total = ask.total,
                type = OrderBookType.ASK,
                color = OrderColor.RED,
                average = depthPercent
            )
        } ?: emptyList()

        val bidList = orderBookResponse.bids?.map { bid ->
            val depthPercent = orderBookHelper.calculateBidDepthPercent(
                bid.total,
                maxBidTotal
            )
            OrderBook(
                amount = bid.amount,
                detail = null,
                price = bid.price,
                total = bid.total,
                type = OrderBookType.BID,
                color = OrderColor.GREEN,
                average = depthPercent
            )
        } ?: emptyList()

        // colorForChange receives the quote ticker's close first and the base ticker's close
        // second. A missing or unparsable close counts as 0.
        val baseAllTickers = baseTicker.value
        val otcAllTickers  = quoteTicker.value

        val currentPriceColor: OrderColor? =
            tickerHelper.colorForChange(
                otcAllTickers?.close?.parseDoubleOrZero() ?: 0.0,
                baseAllTickers?.close?.parseDoubleOrZero() ?: 0.0
            )

        // A missing current ticker or field becomes an empty string, so the current-price row is
        // still appended.
        val currentPrice =
            currentTicker.value
                ?.let { it.close ?: "" }
                ?: ""

        val currentPriceTotal =
            currentTicker.value
                ?.let { it.total ?: "" }
                ?: ""

        val currentOrder =
            OrderBook(
                amount = "",
                detail = null,
                price = currentPrice,
                total = currentPriceTotal,
                type = OrderBookType.NOTHING,
                color = currentPriceColor,
                average = 0.0
            )

        // The current-price row is always the last element, even when both sides are empty.
        return askList + bidList + currentOrder
    }

    // Collecting with an empty body keeps the ping-pong flow running. Any sending happens inside
    // the use case, and the emitted values are discarded.
    private fun startStreamPingPong() {
        streamJobs += viewModelScope.launch {
            streamPingPongUseCase.invoke().collect { }
        }
    }

    // Sets the flag before sending, so depth frames that arrive right after the subscribe are
    // applied.
    fun subscribeOrderBook(market: String){
        orderBookSubscribed = true
        viewModelScope.launch {
            streamService.subscribe(SubscribeModel("SUBSCRIBE", mutableListOf("${market}@depth"), 2))
        }
    }


    fun setTotalInput(input: String) {
        totalInput.value = input
    }

    fun setBaseInput(input: String) {
        baseInput.value = input
    }

    fun setQuoteInput(input: String) {
        quoteInput.value = input
    }

    fun setPriceInput(input: String) {
        priceInput.value = input
    }

    fun setSliderPercent(value: Float) {
        sliderPercent.value = value
    }

    // Inside the body the name resolves to the constructor property, not to this function, so the
    // call is not recursive.
    fun updateMarketBookMarkStatusUseCase(marketId: Int, isFavourite: Boolean) {
        viewModelScope.launch {
            updateMarketBookMarkStatusUseCase.invoke(marketId, isFavourite)
        }
    }

    // Persists the choice, and getP2pMarket restores it when nothing is selected. Precisions stay
    // stale until updatePrecisions runs.
    fun setSelectedMarket(market: Market) {
        selectedMarket.value = market
        // Remember selected market
        appPreferences.saveSelectedMarket(market)
    }

    fun setSearchQuery(query: String) {
        searchQuery.value = query
    }

    fun setPosition(value: Int?) {
        position.value = value
    }

    fun getPricePrecision(): Int {
        return pricePrecision
    }

    fun getQuotePrecision(): Int {
        return quotePrecision
    }

    // Success replaces the book with a rebuilt snapshot. Failure sets an empty list, so an older
    // book is not left on screen.
    fun getOrderBook(symbol: String){
        viewModelScope.launch {
            when(val result = getOrderBookUseCase.invoke(symbol)){
                is RequestResult.Success -> {
                    orderBooks.value = buildOrderBookList(result.data)
                }
                is RequestResult.Failure -> {
                    orderBooks.value = emptyList()
                    Log.i("getOrderBook", "ERROR MESSAGE: ${result.errorEntity.message}")
                }
            }
        }
    }

    // An empty successful response leaves the previous list in place, while a failure clears it.
    // Either write feeds p2pMarketListState.
    fun getTickers(){
        viewModelScope.launch {
            when(val response = getTickerUseCase.invoke()){
                is RequestResult.Success -> {
                    if (response.data.isNotEmpty()) {
                        tickers.value = response.data
                    }
                }
                is RequestResult.Failure -> {
                    tickers.value = emptyList()
                }
            }
        }
    }

    // Chooses a default market only when none is selected: first the saved preference, then the
    // symbol "USDTTMN", then the last market in the response.
    fun getP2pMarket() {
        p2pMarket.update {
            it.copy(isLoading = true)
        }
        viewModelScope.launch {
            when(val response = marketUseCase.invoke()){
                is RequestResult.Success -> {
                    val results = response.data.marketList

                    // An already selected market is never replaced by a refresh.
                    if(selectedMarket.value == null){
                        if(appPreferences.getSelectedMarket() == null){
                            val defaultMarket = results.firstOrNull { market ->
                                market.marketSymbol == "USDTTMN"
                            }
                            if(defaultMarket != null){
                                selectedMarket.value = defaultMarket
                            } else {
                                if(results.isNotEmpty()){
                                    selectedMarket.value = results.last()
                                }
                            }
                        } else {
                            selectedMarket.value = appPreferences.getSelectedMarket()
                        }
                    }
                    // Publishing the list makes p2pMarketListState recombine with the tickers.
                    p2pMarket.update { it.copy(results, false) }
                }
                is RequestResult.Failure -> {
                    p2pMarket.update { it.copy(isLoading = false) }
                    Log.i("getP2pMarket", "ERROR MESSAGE: ${response.errorEntity.message}")
                }
            }
        }
    }

    // Returns a cold flow, so nothing is sent until it is collected. Success emits the data and
    // reloads balances, and failure emits the error message.
    fun initLanvoNia(lanvoNiaBody: LanvoNiaBody): Flow<Any> {
        return flow {
            when(val response = initLanvoNiaUseCase.invoke(lanvoNiaBody)){
                is RequestResult.Success -> {
                    emit(response.data)
                    getAllUserBalance()
                }
                is RequestResult.Failure -> {
                    emit(response.errorEntity.message)
                }
            }
        }
    }

    // Each call launches another collector, and failed results are skipped.
    fun initStreamOtcMarketConnection(){
        viewModelScope.launch {
            launch {
                streamMarketUseCase.observeKlines().collect { if (it is RequestResult.Success) klines.value = it.data }
            }
        }
    }

    // An empty local store means a network fetch that inserts rows. Otherwise the stored list is
    // shown and then refreshed.
    fun loadCombineMarkets(){
        viewModelScope.launch {

           val localData = getLocalCombineMarketsUseCase.invoke()

           if (localData.isEmpty()){
               getCombineMarketsFromNetWork(false)
           } else{
               loadCombineMarketsFromLocal(localData)
           }
        }
    }

    // Each frame replaces the list with newly built TickerResponseItem objects.
    private fun observeAllTicker(){
        streamJobs += viewModelScope.launch {
            streamAllTickerUseCase.invoke().collect { allTickers.value = it.data.map(::TickerResponseItem) }
        }
    }

    // Only successful socket results reach openOrderUpdate.
    private fun observeOpenOrderList(){
        openOrderJobs += viewModelScope.launch {
            openOrdersUseCase.getSocketFlow().collect { if (it is RequestResult.Success) openOrderUpdate.value = it.data }
        }
    }

    // Frames that arrive while orderBookSubscribed is false are dropped entirely, not queued.
    private fun observeOrderBookList(){
        streamJobs += viewModelScope.launch {
            streamOrderBookUseCase.invoke().collect {
                if (orderBookSubscribed) {
                    orderBooks.value = buildOrderBookList(it.orderBookResponseData)
                }
            }
        }
    }

    // Collected only to keep the subscribe-response stream running. The results are ignored.
    private fun observeSubscribeResponse(){
        streamJobs += viewModelScope.launch {
            streamSubscribeResponseUseCase.invoke().collect { }
        }
    }

    // A null frame sets currentTicker to null. Otherwise the ticker is rebuilt from the frame's
    // data.
    private fun observeTicker(){
        streamJobs += viewModelScope.launch {
            streamTickerUseCase.invoke()
                .distinctUntilChanged { old, new -> old == new }
                .collect { currentTicker.value = it?.let { TickerResponseItem(it.data) } }
        }
    }

    // Fire-and-forget: nothing waits for the refresh, so requests started in the same init block
    // may run before it finishes.
    fun refreshToken(){
        viewModelScope.launch {
            resetTokenUseCase.invoke()
        }
    }

    // distinctUntilChanged makes repeated true values start the observers once per change to
    // connected. Collectors from an earlier connection keep running, so none are started again.
    fun checkOpenOrderConnection(){
        viewModelScope.launch {
            openOrderConnectionUseCase.invoke()
                .distinctUntilChanged { old, new -> old == new }
                .collect { isConnected ->
                    if (isConnected == ConnectionStatus.CONNECTED) {
                        if (openOrderJobs.isNotEmpty()) return@collect
                        observeOpenOrderList()
                        startOpenOrderPingPong()
                    }
                }
        }
    }

    // There is no distinctUntilChanged here, so every true emission starts a fresh set of
    // collectors and ping-pong, unless ones started earlier are still running.
    fun checkStreamConnection(){
        viewModelScope.launch {
            launch {
                streamConnectionUseCase.invoke().collect { isConnected ->
                    if (isConnected == ConnectionPhase.CONNECTED) {
                        if (streamJobs.isNotEmpty()) return@collect
                        observeAllTicker()
                        observeOrderBookList()
                        observeSubscribeResponse()
                        observeTicker()
                        startStreamPingPong()
                    }
                }
            }
        }
    }

    fun clearOpenOrderResponse(){
        openOrderResponse.value = null
    }

    fun clearOpenOrderUpdate() {
        openOrderUpdate.value = null
    }

    // On failure the previous balances stay unchanged. initLanvoNia calls this again after a
    // successful request.
    fun getAllUserBalance() {
        viewModelScope.launch {
            when(val response = userBalanceUseCase.invoke()){
                is RequestResult.Success -> {
                    userBalances.value = response.data
                }
                is RequestResult.Failure -> {
                    Log.i("getTicker", "ERROR MESSAGE: ${response.errorEntity.message}")
                }
            }
        }
    }


    // The only writer of openOrderResponse apart from the clear method.
    fun setOpenOrderResponse(message: OpenOrderSocketResponse){
        openOrderResponse.value = message
    }

    private fun startOpenOrderPingPong() {
        openOrderJobs += viewModelScope.launch {
            openOrderPingPongUseCase.invoke().collect { }
        }
    }

    // The subscribe and unsubscribe messages for the same stream carry the same number: 1 for all
    // tickers, 2 for depth and 4 for a single ticker.
    fun subscribeAllTicker() {
        val subscribeModel = SubscribeModel("SUBSCRIBE", mutableListOf("!all@ticker@rabex"), 1)

        viewModelScope.launch {
            streamService.subscribe(subscribeModel)
            Log.i("stream-socket", "All Tickers Subscribed: $subscribeModel ")
        }
    }


    // The stream name is built from the symbol exactly as passed, with no change of case.
    fun subscribeTicker(symbol: String) {
        val subscribeModel =
            SubscribeModel("SUBSCRIBE", mutableListOf("${symbol}@ticker@rabex"), 4)

        viewModelScope.launch {
            streamService.subscribe(subscribeModel)
            Log.i("stream-socket", "Ticker Subscribed: $subscribeModel ")
        }
    }


    fun unSubscribeAllTickers() {
        val unsubscribeModel =
            SubscribeModel("UNSUBSCRIBE", mutableListOf("!all@ticker@rabex"), 1)

        viewModelScope.launch {
            streamService.unsubscribe(unsubscribeModel)
            Log.i("stream-socket", "All Tickers UnSubscribed: $unsubscribeModel ")
        }
    }


    // Sets isBookmark in place on each fetched market whose id matches a bookmarked one. Markets
    // that match nothing keep whatever flag they arrived with.
    private fun markBookmarks(bookmarkedMarketList: List<CombineMarketResponse>, fetchedMarketList: List<CombineMarketResponse>){
        val updatedList = ArrayList<CombineMarketResponse>()

        fetchedMarketList.forEach { newMarketList ->
            bookmarkedMarketList.forEach { quoteMarket ->
                if (newMarketList.id == quoteMarket.id) {
                    updatedList.add(newMarketList)
                    newMarketList.isBookmark = true
                }
            }
        }
    }

    fun unSubscribeTicker(symbol: String) {
        val unsubscribeModel =
            SubscribeModel("UNSUBSCRIBE", mutableListOf("${symbol}@ticker@rabex"), 4)

        viewModelScope.launch {
            streamService.unsubscribe(unsubscribeModel)
            Log.i("stream-socket", "Ticker UnSubscribed: $unsubscribeModel ")
        }
    }

    fun getBasePrecision(): Int {
        return basePrecision
    }

    // Unlike the other unsubscribe methods, this one calls unsubscribe directly, not inside a
    // coroutine.
    fun unSubscribeOrderBook(market: String) {
        val unsubscribeModel =
            SubscribeModel("UNSUBSCRIBE", mutableListOf("${market}@depth"), 2)
        streamService.unsubscribe(unsubscribeModel)
        // While cleared, streamed depth updates are dropped until subscribeOrderBook sets the
        // flag again. getOrderBook still writes REST results.
        orderBookSubscribed = false
        Log.i("stream-socket", "OrderBook UnSubscribed: $unsubscribeModel ")
    }


    companion object
}
