/*
 * Checks the OkHttp client NetworkModule builds: a bearer token is added only when the session has
 * one, every request carries the app's user agent, and UserAccessErrorInterceptor reports 406 and
 * 403 answers on its accessErrors flow while every response still reaches the caller.
 */
package app.network

import android.os.Build
import app.api.AccountApi
import app.auth.SessionState
import app.auth.inject.LoginMethod
import app.di.NetworkModule
import com.cyvatro.rabex.ui.model.UserAccessError
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private val server = MockWebServer()
    /**
     * Unconfined resumes the collector on whichever thread emits, so reports arrive without a
     * dispatcher to drain.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * One interceptor is shared by every client a test builds, so the collector below sees errors
     * from any api() call.
     */
    private val accessErrors = UserAccessErrorInterceptor(scope)

    // The app's client as NetworkModule builds it, pointed at the test server by the setting.
    private fun api(token: String?): AccountApi {
        System.setProperty("rabex.server", server.url("/").toString())
        val auth = AuthInterceptor().apply {
            // A session exists exactly when a token is given; the anonymous client expects no
            // Authorization header.
            userTokenController = object : SessionState {
                override fun hasSession() = token != null
                override fun getSessionStatus() = LoginMethod.BY_EMAIL
                override fun getAccessToken() = token!!
            }
        }
        val client = NetworkModule.provideHttpClient(auth, NetworkModule.provideLoggingInterceptor(),
            accessErrors, RuntimeEnvironment.getApplication())
        return NetworkModule.provideApiRetrofit(client, NetworkModule.provideMoshi()).create(AccountApi::class.java)
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("rabex.server")
    }

    @Test
    fun requestsCarryTheTokenOfASessionAndTheUserAgent() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"data":null}"""))
        server.enqueue(MockResponse().setBody("""{"data":null}"""))
        // Calls run in order against the queued answers, and takeRequest below returns the
        // requests in that same order.
        assertTrue(api("tok").getAssetStatement("BTC").isSuccessful)
        api(null).getAssetStatement("BTC")

        val signedIn = server.takeRequest()
        // The path shows that the base of provideApiRetrofit adds api/v1 before the AccountApi
        // path.
        assertEquals("/api/v1/accounting/statement/brief/BTC", signedIn.path)
        assertEquals("Bearer tok", signedIn.getHeader("Authorization"))
        // The expected user agent is the app's fixed prefix plus the device model Robolectric
        // reports.
        assertEquals("sample-android-app_${Build.MODEL}", signedIn.getHeader("user-agent"))
        val anonymous = server.takeRequest()
        assertNull(anonymous.getHeader("Authorization"))
        assertEquals("sample-android-app_${Build.MODEL}", anonymous.getHeader("user-agent"))
    }

    @Test
    fun accessErrorsAreReportedAndEveryErrorReachesTheCaller() = runBlocking {
        // Synchronized, since the interceptor may emit on OkHttp's threads.
        val reported = Collections.synchronizedList(mutableListOf<UserAccessError>())
        val collecting = scope.launch { accessErrors.accessErrors.toList(reported) }
        server.enqueue(MockResponse().setResponseCode(406).setBody("""{"message":"not in your country"}"""))
        server.enqueue(MockResponse().setResponseCode(403).setBody("not json"))
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"message":"down"}"""))
        val api = api("tok")

        val geo = api.getAssetStatement("BTC")
        assertEquals(406, geo.code())
        // The caller can still read the 406 body after the interceptor has reported it.
        assertEquals("""{"message":"not in your country"}""", geo.errorBody()!!.string())
        assertEquals(403, api.getAssetStatement("BTC").code())
        assertEquals(500, api.getAssetStatement("BTC").code())
        collecting.cancel()

        // Only the 406 and 403 answers are reported; the 500 reaches the caller alone.
        assertEquals(2, reported.size)
        assertTrue(reported[0] is UserAccessError.UserGeoError)
        assertEquals("not in your country", reported[0].message)
        assertTrue(reported[1] is UserAccessError.UserLimitAccess)
        // The 403 body is not JSON, so the message falls back to "Client Error", the reason phrase
        // MockWebServer sends for 4xx codes.
        assertEquals("Client Error", reported[1].message)
    }
}
