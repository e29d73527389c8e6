/*
 * Keeps the P2P open-order list, the order history, the market list and the state of a cancel
 * request, and exposes each to observers as a StateFlow. Open orders and history are loaded page
 * by page: a load with its page counter at 0 clears the rows first, and each successful response
 * is appended and its total recorded. Live edits (replace, insert, remove by invoiceId) change
 * only the row flows, so the matching UI state sees them only after the next load or an explicit
 * updateOpenOrderUiState or updateHistoryUiState call. The page counters are only ever reset to 0
 * here, so callers advance them before asking for the next page.
 */
package com.cyvatro.rabex.ui.nav.p2p.p2p_orders

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.RequestResult
import com.cyvatro.rabex.data.model.Row
import com.cyvatro.rabex.data.model.history.HistoryOrderBody
import com.cyvatro.rabex.data.model.open_order.api.OpenOrderResponseData
import com.cyvatro.rabex.data.model.open_order.api.cancel.P2pCancelOrderBody
import com.cyvatro.rabex.data.model.p2p.P2pMarketResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.CancelOrderUseCase
import usecase.GetOpenOrdersUseCase
import usecase.GetOrderHistoryUseCase
import usecase.MarketUseCase
import kotlin.math.ceil

class LanvoNiaViewModel(
    private val getOpenOrdersUseCase: GetOpenOrdersUseCase,
    private val getOrderHistoryUseCase: GetOrderHistoryUseCase,
    private val getCancelOrderUseCase: CancelOrderUseCase,
    private val marketUseCase: MarketUseCase
) : ViewModel() {
    /**
     * The total is kept as a numeric string, because addOpenRow and removeOpenRow parse it with
     * toInt and would throw on anything else.
     */
    private val _openOrderResponse = MutableStateFlow(OpenOrderResponseData(total = "0"))
    val openOrderFlow = _openOrderResponse.asStateFlow()

    /**
     * History counterpart of the open-order rows; its total is also parsed with toInt by
     * addHistoryRow.
     */
    private val _historyOpenOrderResponse = MutableStateFlow(OpenOrderResponseData(total = "0"))
    val historyFlow = _historyOpenOrderResponse.asStateFlow()

    /**
     * rowId tells observers which order the latest cancel request concerns.
     */
    private val _cancelState = MutableStateFlow(CancelOrderUiState())
    val cancelOrderFlow = _cancelState.asStateFlow()

    /**
     * data holds the row list as it was at the last publish, not a live view of openOrderFlow.
     */
    private val _openOrderUiState = MutableStateFlow(OpenOrderUiState())
    val openOrderStateFlow = _openOrderUiState.asStateFlow()

    private val _openHistoryUiState = MutableStateFlow(HistoryUiState())
    val historyStateFlow = _openHistoryUiState.asStateFlow()

    /**
     * Starts with an empty list; loadP2pMarket switches isLoading on and off around the request.
     */
    private val _marketState = MutableStateFlow(P2pMarketResponse(emptyList()))
    val marketFlow = _marketState.asStateFlow()

    /**
     * A flag the caller sets through setCancelFlag and watches through cancelFlagFlow.
     */
    private val _cancelFlag = MutableStateFlow(false)
    val cancelFlagFlow = _cancelFlag.asStateFlow()

    fun setCancelFlag(value: Boolean) {
        _cancelFlag.value = value
    }

    /**
     * openPage is sent as the page parameter, and 0 also means the rows are cleared before
     * loading; openTotal is the server total and openPageCount is that total split into pages of
     * 10.
     */
    var openPage = 0
    var openTotal = 0
    var openPageCount = 0

    /**
     * historyPage is not sent to the use case; the body decides the page, and historyPage only
     * decides whether rows are cleared and whether an empty page is appended.
     */
    var historyPage = 0
    var historyTotal = 0
    var historyPageCount = 0
    /**
     * Holds the last body passed to reloadOrderHistory, so later page loads can reuse the same
     * filters.
     */
    var historyOrderBody = HistoryOrderBody()
    /**
     * Both search fields change only through applyFilter and resetState, and loadOpenOrders sends
     * them with every request.
     */
    var searchValue: String? = null
        private set
    var searchQuery: String? = null
        private set

    /**
     * Resets rows and total but leaves historyPage and the history UI state as they are.
     */
    fun clearHistoryRows() {
        _historyOpenOrderResponse.value =
            _historyOpenOrderResponse.value.copy(rows = mutableListOf(), total = "0")
    }

    /**
     * Returns the first row whose invoiceId matches, or null when none does.
     */
    fun findHistoryRow(invoiceId: String): Row? {
        return _historyOpenOrderResponse.value.rows.find { it.invoiceId == invoiceId }
    }

    /**
     * Adds rows to the end without checking invoiceIds, so the same page loaded twice shows its
     * rows twice; the total is left alone.
     */
    fun appendHistoryRows(rows: List<Row>) {
        val updatedList = _historyOpenOrderResponse.value.rows.toMutableList().apply {
            addAll(rows)
        }
        _historyOpenOrderResponse.value = _historyOpenOrderResponse.value.copy(
            rows = updatedList.toMutableList()
        )
    }

    /**
     * Replaces the first row with the same invoiceId in place, or puts an unknown row on top and
     * raises the total; for example, rows [A, B] with B' give [A, B'], and row C gives [C, A, B]
     * with the total going from 2 to 3.
     */
    fun updateOpenRow(row: Row) {
        val openOrderRows = _openOrderResponse.value.rows.toMutableList()
        val index = openOrderRows.indexOfFirst { it.invoiceId == row.invoiceId }
        Log.i(
            "robin",
            "updateOrderItem: index : index of list -> $index and current order from socket : ${row.invoiceId}"
        )
        if (index != -1) {
            openOrderRows[index] = row
            setOpenRows(openOrderRows)

        } else {
            addOpenRow(row, true)
        }
    }

    /**
     * Going back to page 0 makes loadOpenOrders clear the list before the filtered request, and
     * the limit of 10 matches the divisor in calculatePageCount.
     */
    fun applyFilter(query: String?, value: String?) {
        searchQuery = query
        searchValue = value
        openPage = 0
        loadOpenOrders("10")
    }

    fun updateHistoryRow(row: Row) {
        val rows = _historyOpenOrderResponse.value.rows.toMutableList()
        val index = rows.indexOfFirst { it.invoiceId == row.invoiceId }
        // A row not yet listed that is newer than the current top history row is put on top as a
        // new entry and the total goes up by one. Otherwise only an
        // existing row is replaced. With an empty history list nothing is added.
        if (index == -1 && addIfNewer(row)) return
        if (index != -1) {
            rows[index] = row
            setHistoryRows(rows)
        }
    }

    /**
     * The total is raised in one emission and the row added in a second, so a collector can
     * briefly see the new total with the old rows; top inserts at index 0, otherwise the row goes
     * at the end.
     */
    fun addOpenRow(item: Row, top: Boolean) {
        _openOrderResponse.value = _openOrderResponse.value.copy(
            total = (_openOrderResponse.value.total.toInt() + 1).toString()
        )
        if (top) {
            val rows = _openOrderResponse.value.rows
            val updated = rows.toMutableList().apply {
                add(0, item)
            }
            setOpenRows(updated)
        } else {
            val rows = _openOrderResponse.value.rows
            val updated = rows.toMutableList().apply {
                add(item)
            }
            setOpenRows(updated)
        }
    }

    /**
     * A missing invoiceId leaves both rows and total untouched; only the first match is removed.
     */
    fun removeOpenRow(itemId: String) {

        val rows = _openOrderResponse.value.rows.toMutableList()
        val index = rows.indexOfFirst { it.invoiceId == itemId }

        if (index != -1) {
            _openOrderResponse.value = _openOrderResponse.value.copy(
                total = (_openOrderResponse.value.total.toInt() - 1).toString()
            )
            rows.removeAt(index)
            setOpenRows(rows)
        }
    }

    /**
     * Stores the body for later pages and restarts at page 0, so loadOrderHistory clears the
     * current rows first.
     */
    fun reloadOrderHistory(historyOrderBody: HistoryOrderBody) {
        this.historyOrderBody = historyOrderBody
        historyPage = 0
        loadOrderHistory(historyOrderBody)
    }

    /**
     * Same two-step total-then-row update as addOpenRow, applied to history.
     */
    fun addHistoryRow(item: Row, top: Boolean) {
        _historyOpenOrderResponse.value = _historyOpenOrderResponse.value.copy(
            total = (_historyOpenOrderResponse.value.total.toInt() + 1).toString()
        )
        if (top) {
            val rows = _historyOpenOrderResponse.value.rows
            val updated = rows.toMutableList().apply {
                add(0, item)
            }
            setHistoryRows(updated)
        } else {
            val rows = _historyOpenOrderResponse.value.rows
            val updated = rows.toMutableList().apply {
                add(item)
            }
            setHistoryRows(updated)
        }
    }

    // Puts the row on top only when it is newer than the current first history row
    private fun addIfNewer(row: Row): Boolean {
        val rows = _historyOpenOrderResponse.value.rows.toMutableList()
        // transactTime is compared after parsing to Long, so a non-numeric value throws; for
        // example, a top row at 100 and an incoming row at 150 puts the new row on top, while 90
        // returns false.
        if (rows.isNotEmpty() && rows.first().transactTime.toLong() < row.transactTime.toLong()) {
            addHistoryRow(row, true)
            return true
        }

        return false
    }

    /**
     * Appends without changing the total, because loadOpenOrders sets the total from the server
     * response right after.
     */
    private fun mergeOpenRows(rows: List<Row>) {
        val openOrderRows = _openOrderResponse.value.rows
        val updated = openOrderRows.toMutableList().apply {
            addAll(rows)
        }
        _openOrderResponse.value = _openOrderResponse.value.copy(rows = updated.toMutableList())

    }

    /**
     * isLoading is set before the coroutine starts, and a failure keeps the previous marketList.
     */
    fun loadP2pMarket() {
        _marketState.update { currentState ->
            currentState.copy(
                isLoading = true
            )
        }
        viewModelScope.launch {
            val result = marketUseCase.invoke()
            if (result is RequestResult.Success) {
                val marketData = result.data

                _marketState.update { currentState ->
                    currentState.copy(
                        marketList = marketData.marketList, isLoading = false
                    )
                }
            } else if (result is RequestResult.Failure) {
                _marketState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Clearing on page 0 happens before the request, so stale rows disappear at once rather than
     * when the response arrives.
     */
    fun loadOrderHistory(body: HistoryOrderBody) {
        if (historyPage == 0) {
            _historyOpenOrderResponse.value =
                _historyOpenOrderResponse.value.copy(rows = mutableListOf(), total = "0")
        }

        viewModelScope.launch {
            // data is emptied while loading and on success is filled with every row gathered so
            // far, not just the new page.
            _openHistoryUiState.update {
                it.copy(
                    isSuccess = false,
                    isLoading = true,
                    isError = false,
                    errorCode = 0,
                    data = mutableListOf()
                )
            }

            val result = getOrderHistoryUseCase.invoke(body)
            if (result is RequestResult.Success) {
                val historyRows = result.data

                // The string comparison is the same as historyPage == 0; on later pages an empty
                // response changes nothing.
                if (historyPage.toString() == "0" || historyRows.rows.isNotEmpty()) {
                    appendHistoryRows(historyRows.rows)
                }
                // historyTotal is the server count; for example, 23 gives a historyPageCount of 3.
                historyTotal = historyRows.total.toInt()
                historyPageCount = calculatePageCount(historyTotal)
                _openHistoryUiState.update {
                    it.copy(
                        isSuccess = true,
                        isLoading = false,
                        isError = false,
                        errorCode = 0,
                        data = _historyOpenOrderResponse.value.rows
                    )
                }


            } else if (result is RequestResult.Failure) {
                // On failure the rows already in historyFlow stay, and only the UI state data is
                // emptied, with the code taken from the error entity.
                _openHistoryUiState.update {
                    it.copy(
                        isSuccess = false,
                        isLoading = false,
                        isError = true,
                        errorCode = result.errorEntity.code,
                        data = mutableListOf()
                    )
                }
            }
        }

    }

    /**
     * pageLimit is passed on as a string, but the page count is always worked out with 10 per
     * page, whatever limit is given.
     */
    fun loadOpenOrders(pageLimit: String) {
        if (openPage == 0) {
            _openOrderResponse.value =
                _openOrderResponse.value.copy(rows = mutableListOf(), total = "0")
        }

        viewModelScope.launch {
            _openOrderUiState.update {
                it.copy(
                    isSuccess = false,
                    isLoading = true,
                    isError = false,
                    errorCode = 0,
                    data = mutableListOf()
                )
            }

            val result = getOpenOrdersUseCase.invoke(
                page = openPage.toString(),
                limit = pageLimit,
                searchQuery = searchQuery,
                searchValue = searchValue
            )
            if (result is RequestResult.Success) {
                val openOrderData = result.data
                //for calculation page check

                openTotal = openOrderData.total.toInt()
                // For example, an openTotal of 10 gives 1 page and 11 gives 2.
                openPageCount = calculatePageCount(openTotal)
                if (openPage.toString() == "0" || openOrderData.rows.isNotEmpty()) {
                    mergeOpenRows(openOrderData.rows)
                }
                // The server total overwrites any count that live inserts or removals changed in
                // the meantime.
                _openOrderResponse.value =
                    _openOrderResponse.value.copy(total = openTotal.toString())
                // data here is the list after the merge. updateOpenOrderUiState republishes the
                // current rows.
                _openOrderUiState.update {
                    it.copy(
                        isSuccess = true,
                        isLoading = false,
                        isError = false,
                        errorCode = 0,
                        data = _openOrderResponse.value.rows
                    )
                }

                Log.i("loadmore", "total is $openPageCount")


            } else if (result is RequestResult.Failure) {
                // Open-order failures always report errorCode 1000 instead of the code carried by
                // the result.
                _openOrderUiState.update {
                    it.copy(
                        isSuccess = false,
                        isLoading = false,
                        isError = true,
                        errorCode = 1000,
                        data = mutableListOf()
                    )
                }
            }
        }

    }

    /**
     * Only the first id of the first data entry is tracked as rowId; an empty data or idList list
     * throws before any request is sent.
     */
    fun cancelOrder(body: P2pCancelOrderBody) {

        _cancelState.value = _cancelState.value.copy(
            isSuccess = false,
            isLoading = true,
            isError = false,
            rowId = body.data[0].idList[0]
        )
        viewModelScope.launch {
            val result = getCancelOrderUseCase.invoke(body)
            if (result is RequestResult.Success) {
                _cancelState.value = _cancelState.value.copy(
                    isSuccess = true,
                    isLoading = false,
                    isError = false,
                    rowId = body.data[0].idList[0]
                )
            } else if (result is RequestResult.Failure) {
                _cancelState.value = _cancelState.value.copy(
                    isSuccess = false,
                    isLoading = false,
                    isError = true,
                    rowId = body.data[0].idList[0]
                )
            }
        }
    }

    /**
     * Rounds up: 0 gives 0 pages, 10 gives 1 and 11 gives 2.
     */
    private fun calculatePageCount(total: Int): Int {
        return ceil(total / "10".toDouble()).toInt()
    }

    /**
     * Only filters, the history body and the page counters are reset; the rows stay until the next
     * load at page 0 clears them.
     */
    fun resetState() {
        searchQuery = null
        searchValue = null
        historyOrderBody = HistoryOrderBody()
        historyPage = 0
        openPage = 0
    }

    /**
     * toMutableList gives the new state its own list, so later changes to the passed list do not
     * reach the emitted state.
     */
    private fun setOpenRows(rows: List<Row>) {
        val updatedOrder = _openOrderResponse.value.copy(rows = rows.toMutableList())
        _openOrderResponse.value = updatedOrder
    }

    private fun setHistoryRows(rows: List<Row>) {
        val updatedOrder = _historyOpenOrderResponse.value.copy(rows = rows.toMutableList())
        _historyOpenOrderResponse.value = updatedOrder
    }

    /**
     * Republishes the current history rows into the UI state after live edits, which change only
     * historyFlow.
     */
    fun updateHistoryUiState() {
        viewModelScope.launch {
            _openHistoryUiState.update { it.copy(data = _historyOpenOrderResponse.value.rows) }
        }
    }

    /**
     * Open-order counterpart of updateHistoryUiState, used after updateOpenRow, addOpenRow or
     * removeOpenRow.
     */
    fun updateOpenOrderUiState() {
        viewModelScope.launch {
            _openOrderUiState.update { it.copy(data = _openOrderResponse.value.rows) }
        }
    }


    /**
     * data is the same list object that openOrderFlow held at publish time; since row edits
     * replace that list, an older UI state keeps the old list.
     */
    data class OpenOrderUiState(
        val isSuccess: Boolean = false,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val errorCode: Int? = 0,
        var data: MutableList<Row> = mutableListOf()
    )

    data class HistoryUiState(
        val isSuccess: Boolean = false,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val errorCode: Int? = 0,
        var data: MutableList<Row> = mutableListOf()
    )

    /**
     * Has no error code; isError with rowId is all that reports which cancel failed.
     */
    data class CancelOrderUiState(
        val isSuccess: Boolean = false,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val rowId: String? = null
    )

}
