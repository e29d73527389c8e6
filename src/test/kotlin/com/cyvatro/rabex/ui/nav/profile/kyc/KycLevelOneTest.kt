package com.cyvatro.rabex.ui.nav.profile.kyc

import android.os.Looper
import app.api.TokenApi
import app.api.UserApi
import app.auth.AuthTokenManager
import app.di.NetworkModule
import app.factory.KycLevel
import app.factory.UserPreferences
import app.factory.VerificationStatus
import app.income.history.UserManagementRepository
import app.network.AuthInterceptor
import app.network.UserAccessErrorInterceptor
import app.usecase.GetImageBitmapUseCase
import app.usecase.KycProcessUseCase
import app.usecase.SubmitAddressUseCase
import app.usecase.SubmitKycLevelUseCase
import app.usecase.UploadKycImageUseCase
import com.cyvatro.rabex.data.model.VerifyMfaRequest
import com.cyvatro.rabex.ui.model.LoginForm
import com.cyvatro.rabex.ui.model.Password
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ExchangeServer
import java.io.File

/** KYC level one through ProfileKycViewModel, the app's use cases and HTTP client, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class KycLevelOneTest {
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
    fun anUploadedIdentityPictureSubmitsLevelOneAndTheLevelChanges() {
        System.setProperty("rabex.server", server.start())
        val auth = AuthInterceptor().apply { userTokenController = prefs }
        val client = NetworkModule.provideHttpClient(auth, NetworkModule.provideLoggingInterceptor(),
            UserAccessErrorInterceptor(CoroutineScope(Dispatchers.Unconfined)), context)
        val retrofit = NetworkModule.provideApiRetrofit(client, NetworkModule.provideMoshi())
        val tokens = AuthTokenManager(retrofit.create(TokenApi::class.java), prefs)
        val repo = UserManagementRepository(retrofit.create(UserApi::class.java)).apply { authTokenManager = tokens }
        server.addUser("09120000002", "Secret123")
        runBlocking {
            repo.loginUser(LoginForm("09120000002", Password("Secret123")))
            repo.verifySmsMfa(VerifyMfaRequest(server.lastOtp("09120000002")!!))
        }
        val vm = ProfileKycViewModel(KycProcessUseCase(repo, prefs, tokens), UploadKycImageUseCase(repo),
            SubmitKycLevelUseCase(repo), SubmitAddressUseCase(repo), GetImageBitmapUseCase(repo))
        assertEquals(KycLevel.BASIC, await { vm.kycStatusStateFlow.value.takeUnless { it.isLoading } }.kycLevel)

        // The level-one screen sends its picture with either button; the picture already on the
        // server marks the duplicate, on which the screen submits level one.
        val picture = File.createTempFile("IMG_", ".jpeg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }
        vm.uploadIdentityPic(picture, "identity-pic")
        vm.uploadIdentityPic(picture, "identity-pic")
        await { vm.identityPicDuplicateLive.value?.takeIf { it } }
        vm.submitKyc("KYC_BATCH_ONE")
        await { vm.submitKycLoadingLive.value?.takeIf { it } }

        vm.updateKycStatus()
        val status = await { vm.kycStatusStateFlow.value.takeIf { it.kycLevel == KycLevel.NORMAL } }
        assertEquals(VerificationStatus.APPROVED, status.kycLevelOneStatus)
    }
}
