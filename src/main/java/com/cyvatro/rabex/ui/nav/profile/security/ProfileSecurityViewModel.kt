/*
 * Backs a profile security screen: it tracks which login method is active for multi-factor checks,
 * a loading flag, a countdown, GA data and a service id, and it reports results and errors as
 * LiveData events. Most public actions set _loading, run one use case in viewModelScope, clear
 * loading, and then branch on RequestResult Success or Failure to post to one of the streams.
 * Failures with ErrorEntity.ServiceError are sent through handleFailure, which pairs the message
 * with the current mfaDirection. selectedDirection records the activation the user last started,
 * and publishDirection or a successful verifyMfa emits it. mfaDirection is read at construction
 * and read again by updateMfaStatus.
 */
package com.cyvatro.rabex.ui.nav.profile.security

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
import app.usecase.ClearUserCacheUseCase
import app.usecase.GetUserGaUseCase
import app.usecase.GetUserProfileUseCase
import app.usecase.RefreshUserUseCase
import app.usecase.ResetTokenUseCase
import app.usecase.SubmitMfaCodeUseCase
import app.usecase.VerifySmsMfaUseCase
import app.usecase.SubmitMfaFormUseCase
import app.usecase.UpdatePasswordUseCase
import app.usecase.UserTokenUseCase
import app.usecase.VerifyGaMfaUseCase
import com.cyvatro.rabex.data.model.MfaForm
import com.cyvatro.rabex.ui.model.Password
import com.cyvatro.rabex.ui.model.UserGa
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Most use cases are called through operator invoke; the three verify use cases are called through
 * the named methods verifyMfa, submitMfaCode and submitMfaForm.
 */
class ProfileSecurityViewModel(
    private val mfaDirectionUseCase: UserTokenUseCase,
    private val activeSmsUseCase: ClearUserCacheUseCase,
    private val activeGaUseCase: GetUserGaUseCase,
    private val activeEmailUseCase: RefreshUserUseCase,
    private val verifyMfaUseCase: SubmitMfaFormUseCase,
    private val verifyEmailMfaUseCase: SubmitMfaCodeUseCase,
    private val verifySmsMfaUseCase: VerifySmsMfaUseCase,
    private val verifyGaMfaUseCase: VerifyGaMfaUseCase,
    private val callMfaUseCase: ActivateServiceUseCase,
    private val resetTokenUseCase: ResetTokenUseCase,
    private val timerUseCase: TimerUseCase,
    private val updatePasswordUseCase: UpdatePasswordUseCase,
    private val resendSmsUseCase: GetUserProfileUseCase,
) : ViewModel() {

    /**
     * Receives every verify failure directly, plus the non-service failures that handleFailure
     * passes on.
     */
    private val _errorMessage: MutableLiveData<OneTimeEvent<String>> = MutableLiveData()
    private val _userGa: MutableLiveData<UserGa> = MutableLiveData()
    private val _serviceId: MutableLiveData<String> = MutableLiveData()
    private val _directionResult = MutableLiveData<OneTimeEvent<LoginMethod>>()
    private val _smsResult: MutableLiveData<OneTimeEvent<Unit>> = MutableLiveData()
    /**
     * Only handleFailure fills this stream, so service errors from the activation methods and
     * restartTimer arrive here too, not just from changePassword.
     */
    private val _passwordResult: MutableLiveData<OneTimeEvent<Pair<LoginMethod, String>>> =
        MutableLiveData()



    private val _mfaDirection = MutableLiveData<LoginMethod>()
    val mfaDirectionLiveData: LiveData<LoginMethod> = _mfaDirection

    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    private val _changePassword = MutableLiveData<OneTimeEvent<Unit>>()



    /**
     * Defaults to BY_NUMBER. The activate methods and restartTimer overwrite it before their
     * request starts, so it holds the last choice even if that request failed.
     */
    private var selectedDirection: LoginMethod = LoginMethod.BY_NUMBER

    /**
     * Evaluated synchronously while the object is built; init reads it, so init must stay below
     * this declaration.
     */
    private var mfaDirection: LoginMethod = mfaDirectionUseCase()

    /**
     * Seeding 120 means timerLiveData starts collecting as soon as it is observed.
     */
    private val _timerSeconds = MutableLiveData(120)
    /**
     * Every assignment to _timerSeconds, even the same 120, builds a new inner liveData; the
     * previous one is detached, so its emissions stop reaching timerLiveData.
     */
    val timerLiveData: LiveData<Int> = _timerSeconds.switchMap {
        // The block keeps running for 120 s after the last observer leaves, so re-observing within
        // that window continues the same collection instead of restarting it.
        liveData(timeoutInMs = 120000L) {
            timerUseCase(it).collect { emit(it) }
        }
    }

    val errorMessage: LiveData<OneTimeEvent<String>> = _errorMessage
    val loadingLiveData: LiveData<Boolean> get() = _loading
    val smsResultLiveData: LiveData<OneTimeEvent<Unit>> = _smsResult
    val passwordResultLiveData: LiveData<OneTimeEvent<Pair<LoginMethod, String>>> = _passwordResult
    val directionResultLiveData: LiveData<OneTimeEvent<LoginMethod>> = _directionResult
    val serviceIdLiveData: LiveData<String> get() = _serviceId
    /**
     * The setter uses setValue, so it must be called on the main thread; reading returns null
     * until a value is set.
     */
    var serviceId: String?
        get() = _serviceId.value
        set(value) { _serviceId.value = value }
    val userGaLiveData: LiveData<UserGa> get() = _userGa
    val changePasswordResultLiveData: LiveData<OneTimeEvent<Unit>> get() = _changePassword


    /**
     * Publishes the construction-time direction at once so observers have a value, then refreshes
     * it asynchronously.
     */
    init {
        _mfaDirection.value = mfaDirection
        viewModelScope.launch {
            updateMfaStatus()
        }
    }



    /**
     * On success only the loading flag changes; no result event is posted.
     */
    fun activateEmailMfa() {
        selectedDirection = LoginMethod.BY_EMAIL
        _loading.value = true
        viewModelScope.launch {
            when (val result = activeEmailUseCase()) {
                is RequestResult.Success -> {
                    _loading.value = false
                }
                is RequestResult.Failure -> {
                    _loading.value = false
                    handleFailure(result)
                }
            }
        }
    }

    /**
     * On success the GA data goes to userGaLiveData. Service errors end up in
     * passwordResultLiveData and all other errors in errorMessage.
     */
    fun activateGaMfa() {
        selectedDirection = LoginMethod.BY_GOOGLE
        _loading.value = true
        viewModelScope.launch {
            when (val result = activeGaUseCase()) {
                is RequestResult.Success -> {
                    _loading.value = false
                    _userGa.value = result.data
                }
                is RequestResult.Failure -> {
                    _loading.value = false
                    when (result.errorEntity) {
                        is ErrorEntity.ServiceError -> handleFailure(result)
                        else -> _errorMessage.value = OneTimeEvent(result.errorEntity.message)
                    }
                }
            }
        }
    }

    /**
     * resetTokenUseCase runs only on success; a failure leaves it uncalled.
     */
    fun activateSmsMfa() {
        selectedDirection = LoginMethod.BY_NUMBER
        _loading.value = true
        viewModelScope.launch {
            when (val result = activeSmsUseCase()) {
                is RequestResult.Success -> {
                    _loading.value = false
                    resetTokenUseCase()

                }
                is RequestResult.Failure -> {
                    _loading.value = false
                    handleFailure(result)
                }
            }

        }
    }

    /**
     * On success changePasswordResultLiveData gets a Unit event; failures are split the same way
     * as in activateGaMfa.
     */
    fun changePassword(currentPassword: Password, newPassword: Password, confirmPassword: Password) {
        _loading.value = true
        viewModelScope.launch {
            when (val result = updatePasswordUseCase(currentPassword, newPassword, confirmPassword)) {
                is RequestResult.Success -> {
                    _loading.value = false
                    _changePassword.value = OneTimeEvent(Unit)
                }
                is RequestResult.Failure -> {
                    _loading.value = false
                    when (result.errorEntity) {
                        is ErrorEntity.ServiceError -> handleFailure(result)
                        else -> _errorMessage.value = OneTimeEvent(result.errorEntity.message)
                    }
                }
            }
        }
    }





    // Service errors are published together with the current MFA direction; other errors go to the error message.
    private suspend fun handleFailure(result: RequestResult.Failure) {
        // Example: a ServiceError with message "x" while mfaDirection is BY_EMAIL posts
        // Pair(BY_EMAIL, "x"). The pair uses mfaDirection, not selectedDirection.
        when (result.errorEntity) {
            is ErrorEntity.ServiceError -> {
                _passwordResult.value =
                    OneTimeEvent(Pair(mfaDirection, result.errorEntity.message))
            }
            else -> _errorMessage.value = OneTimeEvent(result.errorEntity.message)
        }
    }




    /**
     * Restarts the countdown at 120 and forces BY_NUMBER before calling resendSmsUseCase.
     */
    fun restartTimer() {
        _timerSeconds.value = 120
        selectedDirection = LoginMethod.BY_NUMBER
        _loading.value = true
        viewModelScope.launch {

            when (val result = resendSmsUseCase()) {

                is RequestResult.Success -> {
                    _loading.value = false
                }
                is RequestResult.Failure -> {
                    _loading.value = false
                    handleFailure(result)
                }
            }
            // Runs after both outcomes, unlike activateSmsMfa, which resets only on success.
            resetTokenUseCase()
        }
    }

    /**
     * The result of callMfaUseCase is not inspected; loading is cleared as soon as the call
     * returns.
     */
    fun sendMfa(serviceId: String) {
        _loading.value = true
        viewModelScope.launch {
            callMfaUseCase(serviceId)
            _loading.value = false

        }
    }

    /**
     * Makes the same call as sendMfa, but it restarts the countdown and leaves the loading flag
     * untouched.
     */
    fun startTimer(serviceId: String) {
        _timerSeconds.value = 120
        viewModelScope.launch {
            callMfaUseCase(serviceId)
        }
    }

    /**
     * verifyEmail, verifyGa and verifySms all report success on smsResultLiveData. Their failures
     * skip handleFailure, so even service errors go to errorMessage without a direction.
     */
    fun verifyEmail(emailCode: String) {
        _loading.value = true
        viewModelScope.launch {
            when (val result = verifyEmailMfaUseCase(emailCode)) {
                is RequestResult.Success -> {
                    _loading.value = false
                    _smsResult.value = OneTimeEvent(Unit)
                }
                is RequestResult.Failure -> {
                    _loading.value = false
                    _errorMessage.value = OneTimeEvent(result.errorEntity.message)
                }

            }
        }
    }

    fun verifyGa(gaCode: String) {
        _loading.value = true
        viewModelScope.launch {
            val result = verifyGaMfaUseCase.verifyMfa(gaCode)
            // Loading is cleared before branching; this has the same effect as clearing it inside
            // each branch elsewhere.
            _loading.value = false
            when (result) {
                is RequestResult.Success -> {
                    _smsResult.value = OneTimeEvent(Unit)
                }
                is RequestResult.Failure -> {
                    _errorMessage.value = OneTimeEvent(result.errorEntity.message)
                }
            }
        }
    }

    fun verifySms(smsCode: String) {
        _loading.value = true
        viewModelScope.launch {
            when (val result = verifySmsMfaUseCase.submitMfaCode(smsCode)) {
                is RequestResult.Success -> {
                    _loading.value = false
                    _smsResult.value = OneTimeEvent(Unit)
                }
                is RequestResult.Failure -> {
                    _loading.value = false
                    _errorMessage.value = OneTimeEvent(result.errorEntity.message)
                }
            }
        }
    }

    /**
     * Refreshes mfaDirection before calling resetTokenUseCase, so later handleFailure calls pair
     * errors with the new value.
     */
    fun updateMfaStatus() {
        viewModelScope.launch {
            mfaDirection = mfaDirectionUseCase()
            _mfaDirection.value = mfaDirection
            resetTokenUseCase()
        }
    }



    /**
     * Emits the last selected direction without making any request.
     */
    fun publishDirection() {
        _directionResult.value = OneTimeEvent(selectedDirection)
    }

    fun verifyMfa(mfaForm: MfaForm) {
        viewModelScope.launch {
            // Unlike the other actions, loading is set inside the coroutine rather than before
            // launch.
            _loading.value = true
            when (val result = verifyMfaUseCase.submitMfaForm(mfaForm)) {
                is RequestResult.Success -> {
                    _loading.value = false
                    // Emits the same event as publishDirection, but only after the form is
                    // accepted.
                    _directionResult.value = OneTimeEvent(selectedDirection)
                }
                is RequestResult.Failure -> {
                    _loading.value = false
                    _errorMessage.value = OneTimeEvent(result.errorEntity.message)
                }
            }
        }
    }
}
