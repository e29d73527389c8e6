package com.cyvatro.rabex.ui.nav.wallet.exchange

import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.usecase.GetIncomeHistoryUseCase
import com.cyvatro.rabex.data.model.ExchangeHistoryResponse
import com.cyvatro.rabex.data.model.ExchangeOrderRequest
import com.cyvatro.rabex.ui.nav.wallet.WalletStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import usecase.AssetListUseCase
import usecase.ExchangeHistoryUseCase
import usecase.FiatBuyHistoryUseCase
import usecase.FiatSellHistoryUseCase
import java.time.Duration

/** The exchange history's toman-buy list and a trade's details through the app's own view model, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ExchangeHistoryTest {
    private val s = WalletStandIn().apply {
        server.credit(phone, "TMN", "2000000")
        runBlocking { otc.submitOrder(ExchangeOrderRequest("10", "", 2, "USDT", "TMN")) }
    }

    @After
    fun tearDown() = s.shutdown()

    @Test
    fun aTomanBuyIsListedWithItsAssetNameAndOpensItsDetails() {
        val history = ExchangeHistoryViewModel(ExchangeHistoryUseCase(s.wallet), FiatBuyHistoryUseCase(s.wallet),
            FiatSellHistoryUseCase(s.wallet), AssetListUseCase(s.wallet), GetIncomeHistoryUseCase(s.wallet))
        val list = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<ExchangeHistoryResponse>() {
            override fun areItemsTheSame(a: ExchangeHistoryResponse, b: ExchangeHistoryResponse) = a.invoiceNumber == b.invoiceNumber
            override fun areContentsTheSame(a: ExchangeHistoryResponse, b: ExchangeHistoryResponse) = a == b
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.Main)
        val job = CoroutineScope(Dispatchers.Main).launch { history.fiatBuyHistoryFlow.collect { list.submitData(it) } }
        // The list waits a second for a burst of pages to settle.
        s.until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); list.itemCount == 1 }
        job.cancel()

        val trade = list.snapshot().items.single()
        assertEquals("تتر", trade.takerAssetFa)
        history.fiatBuyHistory.observeForever {}
        history.postFiatBuyHistory(trade)
        assertEquals(trade.invoiceNumber, history.fiatBuyHistory.value!!.getContentIfNotHandled()!!.invoiceNumber)
    }
}
