package com.cyvatro.rabex.ui.nav.p2p.p2p_orders

import android.os.Looper
import app.api.P2pApi
import app.api.TokenApi
import app.api.UserApi
import app.auth.AuthTokenManager
import app.auth.SessionState
import app.auth.inject.LoginMethod
import app.di.NetworkModule
import app.factory.UserPreferences
import app.market2.CombineMarketRepository as CombineMarketDao
import app.network.AuthInterceptor
import app.network.RequestResult
import app.network.UserAccessErrorInterceptor
import app.p2p.CombineMarketRepository
import app.p2p.P2pMarketRepository
import app.p2p.P2pRemoteDataSourceImpl
import app.socket.OpenOrderSocket
import com.cyvatro.rabex.data.model.CombineMarketResponse
import com.cyvatro.rabex.data.model.LoginRequest
import com.cyvatro.rabex.data.model.VerifyMfaRequest
import com.cyvatro.rabex.data.model.history.HistoryOrderBody
import com.cyvatro.rabex.data.model.open_order.api.cancel.CancelOrderBodyData
import com.cyvatro.rabex.data.model.open_order.api.cancel.P2pCancelOrderBody
import com.cyvatro.rabex.data.model.p2p.LanvoNiaBody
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
import p2pdomain.InitLanvoNiaUseCase
import standin.ExchangeServer
import usecase.CancelOrderUseCase
import usecase.GetOpenOrdersUseCase
import usecase.GetOrderHistoryUseCase
import usecase.MarketUseCase

@RunWith(RobolectricTestRunner::class)
class LanvoNiaViewModelTest {
    private val server = ExchangeServer()
    private var token: String? = null
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        server.shutdown()
        System.clearProperty("rabex.server")
    }

    private fun <T> api(type: Class<T>): T {
        val auth = AuthInterceptor().apply {
            userTokenController = object : SessionState {
                override fun hasSession() = token != null
                override fun getSessionStatus() = LoginMethod.BY_NUMBER
                override fun getAccessToken() = token!!
            }
        }
        val client = NetworkModule.provideHttpClient(auth, NetworkModule.provideLoggingInterceptor(),
            UserAccessErrorInterceptor(CoroutineScope(Dispatchers.Unconfined)), app)
        return NetworkModule.provideApiRetrofit(client, NetworkModule.provideMoshi()).create(type)
    }

    // A signed-in user with toman to spend, and the repository the P2P screens use, as the app builds it.
    private fun signedInRepository(): P2pMarketRepository = runBlocking {
        System.setProperty("rabex.server", server.start())
        server.addUser("09120000001", "Secret#1", kycLevel = 2)
        server.credit("09120000001", "TMN", "100000000")
        val users = api(UserApi::class.java)
        token = users.login(LoginRequest("09120000001", "Secret#1")).body()!!.data!!.accessToken
        token = users.verifyMfaSms(VerifyMfaRequest(server.lastOtp("09120000001")!!)).body()!!.data!!.accessToken
        val noSocket = object : OpenOrderSocket {
            override fun observeCount() = emptyFlow<Int>()
            override fun observeStatus() = emptyFlow<com.tinder.scarlet.Event>()
            override fun observeOpenOrders() = emptyFlow<com.cyvatro.rabex.data.model.open_order.socket.OpenOrderSocketResponse>()
            override fun requestSnapshot(limit: Int) {}
        }
        val source = P2pRemoteDataSourceImpl(noSocket, api(P2pApi::class.java))
        source.authTokenManager = AuthTokenManager(api(TokenApi::class.java), UserPreferences(app))
        P2pMarketRepository(source, CombineMarketRepository(object : CombineMarketDao {
            override suspend fun getCombinedMarkets() = emptyList<CombineMarketResponse>()
            override suspend fun replaceResponses(responses: List<CombineMarketResponse>) {}
            override suspend fun cacheResponses(responses: List<CombineMarketResponse>) {}
            override suspend fun setBookmark(id: Int, isBookmark: Boolean) {}
        }))
    }

    private fun viewModel(repository: P2pMarketRepository) = LanvoNiaViewModel(GetOpenOrdersUseCase(repository),
        GetOrderHistoryUseCase(repository), CancelOrderUseCase(repository), MarketUseCase(repository))

    private fun until(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    private fun placeLimitBuy(repository: P2pMarketRepository) = runBlocking {
        val placed = InitLanvoNiaUseCase(repository)(LanvoNiaBody(type = 2, base = "BTC", quote = "TMN",
            price = "5000000000", all = "5000000", quantity = "0.001", quoteOrderQty = "", side = 1))
        assertTrue(placed is RequestResult.Success)
    }

    @Test
    fun aPlacedLimitOrderIsListedOpenAndCancelled() {
        val repository = signedInRepository()
        placeLimitBuy(repository)
        val viewModel = viewModel(repository)

        viewModel.loadOpenOrders("10")
        until { viewModel.openOrderStateFlow.value.isSuccess }
        val row = viewModel.openOrderFlow.value.rows.single()
        assertEquals("BTCTMN", row.symbol)
        assertEquals(1, server.openOrders("09120000001").size)

        viewModel.cancelOrder(P2pCancelOrderBody(listOf(CancelOrderBodyData(listOf(row.invoiceId), row.symbol))))
        until { viewModel.cancelOrderFlow.value.isSuccess }
        assertTrue(server.openOrders("09120000001").isEmpty())
    }

    @Test
    fun historyIsFilteredByTheChosenMarket() {
        val repository = signedInRepository()
        placeLimitBuy(repository)
        val viewModel = viewModel(repository)
        viewModel.loadOpenOrders("10")
        until { viewModel.openOrderStateFlow.value.isSuccess }
        val id = viewModel.openOrderFlow.value.rows.single().invoiceId
        viewModel.cancelOrder(P2pCancelOrderBody(listOf(CancelOrderBodyData(listOf(id), "BTCTMN"))))
        until { viewModel.cancelOrderFlow.value.isSuccess }

        viewModel.reloadOrderHistory(HistoryOrderBody(symbol = "BTCTMN"))
        until { viewModel.historyStateFlow.value.isSuccess }
        assertEquals(listOf(id), viewModel.historyFlow.value.rows.map { it.invoiceId })

        viewModel.reloadOrderHistory(HistoryOrderBody(symbol = "ETHTMN"))
        until { viewModel.historyStateFlow.value.isSuccess }
        assertTrue(viewModel.historyFlow.value.rows.isEmpty())
    }
}
