package com.cyvatro.rabex.ui.nav.wallet.toman.deposite

import app.usecase.KycProcessUseCase
import app.usecase.UserBankCardsUseCase
import com.cyvatro.rabex.ui.nav.wallet.WalletStandIn
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import usecase.AssetListUseCase
import wallet.GetPaymentListUseCase
import wallet.TomanAssetConfigUseCase
import wallet.TomanDepositRequestUseCase

/** A toman deposit through the app's own view model, paid at the gateway address the stand-in server answers. */
@RunWith(RobolectricTestRunner::class)
class TomanDepositTest {
    private val s = WalletStandIn()

    @After
    fun tearDown() = s.shutdown()

    @Test
    fun anAmountBelowTheLeastIsRefusedAndAPaidDepositRaisesTheBalance() {
        val deposit = TomanDepositViewModel(UserBankCardsUseCase(s.users), TomanAssetConfigUseCase(s.wallet),
            TomanDepositRequestUseCase(s.wallet), GetPaymentListUseCase(s.wallet), AssetListUseCase(s.wallet),
            KycProcessUseCase(s.users, s.prefs, s.tokens)).apply { appPreferences = s.prefs }
        deposit.observeDeposit().observeForever {}
        s.until { deposit.observeUiState().value.isSuccess }
        assertTrue(deposit.observeUiState().value.allowDeposit)

        deposit.validateAmount(5_000)
        assertTrue(deposit.observeUiState().value.hasMinError)
        assertFalse(deposit.observeUiState().value.canTransaction)
        deposit.validateAmount(250_000)
        assertTrue(deposit.observeUiState().value.canTransaction)

        deposit.submitDeposit(250_000)
        s.until { deposit.observeDeposit().value != null }
        val url = deposit.observeDeposit().value!!.getContentIfNotHandled()!!.url
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().close()
        assertEquals("250000", s.server.balances(s.phone)["TMN"])
    }
}
