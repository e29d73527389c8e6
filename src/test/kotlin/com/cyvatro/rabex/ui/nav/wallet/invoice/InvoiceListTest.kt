package com.cyvatro.rabex.ui.nav.wallet.invoice

import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.network.RequestResult
import com.cyvatro.rabex.data.model.WalletHistoryResponse
import com.cyvatro.rabex.ui.nav.wallet.WalletStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import usecase.AssetListUseCase
import usecase.HistoryCryptoDepositUseCase
import usecase.HistoryCryptoWithdrawUseCase
import usecase.HistoryTomanDepositUseCase
import usecase.HistoryTomanWithdrawUseCase
import usecase.NetworkListUseCase

/** The invoices' toman-deposit list and an invoice's details through the app's own view model, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class InvoiceListTest {
    private val s = WalletStandIn().apply {
        runBlocking {
            val paid = wallet.depositToman("300000") as RequestResult.Success
            OkHttpClient().newCall(Request.Builder().url(paid.data.url).build()).execute().close()
            wallet.depositToman("40000")
        }
    }

    @After
    fun tearDown() = s.shutdown()

    @Test
    fun tomanDepositsAreListedNewestFirstWithTheirStatusAndOpenTheirDetails() {
        val invoices = InvoiceViewModel(HistoryTomanDepositUseCase(s.wallet), HistoryTomanWithdrawUseCase(s.wallet),
            HistoryCryptoDepositUseCase(s.wallet), HistoryCryptoWithdrawUseCase(s.wallet), AssetListUseCase(s.wallet),
            NetworkListUseCase(s.wallet))
        val list = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<WalletHistoryResponse>() {
            override fun areItemsTheSame(a: WalletHistoryResponse, b: WalletHistoryResponse) = a.id == b.id
            override fun areContentsTheSame(a: WalletHistoryResponse, b: WalletHistoryResponse) = a == b
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.Main)
        val job = CoroutineScope(Dispatchers.Main).launch { invoices.withdrawHistoryFlow.collect { list.submitData(it) } }
        s.until { list.itemCount == 2 }
        job.cancel()

        val (unpaid, paid) = list.snapshot().items
        assertEquals(listOf("40000", "STATUS_NEW"), listOf(unpaid!!.quantity, unpaid.status))
        assertEquals(listOf("300000", "STATUS_COMPLETED"), listOf(paid!!.quantity, paid.status))
        invoices.tomanDepositHistoryLive.observeForever {}
        invoices.postTomanDeposit(paid)
        assertEquals(paid.invoiceNumber, invoices.tomanDepositHistoryLive.value!!.getContentIfNotHandled()!!.invoiceNumber)
    }
}
