/*
 * Runs the login, registration, OTP, MFA and password-reset requests through injected use cases
 * and publishes their outcomes as LiveData for the UI. Every action goes through loadUseCase,
 * which raises the loading flag, runs the use case in viewModelScope, clears the flag and then
 * routes Success or Failure to per-flow callbacks. Successes post a OneTimeEvent on a LiveData
 * specific to that flow. Failures go to the shared errorMessageState, except login, whose success
 * and error both arrive as a LoginUiEvent on otpVerifiedState. A separate countdown, timer, is
 * rebuilt whenever restartTimer toggles timerRestart.
 */
package com.cyvatro.rabex.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.auth.inject.LoginUiEvent
import app.domain.TimerUseCase
import app.network.ErrorEntity
import app.network.RequestResult
import app.ui.lists.OneTimeEvent
import app.usecase.ForgotPasswordUseCase
import app.usecase.LoginUseCase
import app.usecase.RegisterUseCase
import app.usecase.ResendVerificationUseCase
import app.usecase.SubmitMfaFormUseCase
import app.usecase.UpdatePhoneNumberUseCase
import app.usecase.VerifyOtpUseCase
import app.usecase.VerifyRegisterOtpUseCase
import com.cyvatro.rabex.data.model.ForgotPasswordForm
import com.cyvatro.rabex.data.model.MfaForm
import com.cyvatro.rabex.ui.model.LoginForm
import com.cyvatro.rabex.ui.model.RegisterForm
import kotlinx.coroutines.launch

/**
 * UserAuthViewModel
 *
 * This ViewModel handles all authentication logic:
 * - Login, Register, Forgot Password, OTP, MFA
 * No network logic is here — only use-cases.
 */

class UserAuthViewModel(
    private val timerUseCase: TimerUseCase,
    private val loginUseCase: LoginUseCase,
    private val verifyOtpUseCase: VerifyRegisterOtpUseCase,
    private val verifyForgetPasswordUseCase: ForgotPasswordUseCase,
    private val registerUserUseCase: RegisterUseCase,
    private val forgetPasswordPhoneNumberUseCase: UpdatePhoneNumberUseCase,
    private val verifyMfaUseCase: SubmitMfaFormUseCase,
    private val forgetPasswordOtpUseCase: VerifyOtpUseCase,
    private val resendRegisterSmsUseCase: ResendVerificationUseCase,
) : ViewModel() {

    /**
     * Last form passed to loginUser, kept for retryLogin; it stays null until the first login
     * attempt.
     */
    private var _loginForm: LoginForm? = null

    /**
     * Starts false; loadUseCase sets it true before launching and false once the use case returns,
     * before any callback runs.
     */
    private val _isLoading = MutableLiveData<Boolean>(false)
    val isLoadingState: LiveData<Boolean> = _isLoading

    /**
     * Shared failure channel for every flow except login; each failure wraps its message in a new
     * OneTimeEvent.
     */
    private val _errorMessage = MutableLiveData<OneTimeEvent<String>>()
    val errorMessageState: LiveData<OneTimeEvent<String>> = _errorMessage

    private val _otpSent = MutableLiveData<OneTimeEvent<Unit>>()
    val otpSentState: LiveData<OneTimeEvent<Unit>> = _otpSent

    private val _phoneNumberSent = MutableLiveData<OneTimeEvent<Unit>>()
    val phoneNumberSentState: LiveData<OneTimeEvent<Unit>> = _phoneNumberSent

    /**
     * Carries loginUser's outcome, both success with user info and error with a message, as a
     * LoginUiEvent.
     */
    private val _otpVerified = MutableLiveData<OneTimeEvent<LoginUiEvent>>()
    val otpVerifiedState: LiveData<OneTimeEvent<LoginUiEvent>> = _otpVerified

    private val _passwordChanged = MutableLiveData<OneTimeEvent<Unit>>()
    val passwordChangedState: LiveData<OneTimeEvent<Unit>> = _passwordChanged

    private val _mfaVerified = MutableLiveData<OneTimeEvent<Unit>>()
    val mfaVerifiedState: LiveData<OneTimeEvent<Unit>> = _mfaVerified

    private val _resendSent = MutableLiveData<OneTimeEvent<Unit>>()
    val resendSentState: LiveData<OneTimeEvent<Unit>> = _resendSent

    private val _registerCompleted = MutableLiveData<OneTimeEvent<Unit>>()
    val registerCompletedState: LiveData<OneTimeEvent<Unit>> = _registerCompleted

    private val _forgotPasswordSent = MutableLiveData<OneTimeEvent<Unit>>()
    val forgotPasswordSentState: LiveData<OneTimeEvent<Unit>> = _forgotPasswordSent

    /**
     * Filled only after registerUser succeeds, so it holds the form that the server accepted.
     */
    private val _registerForm = MutableLiveData<RegisterForm>()
    val registerFormState: LiveData<RegisterForm> = _registerForm

    // UI LiveData
    private val timerRestart = MutableLiveData(false)

    // Timer LiveData - restarts the countdown each time timerRestart flips
    val timer: LiveData<Int> = timerRestart.switchMap {
        // switchMap builds a fresh liveData block for each new timerRestart value and drops the
        // previous one, so a toggle starts a new countdown; the 130000 ms timeout keeps a running
        // block alive for 130 seconds after the last observer leaves before it is cancelled.
        liveData(timeoutInMs = 130000L) {
            // Collects the flow that timerUseCase returns for 120 and re-emits each value on
            // timer.
            timerUseCase(120).collect {
                emit(it) // forward time left
            }
        }
    }

    // Reusable launch block
    fun <T> loadUseCase(
        useCaseAction: suspend () -> RequestResult<T>,
        onSuccess: (T) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) {
        // Set synchronously before launch, so observers see loading at once; this assignment must
        // run on the main thread.
        _isLoading.value = true
        viewModelScope.launch {
            // Suspends until the use case finishes; its result is the only input to the branch
            // below.
            val result = useCaseAction()
            // Cleared before the callbacks, so a callback that starts another request raises the
            // flag again.
            _isLoading.value = false
            // Exhaustive over the two RequestResult cases: Success passes its data, Failure passes
            // its errorEntity.
            when (result) {
                is RequestResult.Success -> onSuccess(result.data)
                is RequestResult.Failure -> onError(result.errorEntity)
            }
        }
    }

    // ------------------ LOGIN --------------------
    fun loginUser(info: LoginForm) {
        // Stored before the request starts, so retryLogin can resend the same form even when this
        // attempt fails.
        this._loginForm = info
        loadUseCase(
            useCaseAction = { loginUseCase.login(info) },
            onSuccess = { userInfo ->
                _otpVerified.value = OneTimeEvent(
                    LoginUiEvent(
                        isSuccess = true,
                        userInfo = userInfo
                    )
                )
            },
            onError = { error ->
                _otpVerified.value = OneTimeEvent(LoginUiEvent(
                    isError = true,
                    errorMessage = error.message
                ))
            }
        )
    }

    fun retryLogin() {
        // Does nothing if loginUser has never been called.
        _loginForm?.let {
            loginUser(it)
        }
    }

    // ------------------ UI HELPERS ---------------
    fun restartTimer() {
        // Flips the flag, for example false to true, then true to false on the next call; each
        // change makes switchMap start a new countdown, and the let skips the flip only when the
        // value is null.
        timerRestart.value?.let { timerRestart.value = !it }
    }

    // ------------------ FORGET PASSWORD OTP ----------------
    fun forgetPasswordOtp(otpCode: String) {
        // A successful code check posts forgotPasswordSentState.
        loadUseCase(
            useCaseAction = { forgetPasswordOtpUseCase(otpCode) },
            onSuccess = { _forgotPasswordSent.value = OneTimeEvent(Unit) },
            onError = { _errorMessage.value = OneTimeEvent(it.message) }
        )
    }

    // ------------------ FORGET PASSWORD (PHONE) ----------------
    fun forgetPasswordPhoneNumber(phoneNumber: String) {
        // Success posts phoneNumberSentState.
        loadUseCase(
            useCaseAction = { forgetPasswordPhoneNumberUseCase(phoneNumber) },
            onSuccess = { _phoneNumberSent.value = OneTimeEvent(Unit) },
            onError = { _errorMessage.value = OneTimeEvent(it.message) }
        )
    }

    // ------------------ REGISTER --------------------
    fun registerUser(registerForm: RegisterForm) {
        // On success the form is saved before otpSent is posted, so an observer reacting to
        // otpSentState can already read registerFormState.
        loadUseCase(
            useCaseAction = { registerUserUseCase.register(registerForm) },
            onSuccess = {
                _registerForm.value = registerForm
                _otpSent.value = OneTimeEvent(Unit)
            },
            onError = { _errorMessage.value = OneTimeEvent(it.message) }
        )
    }

    // ------------------ RESEND REGISTER SMS ---------
    fun resendRegisterSms() {
        // Takes no arguments; success posts resendSentState.
        loadUseCase(
            useCaseAction = { resendRegisterSmsUseCase.resendVerification() },
            onSuccess = { _resendSent.value = OneTimeEvent(Unit) },
            onError = { _errorMessage.value = OneTimeEvent(it.message) }
        )
    }

    // ------------------ FORGET PASSWORD --------------
    fun sendChangedPassword(forgotPasswordForm: ForgotPasswordForm) {
        // Success posts passwordChangedState.
        loadUseCase(
            useCaseAction = { verifyForgetPasswordUseCase(forgotPasswordForm) },
            onSuccess = { _passwordChanged.value = OneTimeEvent(Unit) },
            onError = { _errorMessage.value = OneTimeEvent(it.message) }
        )
    }

    // ------------------ MFA VERIFY ------------------
    fun verifyMfa(mfaForm: MfaForm) {
        // Success posts mfaVerifiedState.
        loadUseCase(
            useCaseAction = { verifyMfaUseCase.submitMfaForm(mfaForm) },
            onSuccess = { _mfaVerified.value = OneTimeEvent(Unit) },
            onError = { _errorMessage.value = OneTimeEvent(it.message) }
        )
    }

    // ------------------ VERIFY OTP ------------------
    fun verifyOtpCode(otpCode: String) {
        // Uses the registration OTP use case; success posts registerCompletedState.
        loadUseCase(
            useCaseAction = { verifyOtpUseCase.verifyOtp(otpCode) },
            onSuccess = { _registerCompleted.value = OneTimeEvent(Unit) },
            onError = { _errorMessage.value = OneTimeEvent(it.message) }
        )
    }
}
