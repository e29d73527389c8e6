package com.cyvatro.rabex.ui.nav.profile.user

import android.os.Looper
import app.api.TokenApi
import app.api.UserApi
import app.auth.AuthTokenManager
import app.di.NetworkModule
import app.domain.TimerUseCase
import app.factory.UserPreferences
import app.income.history.UserManagementRepository
import app.network.AuthInterceptor
import app.network.UserAccessErrorInterceptor
import app.usecase.ActivateServiceUseCase
import app.usecase.ChangeEmailUseCase
import app.usecase.GetCachedUserInfoUseCase
import app.usecase.GetUserProfileUseCase
import app.usecase.ResetTokenUseCase
import app.usecase.SubmitMfaFormUseCase
import app.usecase.UserTokenUseCase
import app.usecase.VerifyMfaUseCase
import com.cyvatro.rabex.data.model.VerifyMfaRequest
import com.cyvatro.rabex.ui.model.LoginForm
import com.cyvatro.rabex.ui.model.Password
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ExchangeServer

/** Setting and verifying the e-mail address through UserCommunicationViewModel against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SetEmailTest {
    private val server = ExchangeServer()
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = UserPreferences(context)

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("rabex.server")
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
    fun aNewAddressIsSetOnceItsCodeIsVerified() {
        System.setProperty("rabex.server", server.start())
        val auth = AuthInterceptor().apply { userTokenController = prefs }
        val client = NetworkModule.provideHttpClient(auth, NetworkModule.provideLoggingInterceptor(),
            UserAccessErrorInterceptor(CoroutineScope(Dispatchers.Unconfined)), context)
        val retrofit = NetworkModule.provideApiRetrofit(client, NetworkModule.provideMoshi())
        val tokens = AuthTokenManager(retrofit.create(TokenApi::class.java), prefs)
        val repo = UserManagementRepository(retrofit.create(UserApi::class.java)).apply { authTokenManager = tokens }
        server.addUser("09120000003", "Secret123")
        runBlocking {
            repo.loginUser(LoginForm("09120000003", Password("Secret123")))
            repo.verifySmsMfa(VerifyMfaRequest(server.lastOtp("09120000003")!!))
        }
        val signedIn = prefs.getAccessToken()
        val vm = UserCommunicationViewModel(UserTokenUseCase(prefs), ResetTokenUseCase(tokens), TimerUseCase(),
            GetCachedUserInfoUseCase(prefs), ChangeEmailUseCase(repo), VerifyMfaUseCase(repo),
            SubmitMfaFormUseCase(repo), ActivateServiceUseCase(repo), GetUserProfileUseCase(repo))
        // The view model refreshes the session when it starts; the screen is used after that.
        await { prefs.getAccessToken().takeIf { it != signedIn } }

        vm.changeEmail("user@mail.example")
        await { vm.emailVerified.value }
        val code = server.lastOtp("user@mail.example")!!
        vm.verifyEmail("%06d".format((code.toInt() + 1) % 1_000_000))
        assertTrue(await { vm.errorMessage.value }.content.isNotEmpty())
        assertEquals("", prefs.getUserEmail())
        vm.verifyEmail(code)
        await { vm.emailChanged.value }
        assertEquals("user@mail.example", prefs.getUserEmail())
    }
}
