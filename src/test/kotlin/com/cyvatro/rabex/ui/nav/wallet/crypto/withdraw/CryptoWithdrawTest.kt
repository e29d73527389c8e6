package com.cyvatro.rabex.ui.nav.wallet.crypto.withdraw

import app.domain.TimerUseCase
import app.usecase.ActivateServiceUseCase
import app.usecase.GetUserBalancesUseCase
import app.usecase.KycProcessUseCase
import app.usecase.SubmitMfaFormUseCase
import app.usecase.UserTokenUseCase
import com.cyvatro.rabex.data.model.MfaForm
import com.cyvatro.rabex.ui.nav.wallet.WalletMfaViewModel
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
import wallet.CryptoWithdrawUseCase

/** A crypto withdrawal through the app's own view models, repositories and client, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CryptoWithdrawTest {
    private val s = WalletStandIn().apply { server.credit(phone, "USDT", "100") }

    @After
    fun tearDown() = s.shutdown()

    @Test
    fun anAddressTheNetworkRejectsAndAnEmptyAmountAreRefusedAndAVerifiedWithdrawalLowersTheBalance() {
        val withdraw = CryptoWithdrawViewModel(CryptoAssetConfigUseCase(s.wallet), UserTokenUseCase(s.prefs),
            GetUserBalancesUseCase(s.accounting), CryptoWithdrawUseCase(s.wallet), AssetListUseCase(s.wallet),
            KycProcessUseCase(s.users, s.prefs, s.tokens)).apply { appPreferences = s.prefs }

        withdraw.loadAssetNetworks("USDT", "Tether")
        s.until { withdraw.uiState.value.assetNetworks.isNotEmpty() }
        withdraw.onNetworkSelected(withdraw.uiState.value.assetNetworks.first { it.symbol == "TRX" })
        withdraw.onTakenValueChanged("")
        withdraw.onAddressChanged("0x52908400098527886E0F7030069857D2E4169EE7")
        assertTrue(withdraw.uiState.value.addressError)
        withdraw.onAddressChanged("TQ7s9Vb2kLrHhN4yYx1Zc3Wd5Ef6Gh8Jkm")
        assertFalse(withdraw.uiState.value.addressError)
        assertFalse(withdraw.uiState.value.allowTransaction)
        withdraw.onTakenValueChanged("50")
        assertTrue(withdraw.uiState.value.allowTransaction)

        // The first attempt asks for the second factor; the MFA screen's view model verifies it.
        withdraw.initWithdraw()
        s.until { withdraw.balanceError.value != null }
        val serviceId = withdraw.balanceError.value!!.getContentIfNotHandled()!!.first
        val mfa = WalletMfaViewModel(ActivateServiceUseCase(s.users), SubmitMfaFormUseCase(s.users), TimerUseCase())
        mfa.sendMfa(MfaForm(smsCode = s.server.lastOtp(s.phone)!!, serviceId = serviceId))
        s.until { mfa.state.value.isVerified }
        withdraw.initWithdraw()
        s.until { withdraw.withdrawResponse.value != null }
        assertEquals("50", s.server.balances(s.phone)["USDT"])
    }
}
