package com.cyvatro.rabex.ui.login

import android.os.Looper
import app.api.TokenApi
import app.api.UserApi
import app.auth.AuthTokenManager
import app.auth.inject.LoginMethod
import app.di.NetworkModule
import app.domain.TimerUseCase
import app.factory.UserPreferences
import app.income.history.UserManagementRepository
import app.network.AuthInterceptor
import app.network.UserAccessErrorInterceptor
import app.usecase.ForgotPasswordUseCase
import app.usecase.LoginUseCase
import app.usecase.RegisterUseCase
import app.usecase.ResendVerificationUseCase
import app.usecase.SubmitMfaFormUseCase
import app.usecase.UpdatePhoneNumberUseCase
import app.usecase.VerifyOtpUseCase
import app.usecase.VerifyOtpUseCase2
import com.cyvatro.rabex.data.model.MfaForm
import com.cyvatro.rabex.ui.model.LoginForm
import com.cyvatro.rabex.ui.model.Password
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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

/** Sign-in as the login screens drive it, through the app's use cases, repository and client, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserAuthViewModelTest {
    private val server = ExchangeServer()
    private val app get() = RuntimeEnvironment.getApplication()
    private val preferences by lazy { UserPreferences(app) }

    @After
    fun stop() {
        server.shutdown()
        System.clearProperty("rabex.server")
    }

    private fun viewModel(): UserAuthViewModel {
        System.setProperty("rabex.server", server.start())
        server.addUser("09120000001", "Secret#1")
        val auth = AuthInterceptor().apply { userTokenController = preferences }
        val client = NetworkModule.provideHttpClient(auth, NetworkModule.provideLoggingInterceptor(),
            UserAccessErrorInterceptor(CoroutineScope(Dispatchers.Unconfined)), app)
        val retrofit = NetworkModule.provideApiRetrofit(client, NetworkModule.provideMoshi())
        val repository = UserManagementRepository(retrofit.create(UserApi::class.java))
        repository.authTokenManager = AuthTokenManager(retrofit.create(TokenApi::class.java), preferences)
        return UserAuthViewModel(TimerUseCase(), LoginUseCase(repository), VerifyOtpUseCase2(repository),
            ForgotPasswordUseCase(repository), RegisterUseCase(repository), UpdatePhoneNumberUseCase(repository),
            SubmitMfaFormUseCase(repository), VerifyOtpUseCase(repository), ResendVerificationUseCase(repository))
    }

    private fun <T> until(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun signInByPhoneGoesThroughTheSmsStepAndKeepsTheSession() {
        val viewModel = viewModel()
        viewModel.loginUser(LoginForm("09120000001", Password("Secret#1")))
        val event = until { viewModel.otpVerifiedState.value }.getContentIfNotHandled()!!
        assertTrue(event.isSuccess)
        assertEquals(LoginMethod.BY_NUMBER, event.userInfo!!.mfaDirection)

        viewModel.verifyMfa(MfaForm(server.lastOtp("09120000001")!!))
        until { viewModel.mfaVerifiedState.value }
        assertTrue(preferences.hasSession())
        assertEquals("09120000001", preferences.getUserMobile())
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        val viewModel = viewModel()
        viewModel.loginUser(LoginForm("09120000001", Password("Wrong#1")))
        val event = until { viewModel.otpVerifiedState.value }.getContentIfNotHandled()!!
        assertTrue(event.isError)
        assertEquals("the phone number or password is wrong", event.errorMessage)
        assertFalse(preferences.hasSession())
    }

    @Test
    fun theLoginFormIsSentOnlyWithAPhoneAndAPassword() {
        assertTrue(LoginForm("09120000001", Password("Secret#1")).isValid())
        assertFalse(LoginForm("09120000001", Password("")).isValid())
        assertFalse(LoginForm("", Password("Secret#1")).isValid())
    }
}
