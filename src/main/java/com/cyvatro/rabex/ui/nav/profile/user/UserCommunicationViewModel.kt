/*
 * Backs a profile verification screen: it loads cached user info, requests and checks MFA codes,
 * and starts and verifies email changes through injected use cases. Results reach the UI as
 * LiveData, and most outcomes are wrapped in OneTimeEvent. Each network call sets loading to true
 * before the suspend call and back to false after it. Failures go either to mfaErrorResult, paired
 * with the current mfaDirection, or to errorMessage. Writing timerSeconds restarts the countdown
 * stream, and mfaDirection is refreshed by updateMfaStatus, which init calls.
 */
package com.cyvatro.rabex.ui.nav.profile.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.auth.inject.LoginMethod
import app.domain.TimerUseCase
import app.network.ErrorEntity
import app.network.RequestResult
import app.ui.lists.OneTimeEvent
import app.usecase.ActivateServiceUseCase
import app.usecase.ChangeEmailUseCase
import app.usecase.GetCachedUserInfoUseCase
import app.usecase.GetUserProfileUseCase
import app.usecase.ResetTokenUseCase
import app.usecase.SubmitMfaFormUseCase
import app.usecase.UserTokenUseCase
import app.usecase.VerifyMfaUseCase
import com.cyvatro.rabex.data.model.MfaForm
import com.cyvatro.rabex.data.model.UserInfo
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class UserCommunicationViewModel constructor(
    private val mfaDirectionUseCase: UserTokenUseCase,
    private val resetTokenUseCase: ResetTokenUseCase,
    private val timerUseCase: TimerUseCase,
    private val userInfoUseCase: GetCachedUserInfoUseCase,
    private val changeEmailInitUseCase: ChangeEmailUseCase,
    private val verifyEmailInitUseCase: VerifyMfaUseCase,
    private val verifyMfaUseCase: SubmitMfaFormUseCase,
    private val callMfaUseCase: ActivateServiceUseCase,
    private val resendSmsUseCase: GetUserProfileUseCase,
) : ViewModel() {

    /**
     * Read synchronously when the object is built, then refreshed by the coroutine in
     * updateMfaStatus; handleAuthResult pairs service errors with whatever value it holds at that
     * moment.
     */
    private var mfaDirection: LoginMethod = mfaDirectionUseCase()

    private val errorMessageData = MutableLiveData<OneTimeEvent<String>>()
    val errorMessage: LiveData<OneTimeEvent<String>> = errorMessageData

    private val pendingServiceId = MutableLiveData<String>()

    fun setServiceId(serviceId: String) {
        pendingServiceId.value = serviceId
    }

    private val mfaDirectionData = MutableLiveData<OneTimeEvent<LoginMethod>>()
    val mfaDirectionResult: LiveData<OneTimeEvent<LoginMethod>> = mfaDirectionData

    private val mfaErrorState = MutableLiveData<OneTimeEvent<Pair<LoginMethod, String>>>()
    val mfaErrorResult: LiveData<OneTimeEvent<Pair<LoginMethod, String>>> = mfaErrorState

    private val emailVerifiedData = MutableLiveData<OneTimeEvent<Unit>>()
    val emailVerified: LiveData<OneTimeEvent<Unit>> = emailVerifiedData

    private val emailChangedData = MutableLiveData<OneTimeEvent<Unit>>()
    val emailChanged: LiveData<OneTimeEvent<Unit>> = emailChangedData

    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = loadingData

    /**
     * In this class only restartTimer writes this, setting it back to BY_NUMBER, and verifyMfa
     * emits it as the direction after a successful submission.
     */
    private var defaultMfaDirection: LoginMethod = LoginMethod.BY_NUMBER

    private val timerSeconds = MutableLiveData(120)

    /**
     * Each value written to timerSeconds builds a new liveData block, so switchMap drops the old
     * countdown and collects timerUseCase(time) afresh; writing 120 again still restarts it. The
     * block keeps running for 120000 ms after its last observer goes inactive.
     */
    val timerLiveData: LiveData<Int> = timerSeconds.switchMap { time ->
        liveData(timeoutInMs = 120000L) {
            timerUseCase(time).collect {
                emit(it)
            }
        }
    }

    /**
     * updateUserInfo swaps this reference for a new builder, so observers must read the property
     * again to see the refreshed value.
     */
    var userInfo: LiveData<UserInfo> = liveData {
        emit(userInfoUseCase.getUserInfo())
    }
        private set

    init {
        viewModelScope.launch {
            updateMfaStatus()
        }
    }

    // Resends the SMS code, restarts the countdown and falls back to the number direction
    fun restartTimer() {
        // Restarts the countdown before the request so the timer runs while the SMS call is
        // pending.
        timerSeconds.value = 120
        defaultMfaDirection = LoginMethod.BY_NUMBER
        loadingData.value = true
        viewModelScope.launch {
            val response = resendSmsUseCase()
            // Loading is cleared before any error is published, and resetTokenUseCase runs whether
            // or not the resend failed.
            loadingData.value = false
            if (response is RequestResult.Failure)
                handleAuthResult(response)
            resetTokenUseCase()
        }
    }

    fun sendMfa(serviceId: String) {
        loadingData.value = true
        viewModelScope.launch {
            // Unlike startTimer, this path shows loading and reports failures; startTimer discards
            // the result.
            val response = callMfaUseCase(serviceId)
            loadingData.value = false
            if (response is RequestResult.Failure)
                handleAuthResult(response)
        }
    }

    fun startTimer(serviceId: String) {
        timerSeconds.value = 120
        viewModelScope.launch {
            callMfaUseCase(serviceId)
        }
    }

    // Map server error message to MFA response this is to give error to pending call
    private suspend fun handleAuthResult(result: RequestResult.Failure) {
        // For example, a ServiceError while mfaDirection is BY_NUMBER posts Pair(BY_NUMBER,
        // message) to mfaErrorResult; any other error kind posts only its message to errorMessage.
        when (result.errorEntity) {
            //pass server error to mfa method
            is ErrorEntity.ServiceError -> {
                mfaErrorState.value = OneTimeEvent(Pair(mfaDirection, result.errorEntity.message))
            }

            else -> {
                errorMessageData.value = OneTimeEvent(result.errorEntity.message)
            }
        }
    }

    fun updateMfaStatus() {
        viewModelScope.launch {
            mfaDirection = mfaDirectionUseCase()
            // Runs after the direction is fetched, within the same coroutine, so the token reset
            // follows the refresh.
            resetTokenUseCase()
        }
    }

    fun updateUserInfo() {
        userInfo = liveData {
            emit(userInfoUseCase.getUserInfo())
        }
    }

    fun verifyEmail(code: String) {
        viewModelScope.launch {
            loadingData.value = true
            // A Success or any other non-Failure result only clears loading; no event is emitted.
            when (val response = verifyEmailInitUseCase(code)) {
                is RequestResult.Failure -> when (response.errorEntity.code) {
                    // Code 1900 marks a successful verification
                    1900 -> {
                        // User info is reloaded only when the token reset succeeds, but
                        // emailChanged fires either way.
                        if (resetTokenUseCase().isSuccess)
                            updateUserInfo()
                        emailChangedData.value = OneTimeEvent(Unit)
                        loadingData.value = false
                    }

                    else -> {
                        errorMessageData.value = OneTimeEvent(response.errorEntity.message)
                        loadingData.value = false
                    }
                }

                else -> loadingData.value = false
            }
        }
    }

    fun verifyMfa(mfaForm: MfaForm) {
        viewModelScope.launch {
            loadingData.value = true
            val response = verifyMfaUseCase.submitMfaForm(mfaForm)
            loadingData.value = false
            // The `else` branch covers RequestResult variants other than Success and Failure,
            // which leave the events untouched.
            when (response) {
                is RequestResult.Success -> {
                    mfaDirectionData.value = OneTimeEvent(defaultMfaDirection)
                }

                is RequestResult.Failure -> {
                    errorMessageData.value = OneTimeEvent(response.errorEntity.message)
                }

                else -> Unit
            }
        }
    }

    fun changeEmail(email: String) {
        viewModelScope.launch {
            loadingData.value = true
            val response = changeEmailInitUseCase(email)
            loadingData.value = false
            // A ServiceError goes through handleAuthResult to mfaErrorResult; other failures are
            // sorted by their numeric code.
            when (response) {
                is RequestResult.Failure ->
                    when (response.errorEntity) {
                        is ErrorEntity.ServiceError -> {
                            handleAuthResult(response)
                        }

                        else -> {
                            // Code 1900 marks a successful change request
                            if (response.errorEntity.code == 1900)
                                emailVerifiedData.value = OneTimeEvent(Unit)
                            else
                                errorMessageData.value = OneTimeEvent(response.errorEntity.message)
                        }
                    }

                else -> Unit
            }
        }
    }
}
