package com.cyvatro.rabex.ui.nav.wallet

import android.os.Looper
import app.accounting.AccountingRemoteDataSource
import app.accounting.AccountingRepository
import app.api.AccountApi
import app.api.MarketApi
import app.api.OtcOrderApi
import app.api.TokenApi
import app.api.UserApi
import app.api.WalletApi
import app.auth.AuthTokenManager
import app.auth.factory.MarketRemoteDataSourceImp
import app.auth.factory.MarketRepository
import app.di.NetworkModule
import app.factory.UserPreferences
import app.income.history.UserManagementRepository
import app.market.usecase.MarketPriceUseCase
import app.network.AuthInterceptor
import app.network.UserAccessErrorInterceptor
import app.socket.KlineService
import app.usecase.GetUserBalancesUseCase
import app.usecase.KycProcessUseCase
import app.usecase.ResetTokenUseCase
import app.usecase.UserSettingsHolder
import com.cyvatro.rabex.data.model.MfaForm
import com.cyvatro.rabex.ui.model.LoginForm
import com.cyvatro.rabex.ui.model.Password
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import repository.OtcRepository
import org.robolectric.Shadows.shadowOf
import standin.ExchangeServer
import usecase.AssetListUseCase
import usecase.HistoryCryptoDepositUseCase
import usecase.HistoryCryptoWithdrawUseCase
import usecase.HistoryTomanDepositUseCase
import usecase.HistoryTomanWithdrawUseCase
import usecase.NetworkListUseCase
import wallet.remote.WalletRemoteDataSourceImpl
import wallet.remote.WalletRepository

/** The stand-in server with one signed-in user, and the app's own client and repositories pointed at it. */
class WalletStandIn(val phone: String = "09121234567") {
    val server = ExchangeServer().also {
        System.setProperty("rabex.server", it.start())
        it.addUser(phone, "Secret#123", "Sara", "Test", kycLevel = 2)
        // Withdrawals open a day after the account last changed.
        it.state.users.getValue(phone).updated = standin.iso(standin.now() - 2 * 86_400_000L)
    }
    val prefs = UserPreferences(RuntimeEnvironment.getApplication())
    private val retrofit = NetworkModule.provideApiRetrofit(
        NetworkModule.provideHttpClient(AuthInterceptor().apply { userTokenController = prefs },
            NetworkModule.provideLoggingInterceptor(), UserAccessErrorInterceptor(CoroutineScope(Dispatchers.Unconfined)),
            RuntimeEnvironment.getApplication()),
        NetworkModule.provideMoshi())
    val tokens = AuthTokenManager(retrofit.create(TokenApi::class.java), prefs)
    val users = UserManagementRepository(retrofit.create(UserApi::class.java)).apply { authTokenManager = tokens }
    val wallet = WalletRepository(WalletRemoteDataSourceImpl(retrofit.create(WalletApi::class.java)).apply { authTokenManager = tokens })
    val otc = OtcRepository(retrofit.create(OtcOrderApi::class.java)).apply { authTokenManager = tokens }
    val accounting = AccountingRepository(AccountingRemoteDataSource(retrofit.create(AccountApi::class.java)).apply { authTokenManager = tokens })

    init {
        runBlocking {
            users.loginUser(LoginForm(phone, Password("Secret#123")))
            users.verifyMfa(MfaForm(smsCode = server.lastOtp(phone)!!))
        }
    }

    /** The wallet home's view model as the DI component builds it. */
    fun walletMain(): WalletMainViewModel {
        val noStream = object : KlineService {
            override fun observeKlines() = emptyFlow<Nothing>()
            override fun observeState() = emptyFlow<Nothing>()
        }
        val markets = MarketRepository(prefs, MarketRemoteDataSourceImp(retrofit.create(MarketApi::class.java), noStream)
            .apply { authTokenManager = tokens })
        return WalletMainViewModel(AssetListUseCase(wallet), GetUserBalancesUseCase(accounting), MarketPriceUseCase(markets),
            UserSettingsHolder(prefs), HistoryCryptoDepositUseCase(wallet), HistoryCryptoWithdrawUseCase(wallet),
            HistoryTomanDepositUseCase(wallet), HistoryTomanWithdrawUseCase(wallet), AssetListUseCase(wallet),
            NetworkListUseCase(wallet), ResetTokenUseCase(tokens), KycProcessUseCase(users, prefs, tokens))
    }

    fun shutdown() {
        server.shutdown()
        System.clearProperty("rabex.server")
    }

    /** Waits on the main looper until the condition holds. */
    fun until(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
