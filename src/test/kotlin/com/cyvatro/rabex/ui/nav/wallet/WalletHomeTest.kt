package com.cyvatro.rabex.ui.nav.wallet

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallet home's balances through the app's own view model, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class WalletHomeTest {
    private val s = WalletStandIn().apply {
        server.credit(phone, "TMN", "2000000")
        server.credit(phone, "USDT", "10")
    }

    @After
    fun tearDown() = s.shutdown()

    @Test
    fun theWalletListsTheTomanAndCryptoBalancesAndTotalsThemInToman() {
        val home = s.walletMain()
        home.initUserBalance()
        s.until { home.state.value.isLoaded }
        val balances = home.state.value.balances.associate { it.walletAsset.symbol to it.userBalance.totalBalance }
        assertEquals(2_000_000.0, balances.getValue("TMN"), 0.0)
        assertEquals(10.0, balances.getValue("USDT"), 0.0)
        val usdtPrice = home.state.value.balances.first { it.walletAsset.symbol == "USDT" }.walletAsset.tomanPrice
        assertEquals(2_000_000 + 10 * usdtPrice, home.state.value.totalBalance.toDouble(), 1.0)
    }
}
