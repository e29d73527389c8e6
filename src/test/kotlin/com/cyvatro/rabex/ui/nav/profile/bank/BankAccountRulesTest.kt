/*
 * Builds the real network stack against a MockWebServer: auth interceptor, HTTP client, Retrofit
 * with Moshi, the repository and the bank-account view model. The test then checks what body the
 * IBAN call sends. await runs Robolectric's main looper while the responses arrive on other
 * threads. The server URL travels in the rabex.server system property, which tearDown clears.
 */
package com.cyvatro.rabex.ui.nav.profile.bank

import android.os.Looper
import app.api.TokenApi
import app.api.UserApi
import app.auth.AuthTokenManager
import app.di.NetworkModule
import app.factory.UserPreferences
import app.income.history.UserManagementRepository
import app.network.AuthInterceptor
import app.network.UserAccessErrorInterceptor
import app.usecase.AddBankCardUseCase
import app.usecase.AddShebaUseCase
import app.usecase.UpdateCardUseCase
import app.usecase.UpdateShebaUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import recognizer.RecognizeBankUseCase

/** The IBAN rule of the bank-account form: the IR prefix is dropped and a short number is not sent. */
@RunWith(RobolectricTestRunner::class)
class BankAccountRulesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = UserPreferences(context)

    /**
     * The property is set before provideApiRetrofit is called, so the Retrofit built here uses
     * url.
     */
    private fun repository(url: String): UserManagementRepository {
        System.setProperty("rabex.server", url)
        // prefs supplies the token to both the interceptor and AuthTokenManager.
        val auth = AuthInterceptor().apply { userTokenController = prefs }
        val client = NetworkModule.provideHttpClient(auth, NetworkModule.provideLoggingInterceptor(),
            UserAccessErrorInterceptor(CoroutineScope(Dispatchers.Unconfined)), context)
        val retrofit = NetworkModule.provideApiRetrofit(client, NetworkModule.provideMoshi())
        return UserManagementRepository(retrofit.create(UserApi::class.java)).apply {
            authTokenManager = AuthTokenManager(retrofit.create(TokenApi::class.java), prefs)
        }
    }

    /**
     * All four use cases share the one repository, so every request goes to the same server.
     */
    private fun bankViewModel(repo: UserManagementRepository) = UserBankViewModel(AddBankCardUseCase(repo),
        AddShebaUseCase(repo), UpdateCardUseCase(repo), UpdateShebaUseCase(repo), RecognizeBankUseCase())

    /** Runs the main looper until the value shows up (the requests answer on OkHttp's threads). */
    private fun <T> await(read: () -> T?): T {
        // Makes up to 500 rounds of 10 ms, about five seconds. Each round idles the main looper so
        // posted LiveData values land, then returns the first non-null value.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    @After
    fun tearDown() {
        System.clearProperty("rabex.server")
    }

    @Test
    fun anIbanIsSentAsItsTwentyFourDigitsAndAShortOneIsNotSent() {
        val server = MockWebServer()
        try {
            val form = bankViewModel(repository(server.url("/").toString()))
            // The short IBAN is tried before any response is queued; the request count of 1 later
            // shows that only the long one reached the server.
            form.addSheba("IR12")
            server.enqueue(MockResponse().setBody("""{"data":{"status":"OK"}}"""))
            form.addSheba("IR123456789012345678901234")
            await { form.shebaResult.value }
            assertEquals(1, server.requestCount)
            // takeRequest returns the first request, whose body holds the 24 digits with the IR
            // prefix dropped.
            assertEquals("""{"iban":"123456789012345678901234"}""", server.takeRequest().body.readUtf8())
        } finally {
            server.shutdown()
        }
    }
}
