package com.cyvatro.rabex.ui.nav.trade

import android.os.Looper
import app.accounting.AccountingRemoteDataSource
import app.accounting.AccountingRepository
import app.api.AccountApi
import app.api.MarketApi
import app.api.OtcOrderApi
import app.api.TokenApi
import app.api.UserApi
import app.auth.AuthTokenManager
import app.auth.factory.MarketRemoteDataSourceImp
import app.auth.factory.MarketRepository
import app.di.NetworkModule
import app.domain.SocketConnectionUseCase
import app.factory.UserPreferences
import app.income.history.UserManagementRepository
import app.market.usecase.KlineFlowUseCase
import app.market.usecase.KlineUseCase
import app.market.usecase.OtcMarketStatusUseCase
import app.market.usecase.SelectorUseCase
import app.network.AuthInterceptor
import app.network.UserAccessErrorInterceptor
import app.socket.KlineService
import app.usecase.GetUserBalanceUseCase
import app.usecase.GetUserBalancesUseCase
import app.usecase.ResetTokenUseCase
import app.usecase.UserSettingsHolder
import com.cyvatro.rabex.data.model.VerifyMfaRequest
import com.cyvatro.rabex.ui.model.LoginForm
import com.cyvatro.rabex.ui.model.Password
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import otc.OtcExchangeOrder
import repository.OtcRepository
import standin.ExchangeServer

/** The OTC jobs through TradeViewModel, the app's repositories and HTTP client, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class TradeViewModelTest {
    private val server = ExchangeServer()
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = UserPreferences(context)
    private val phone = "09120000007"

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("rabex.server")
    }

    /** A signed-in user holding [balances], and the view model as the DI component would build it. */
    private fun viewModel(vararg balances: Pair<String, String>): TradeViewModel {
        System.setProperty("rabex.server", server.start())
        val auth = AuthInterceptor().apply { userTokenController = prefs }
        val client = NetworkModule.provideHttpClient(auth, NetworkModule.provideLoggingInterceptor(),
            UserAccessErrorInterceptor(CoroutineScope(Dispatchers.Unconfined)), context)
        val retrofit = NetworkModule.provideApiRetrofit(client, NetworkModule.provideMoshi())
        val tokens = AuthTokenManager(retrofit.create(TokenApi::class.java), prefs)
        server.addUser(phone, "Secret123")
        balances.forEach { (asset, amount) -> server.credit(phone, asset, amount) }
        val users = UserManagementRepository(retrofit.create(UserApi::class.java)).apply { authTokenManager = tokens }
        runBlocking {
            users.loginUser(LoginForm(phone, Password("Secret123")))
            users.verifySmsMfa(VerifyMfaRequest(server.lastOtp(phone)!!))
        }
        val noStream = object : KlineService {
            override fun observeKlines() = emptyFlow<Nothing>()
            override fun observeState() = emptyFlow<Nothing>()
        }
        val markets = MarketRepository(prefs, MarketRemoteDataSourceImp(retrofit.create(MarketApi::class.java), noStream)
            .apply { authTokenManager = tokens })
        val accounting = AccountingRepository(AccountingRemoteDataSource(retrofit.create(AccountApi::class.java))
            .apply { authTokenManager = tokens })
        val orders = OtcExchangeOrder(OtcRepository(retrofit.create(OtcOrderApi::class.java)).apply { authTokenManager = tokens })
        return TradeViewModel(KlineFlowUseCase(markets), GetUserBalancesUseCase(accounting), SelectorUseCase(markets),
            orders, SocketConnectionUseCase(noStream), UserSettingsHolder(prefs), ResetTokenUseCase(tokens),
            OtcMarketStatusUseCase(markets), GetUserBalanceUseCase(accounting), KlineUseCase(markets))
    }

    /** Runs the main looper until the value shows up (the requests answer on OkHttp's threads). */
    private fun <T> await(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    @Test
    fun buyingCryptoForTomanMovesTheBalances() {
        val vm = viewModel("TMN" to "90000000000")
        val asset = await { vm.buyInputUiState.value.takeIf { !it.isLoading && it.unitPrice > 0 } }.cryptoConfig.symbol
        vm.switchBuyInputToCrypto()
        vm.onMakerQuantityChanged(vm.buyInputUiState.value.minValue)
        val input = await { vm.buyInputUiState.value.takeIf { it.cryptoValue > 0 } }
        assertTrue(input.submitEnable)

        vm.onBuyCryptoInputChanged(input.cryptoValue, input.tomanValue.toLong())
        val checking = vm.buyCheckingUiState.value
        vm.submitBuyCrypto(checking.cryptoQuantity, checking.tomanQuantity.toDouble())
        await { vm.orderCompleted.value }

        assertTrue(server.balances(phone).getValue(asset).toDouble() > 0)
        assertTrue(server.balances(phone).getValue("TMN").toDouble() < 90_000_000_000.0)
        assertTrue(await { vm.tomanVerifyUiState.value.invoiceNumber.ifEmpty { null } }.startsWith("OTC"))
    }

    @Test
    fun sellingCryptoForTomanMovesTheBalances() {
        val vm = viewModel("USDT" to "1000000")
        val asset = await { vm.sellInputUiState.value.takeIf { !it.isLoading && it.unitPrice > 0 } }.cryptoConfig.symbol
        assertEquals("USDT", asset)
        vm.switchSellInputToCrypto()
        vm.onSellCryptoInputChanged(vm.sellInputUiState.value.minValue.coerceAtLeast(100.0))
        val input = await { vm.sellInputUiState.value.takeIf { it.cryptoValue > 0 } }

        vm.onSellCheckingUiChanged(input.cryptoValue, input.tomanValue.toLong())
        val checking = vm.sellCheckingUiState.value
        vm.submitSellCrypto(checking.cryptoQuantity, checking.tomanQuantity.toDouble())
        await { vm.orderCompleted.value }

        assertTrue(server.balances(phone).getValue("USDT").toDouble() < 1_000_000.0)
        assertTrue(server.balances(phone).getValue("TMN").toDouble() > 0)
    }

    @Test
    fun exchangingOneCryptoForAnotherMovesTheBalances() {
        val vm = viewModel("USDT" to "1000")
        await { vm.buyInputUiState.value.takeIf { !it.isLoading } }
        vm.getAllMarkets()
        val trade = await { vm.tradeUiState.value.takeIf { it.isSuccess } }
        val price = await { vm.klineState.value.takeIf { it.isSuccess } }.klineHashMap.getValue(trade.currentMarket).toKline()
        val give = trade.sellAsset.symbol
        val take = trade.buyAsset.symbol

        vm.onExchangeVerified(100.0, 100.0 / price.priceBuy, true, price.priceBuy)
        val checking = vm.exchangeCheckingUiState.value
        vm.submitExchange(checking.takerQuantity, checking.makerQuantity)
        await { vm.orderCompleted.value }

        assertEquals(900.0, server.balances(phone).getValue(give).toDouble(), 0.1)
        assertTrue(server.balances(phone).getValue(take).toDouble() > 0)
    }
}
