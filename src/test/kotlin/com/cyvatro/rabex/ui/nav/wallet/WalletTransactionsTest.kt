package com.cyvatro.rabex.ui.nav.wallet

import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.cyvatro.rabex.data.model.CryptoDepositRequest
import com.cyvatro.rabex.data.model.InvoiceCryptoDepositResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The crypto transactions list and a transaction's details through the wallet's view model, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletTransactionsTest {
    private val s = WalletStandIn().apply {
        runBlocking { wallet.depositCrypto(CryptoDepositRequest("USDT", "TRX", "25", "t", "TQ7s9Vb2kLrHhN4yYx1Zc3Wd5Ef6Gh8Jkm", "")) }
    }

    @After
    fun tearDown() = s.shutdown()

    @Test
    fun aDepositIsListedWithItsAssetNameAndItsDetailsLinkToTheNetworksExplorer() {
        val home = s.walletMain()
        home.initUserBalance()
        s.until { home.state.value.isLoaded }
        val list = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<InvoiceCryptoDepositResponse>() {
            override fun areItemsTheSame(a: InvoiceCryptoDepositResponse, b: InvoiceCryptoDepositResponse) = a.id == b.id
            override fun areContentsTheSame(a: InvoiceCryptoDepositResponse, b: InvoiceCryptoDepositResponse) = a == b
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.Main)
        val job = CoroutineScope(Dispatchers.Main).launch { home.depositInvoiceFlow.collect { list.submitData(it) } }
        s.until { list.itemCount == 1 }
        job.cancel()

        val invoice = list.snapshot().items.single()
        assertEquals("تتر", invoice.faName)
        home.depositInvoiceLive.observeForever {}
        home.emitDepositInvoice(invoice)
        assertEquals("https://explorer.invalid/trx/tx", home.depositInvoiceLive.value!!.getContentIfNotHandled()!!.networkUrl)
    }
}
