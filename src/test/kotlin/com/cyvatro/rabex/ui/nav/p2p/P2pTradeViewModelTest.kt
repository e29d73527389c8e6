package com.cyvatro.rabex.ui.nav.p2p

import android.os.Looper
import app.accounting.AccountingRemoteDataSource
import app.accounting.AccountingRepository
import app.api.AccountApi
import app.api.MarketApi
import app.api.P2pApi
import app.api.TokenApi
import app.api.UserApi
import app.auth.AuthTokenManager
import app.auth.factory.MarketRemoteDataSourceImp
import app.auth.factory.MarketRepository
import app.di.NetworkModule
import app.factory.UserPreferences
import app.income.history.UserManagementRepository
import app.market.usecase.CombinedMarketsUseCase
import app.market.usecase.KlineFlowUseCase
import app.market2.CombineMarketRepository as CombineMarketDao
import app.network.AuthInterceptor
import app.network.UserAccessErrorInterceptor
import app.openorder.OpenOrderConnectionUseCase
import app.openorder.OpenOrderPingPongUseCase
import app.openorder.OpenOrderSocketSource
import app.orderbook2.OrderBookCalculator
import app.p2p.CombineMarketRepository
import app.p2p.P2pMarketRepository
import app.p2p.P2pRemoteDataSourceImpl
import app.socket.KlineService
import app.socket.MarketSocket
import app.socket.OpenOrderSocket
import app.stream.socket.StreamAllTickerUseCase
import app.stream.socket.StreamConnectionUseCase
import app.stream.socket.StreamOrderBookUseCase
import app.stream.socket.StreamPingPongUseCase
import app.stream.socket.StreamSubscribeResponseUseCase
import app.stream.socket.StreamTickerUseCase
import app.usecase.GetUserBalancesUseCase
import app.usecase.ResetTokenUseCase
import com.cyvatro.rabex.data.model.CombineMarketResponse
import com.cyvatro.rabex.data.model.VerifyMfaRequest
import com.cyvatro.rabex.ui.model.LoginForm
import com.cyvatro.rabex.ui.model.Password
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import p2pdomain.GetTickerUseCase
import p2pdomain.InitLanvoNiaUseCase
import standin.ExchangeServer
import torterex.GetCombinedMarketsUseCase
import torterex.P2pRepositoryHolder
import torterex.SaveCombinedMarketsUseCase
import torterex.SetBookmarkUseCase
import torterex.UpdateMarketsUseCase
import usecase.GetOrderBookUseCase
import usecase.MarketUseCase

/** The limit form's amount rules through P2pTradeViewModel, with the balances and markets of the stand-in. */
@RunWith(RobolectricTestRunner::class)
class P2pTradeViewModelTest {
    private val server = ExchangeServer()
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = UserPreferences(context)

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("rabex.server")
    }

    /** A service that can't be reached: streams stay empty, sends go nowhere, requests fail. */
    private inline fun <reified T> offline(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        when (m.returnType) {
            Flow::class.java -> emptyFlow<Any>()
            Void.TYPE -> null
            else -> throw IllegalStateException("offline")
        }
    } as T

    private fun viewModel(): P2pTradeViewModel {
        System.setProperty("rabex.server", server.start())
        val client = NetworkModule.provideHttpClient(AuthInterceptor().apply { userTokenController = prefs },
            NetworkModule.provideLoggingInterceptor(), UserAccessErrorInterceptor(CoroutineScope(Dispatchers.Unconfined)), context)
        val retrofit = NetworkModule.provideApiRetrofit(client, NetworkModule.provideMoshi())
        val tokens = AuthTokenManager(retrofit.create(TokenApi::class.java), prefs)
        server.addUser("09120000003", "Secret123")
        server.credit("09120000003", "TMN", "1000000")
        val users = UserManagementRepository(retrofit.create(UserApi::class.java)).apply { authTokenManager = tokens }
        runBlocking {
            users.loginUser(LoginForm("09120000003", Password("Secret123")))
            users.verifySmsMfa(VerifyMfaRequest(server.lastOtp("09120000003")!!))
        }
        val marketSocket = offline<MarketSocket>()
        val orderSocket = offline<OpenOrderSocket>()
        val p2p = P2pMarketRepository(P2pRemoteDataSourceImpl(orderSocket, retrofit.create(P2pApi::class.java))
            .apply { authTokenManager = tokens }, CombineMarketRepository(object : CombineMarketDao {
            override suspend fun getCombinedMarkets() = emptyList<CombineMarketResponse>()
            override suspend fun replaceResponses(responses: List<CombineMarketResponse>) {}
            override suspend fun cacheResponses(responses: List<CombineMarketResponse>) {}
            override suspend fun setBookmark(id: Int, isBookmark: Boolean) {}
        }))
        val markets = MarketRepository(prefs, MarketRemoteDataSourceImp(retrofit.create(MarketApi::class.java), offline<KlineService>())
            .apply { authTokenManager = tokens })
        val accounting = AccountingRepository(AccountingRemoteDataSource(retrofit.create(AccountApi::class.java))
            .apply { authTokenManager = tokens })
        return P2pTradeViewModel(MarketUseCase(p2p), OpenOrderSocketSource(p2p), StreamPingPongUseCase(marketSocket),
            OpenOrderPingPongUseCase(orderSocket), GetTickerUseCase(p2p), GetOrderBookUseCase(p2p),
            // The stand-in revokes an access token once it issues the next one, so the refresh this view model
            // starts with would race its first requests: here it fails as if offline.
            ResetTokenUseCase(AuthTokenManager(offline<TokenApi>(), prefs)),
            marketSocket, orderSocket, StreamConnectionUseCase(marketSocket), OpenOrderConnectionUseCase(orderSocket),
            StreamOrderBookUseCase(marketSocket), StreamSubscribeResponseUseCase(marketSocket), StreamTickerUseCase(marketSocket),
            InitLanvoNiaUseCase(p2p), StreamAllTickerUseCase(marketSocket), GetUserBalancesUseCase(accounting),
            OrderBookCalculator(), prefs, KlineFlowUseCase(markets), CombinedMarketsUseCase(markets), GetCombinedMarketsUseCase(p2p),
            SaveCombinedMarketsUseCase(p2p), UpdateMarketsUseCase(p2p), SetBookmarkUseCase(p2p), P2pRepositoryHolder(p2p))
    }

    private fun <T> await(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    @Test
    fun theSliderSpendsAShareOfTheBalanceAndATotalPastItOverfillsTheSlider() {
        val vm = viewModel()
        assertEquals("USDTTMN", await { vm.selectedMarketFlow.value }.symbol)
        await { vm.userBalancesFlow.value.ifEmpty { null } }
        vm.updatePrecisions()

        // Half of the 1,000,000 toman at 61,500 a tether buys 8.14 (rounded up to 2 places).
        vm.updateInputsFromSlider(0.5f, 1, 61500.0)
        assertEquals("8.14", vm.baseInputFlow.value)
        assertEquals("500000", vm.totalInputFlow.value)

        // A total of 1,500,000 is 150% of the balance: the form then fills the slider and refuses the order.
        vm.updateSliderPercent(0.0, 1_500_000.0, 1)
        assertEquals(150f, vm.sliderPercentFlow.value)
        // Selling with no tether leaves the slider at zero.
        vm.updateSliderPercent(5.0, 0.0, 2)
        assertEquals(0f, vm.sliderPercentFlow.value)
    }
}
