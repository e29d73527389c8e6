/*
 * Runs CombinedMarketsUseCase through the real repository, data source and Retrofit against
 * ExchangeServer, and checks that the BTC market entry joins its symbol with both P2P and OTC
 * data.
 */
package app.market.usecase

import app.api.MarketApi
import app.api.TokenApi
import app.auth.AuthTokenManager
import app.auth.factory.MarketRemoteDataSourceImp
import app.auth.factory.MarketRepository
import app.di.NetworkModule
import app.factory.UserPreferences
import app.network.RequestResult
import app.socket.KlineService
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.ExchangeServer

@RunWith(RobolectricTestRunner::class)
class CombinedMarketsUseCaseTest {
    private val server = ExchangeServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun combinedMarketsComeFromTheServer() = runBlocking {
        // start returns the server's address, and NetworkModule reads it from this property when
        // it builds the Retrofit below.
        System.setProperty("rabex.server", server.start())
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideBaseHttpClient(), NetworkModule.provideMoshi())
        val preferences = UserPreferences(RuntimeEnvironment.getApplication())
        // A KlineService whose flows emit nothing, so no kline data enters the test.
        val noKlines = object : KlineService {
            override fun observeKlines() = emptyFlow<Nothing>()
            override fun observeState() = emptyFlow<Nothing>()
        }
        val source = MarketRemoteDataSourceImp(retrofit.create(MarketApi::class.java), noKlines)
        source.authTokenManager = AuthTokenManager(retrofit.create(TokenApi::class.java), preferences)

        val result = CombinedMarketsUseCase(MarketRepository(preferences, source)).fetchCombinedMarkets()

        // first throws NoSuchElementException if no market has base BTC, which fails the test.
        val btc = (result as RequestResult.Success).data.first { it.base == "BTC" }
        assertEquals("BTCTMN", btc.symbol)
        // p2p and otc are nullable; !! fails the test when either part is missing from the
        // combined entry.
        assertEquals("5950000000", btc.p2p!!.price)
        assertEquals(6, btc.otc!!.basePrecision)
    }
}
