package com.cyvatro.rabex.ui.nav.wallet.toman.withdraw

import app.domain.TimerUseCase
import app.usecase.ActivateServiceUseCase
import app.usecase.GetUserBalancesUseCase
import app.usecase.KycProcessUseCase
import app.usecase.SubmitMfaFormUseCase
import app.usecase.UserShebaUseCase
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
import wallet.TomanAssetConfigUseCase
import walletusecase.TomanWithdrawUseCase

/** A toman withdrawal to the user's IBAN through the app's own view models, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TomanWithdrawTest {
    private val iban = "IR062960000000100324200001"
    private val s = WalletStandIn().apply {
        server.credit(phone, "TMN", "5000000")
        server.state.users.getValue(phone).cards +=
            mutableMapOf("id" to "41", "userId" to "1", "cardNumber" to null, "iban" to iban, "status" to 3)
    }

    @After
    fun tearDown() = s.shutdown()

    @Test
    fun anAmountAboveTheBalanceIsRefusedAndAVerifiedWithdrawalToTheIbanLowersTheBalance() {
        val withdraw = TomanWithdrawViewModel(UserShebaUseCase(s.users), GetUserBalancesUseCase(s.accounting),
            TomanAssetConfigUseCase(s.wallet), TomanWithdrawUseCase(s.wallet), UserTokenUseCase(s.prefs),
            AssetListUseCase(s.wallet), KycProcessUseCase(s.users, s.prefs, s.tokens)).apply { appPreferences = s.prefs }
        fun state() = withdraw.uiStateLive.value!!
        withdraw.uiStateLive.observeForever {}
        withdraw.userShebaInfo.observeForever {}
        withdraw.submitResult.observeForever {}
        s.until { withdraw.uiStateLive.value?.isSuccess == true && withdraw.userShebaInfo.value != null }
        s.until { state().userBalance == 5_000_000L }
        assertTrue(state().allowWithdraw)

        withdraw.selectCard(withdraw.userShebaInfo.value!!.single())
        withdraw.updateWithdrawAmount(6_000_000)
        assertTrue(state().userBalanceError)
        assertFalse(state().canTransaction)
        withdraw.updateWithdrawAmount(2_000_000)
        assertTrue(state().canTransaction)

        // The first attempt asks for the second factor; the MFA screen's view model verifies it.
        withdraw.submitWithdraw()
        s.until { withdraw.submitResult.value != null }
        val serviceId = withdraw.submitResult.value!!.getContentIfNotHandled()!!.first
        val mfa = WalletMfaViewModel(ActivateServiceUseCase(s.users), SubmitMfaFormUseCase(s.users), TimerUseCase())
        mfa.sendMfa(MfaForm(smsCode = s.server.lastOtp(s.phone)!!, serviceId = serviceId))
        s.until { mfa.state.value.isVerified }
        withdraw.submitWithdraw()
        s.until { state().withdrawSuccess }
        assertEquals("3000000", s.server.balances(s.phone)["TMN"])
    }
}
