package com.cyvatro.rabex.ui.nav.wallet.crypto.withdraw

import android.os.Looper
import app.accounting.AccountingRemoteDataSource
import app.accounting.AccountingRepository
import app.api.AccountApi
import app.api.TokenApi
import app.api.UserApi
import app.api.WalletApi
import app.auth.AuthTokenManager
import app.di.NetworkModule
import app.domain.TimerUseCase
import app.factory.UserPreferences
import app.income.history.UserManagementRepository
import app.network.AuthInterceptor
import app.network.UserAccessErrorInterceptor
import app.usecase.ActivateServiceUseCase
import app.usecase.GetUserBalancesUseCase
import app.usecase.KycProcessUseCase
import app.usecase.SubmitMfaFormUseCase
import app.usecase.UserTokenUseCase
import com.cyvatro.rabex.data.model.MfaForm
import com.cyvatro.rabex.ui.model.LoginForm
import com.cyvatro.rabex.ui.model.Password
import com.cyvatro.rabex.ui.nav.wallet.WalletMfaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ExchangeServer
import usecase.AssetListUseCase
import usecase.CryptoAssetConfigUseCase
import wallet.CryptoWithdrawUseCase
import wallet.remote.WalletRemoteDataSourceImpl
import wallet.remote.WalletRepository

/** A crypto withdrawal through the app's own view models, repositories and client, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CryptoWithdrawTest {
    private val phone = "09121234567"
    private val server = ExchangeServer().also {
        System.setProperty("rabex.server", it.start())
        it.addUser(phone, "Secret#123", "Sara", "Test", kycLevel = 2)
        it.credit(phone, "USDT", "100")
        // Crypto withdrawal opens a day after the account last changed.
        it.state.users.getValue(phone).updated = standin.iso(standin.now() - 2 * 86_400_000L)
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("rabex.server")
    }

    /** Waits on the main looper until the condition holds. */
    private fun until(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun anAddressTheNetworkRejectsAndAnEmptyAmountAreRefusedAndAVerifiedWithdrawalLowersTheBalance() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = UserPreferences(context)
        val client = NetworkModule.provideHttpClient(AuthInterceptor().apply { userTokenController = prefs },
            NetworkModule.provideLoggingInterceptor(), UserAccessErrorInterceptor(CoroutineScope(Dispatchers.Unconfined)), context)
        val retrofit = NetworkModule.provideApiRetrofit(client, NetworkModule.provideMoshi())
        val tokens = AuthTokenManager(retrofit.create(TokenApi::class.java), prefs)
        val users = UserManagementRepository(retrofit.create(UserApi::class.java)).apply { authTokenManager = tokens }
        val wallet = WalletRepository(WalletRemoteDataSourceImpl(retrofit.create(WalletApi::class.java)).apply { authTokenManager = tokens })
        val accounting = AccountingRepository(AccountingRemoteDataSource(retrofit.create(AccountApi::class.java)).apply { authTokenManager = tokens })
        runBlocking {
            users.loginUser(LoginForm(phone, Password("Secret#123")))
            users.verifyMfa(MfaForm(smsCode = server.lastOtp(phone)!!))
        }
        val withdraw = CryptoWithdrawViewModel(CryptoAssetConfigUseCase(wallet), UserTokenUseCase(prefs),
            GetUserBalancesUseCase(accounting), CryptoWithdrawUseCase(wallet), AssetListUseCase(wallet),
            KycProcessUseCase(users, prefs, tokens)).apply { appPreferences = prefs }

        withdraw.loadAssetNetworks("USDT", "Tether")
        until { withdraw.uiState.value.assetNetworks.isNotEmpty() }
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
        until { withdraw.balanceError.value != null }
        val serviceId = withdraw.balanceError.value!!.getContentIfNotHandled()!!.first
        val mfa = WalletMfaViewModel(ActivateServiceUseCase(users), SubmitMfaFormUseCase(users), TimerUseCase())
        mfa.sendMfa(MfaForm(smsCode = server.lastOtp(phone)!!, serviceId = serviceId))
        until { mfa.state.value.isVerified }
        withdraw.initWithdraw()
        until { withdraw.withdrawResponse.value != null }
        assertEquals("50", server.balances(phone)["USDT"])
    }
}
