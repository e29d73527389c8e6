/*
 * Drives AccountingRemoteDataSource against a MockWebServer through NetworkModule's Retrofit and
 * pins how each answer becomes a RequestResult: a parsed balance, or a Failure whose ErrorEntity
 * class, code and message follow status and body. Answers are served in queue order, so each
 * test's calls must follow its enqueue order.
 */
package app.accounting

import app.api.AccountApi
import app.api.TokenApi
import app.auth.AuthTokenManager
import app.di.NetworkModule
import app.factory.UserPreferences
import app.network.ErrorEntity
import app.network.RequestResult
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** How safeCall turns the server's answers into results, through the balance source. */
@RunWith(RobolectricTestRunner::class)
class SafeCallTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
        // The server setting is a JVM-wide system property; clearing it keeps the next test from
        // reaching this closed server.
        System.clearProperty("rabex.server")
    }

    /** The data source as the app builds it, pointed at this test's server. */
    private fun source(): AccountingRemoteDataSource {
        // Set before NetworkModule builds the Retrofit, which is pointed at the server through
        // this property.
        System.setProperty("rabex.server", server.url("/").toString())
        val retrofit = NetworkModule.provideApiRetrofit(NetworkModule.provideBaseHttpClient(), NetworkModule.provideMoshi())
        return AccountingRemoteDataSource(retrofit.create(AccountApi::class.java)).apply {
            authTokenManager = AuthTokenManager(retrofit.create(TokenApi::class.java), UserPreferences(RuntimeEnvironment.getApplication()))
        }
    }

    @Test
    fun answersBecomeABalanceOrTheirErrors() = runBlocking {
        val source = source()
        server.enqueue(MockResponse().setBody("""{"data":{"asset":"BTC","lastUpdate":"t","availableBalance":"1.5","totalBalance":"2"}}"""))
        server.enqueue(MockResponse().setBody("""{"data":null}"""))
        server.enqueue(MockResponse().setResponseCode(499).setBody("""{"data":{"service_id":"kyc"}}"""))
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"message":"bad asset"}"""))

        // The string "1.5" in the JSON reaches the model as the double 1.5.
        assertEquals(1.5, (source.getAssetBalance("BTC") as RequestResult.Success).data.availableBalance, 0.0)
        // Fails with ClassCastException if the result is a Success, which fails the test.
        fun error(result: RequestResult<*>) = (result as RequestResult.Failure).errorEntity.let { Triple(it.javaClass, it.code, it.message) }
        // A 200 whose data is null becomes UnknownError with code 1900 and an empty message.
        assertEquals(Triple(ErrorEntity.UnknownError::class.java, 1900, ""), error(source.getAssetBalance("BTC")))
        // Status 499 puts data.service_id into a ServiceError's message.
        assertEquals(Triple(ErrorEntity.ServiceError::class.java, 499, "kyc"), error(source.getAssetBalance("BTC")))
        assertEquals(Triple(ErrorEntity.UnknownError::class.java, 400, "bad asset"), error(source.getAllBalances()))
        // takeRequest returns the first recorded request, which is the balance call for BTC.
        assertTrue(server.takeRequest().path!!.endsWith("accounting/statement/brief/BTC"))
    }

    @Test
    fun aBalanceWithoutANumberLeavesTheOthersListed() = runBlocking {
        val source = source()
        server.enqueue(MockResponse().setBody("""{"data":[{"asset":"BTC","lastUpdate":"t","availableBalance":"1.5","totalBalance":"2"},""" +
            """{"asset":"ETH","lastUpdate":"t","availableBalance":"","totalBalance":""}]}"""))

        val balances = (source.getAllBalances() as RequestResult.Success).data
        // An empty balance string reads as 0.0 instead of dropping ETH or failing the whole list.
        assertEquals(listOf("BTC" to 2.0, "ETH" to 0.0), balances.map { it.asset to it.totalBalance })
    }

    @Test
    fun aServerErrorWithAPlainBodyKeepsItsStatus() = runBlocking {
        val source = source()
        server.enqueue(MockResponse().setResponseCode(500).setBody("<html>down</html>"))

        val error = (source.getAllBalances() as RequestResult.Failure).errorEntity
        // A body that is not JSON still yields HttpError carrying status 500.
        assertEquals(ErrorEntity.HttpError::class.java to 500, error.javaClass to error.code)
    }
}
