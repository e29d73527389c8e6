package com.cyvatro.rabex.ui.nav.wallet.crypto.deposite

import app.domain.TimerUseCase
import app.usecase.GetUserBalancesUseCase
import com.cyvatro.rabex.ui.nav.wallet.WalletStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import usecase.AssetListUseCase
import usecase.CryptoAssetConfigUseCase
import usecase.CryptoDepositInitUseCase
import usecase.CryptoDepositVerifyUseCase
import usecase.GetOpenTransactionUseCase
import usecase.LoadDepositAddressUseCase

/** A crypto deposit through the app's own view model, repositories and client, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CryptoDepositTest {
    private val s = WalletStandIn()

    @After
    fun tearDown() = s.shutdown()

    @Test
    fun aDepositOnTheChosenNetworkGivesItsAddressAndItsVerifiedTransactionRaisesTheBalance() {
        val deposit = CryptoDepositViewModel(CryptoAssetConfigUseCase(s.wallet), LoadDepositAddressUseCase(s.users),
            GetUserBalancesUseCase(s.accounting), CryptoDepositInitUseCase(s.wallet), CryptoDepositVerifyUseCase(s.wallet),
            TimerUseCase(), AssetListUseCase(s.wallet), GetOpenTransactionUseCase(s.wallet)).apply { appPreferences = s.prefs }

        deposit.loadCryptoConfig("USDT")
        s.until { deposit.networksLive.value != null }
        deposit.updateNetwork(deposit.networksLive.value!!.first { it.symbol == "TRX" })
        s.until { deposit.cryptoDepositState.value.networkItem != null }
        deposit.onAmountChanged(0.5)
        assertTrue(deposit.cryptoDepositState.value.minError)
        deposit.onAmountChanged(25.0)
        assertTrue(deposit.cryptoDepositState.value.allowToInfoState)

        deposit.initCryptoDeposit("Tron", "تتر")
        s.until { deposit.cryptoDepositInfoState.value.cryptoDepositInfo.invoiceNumber.isNotEmpty() }
        val info = deposit.cryptoDepositInfoState.value.cryptoDepositInfo
        assertTrue(info.address.startsWith("T"))
        // The address pasted as the transaction id is refused; a real one is verified.
        deposit.onTxidSubmitted(info.address, "not a transaction id")
        assertEquals("not a transaction id", deposit.errorMessage.value!!.getContentIfNotHandled())
        assertFalse(deposit.cryptoDepositInfoState.value.isSuccess)
        deposit.onTxidSubmitted("9f2c4e7a1b3d5f60718293a4b5c6d7e8f9a0b1c2d3e4f5a6b7c8d9e0f1a2b3c4", "")
        s.until { deposit.cryptoDepositInfoState.value.isSuccess }
        assertEquals("25", s.server.balances(s.phone)["USDT"])
    }
}
