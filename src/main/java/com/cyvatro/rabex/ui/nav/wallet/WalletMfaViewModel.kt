/*
 * Runs a two-minute countdown and submits an MFA form for a wallet screen. Loading and success
 * flags go out through an AmountState flow, and failures go out as one-shot string events. The
 * timer starts as soon as the model is built. sendMfa sets isLoading before it launches the submit
 * and clears it before checking the result, while callUserMfa only reports failures.
 */
package com.cyvatro.rabex.ui.nav.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.TimerUseCase
import app.model.transaction.AmountState
import app.network.RequestResult
import app.ui.lists.OneTimeEvent
import app.usecase.ActivateServiceUseCase
import app.usecase.SubmitMfaFormUseCase
import com.cyvatro.rabex.data.model.MfaForm
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WalletMfaViewModel(
    private val callMfaUseCase: ActivateServiceUseCase,
    private val mfaUseCase: SubmitMfaFormUseCase,
    private val timerUseCase: TimerUseCase,
) : ViewModel() {

    private val mutableState = MutableStateFlow(AmountState())
    val state = mutableState.asStateFlow()

    private val mutableError = MutableLiveData<OneTimeEvent<String>>()
    val error: LiveData<OneTimeEvent<String>> = mutableError

    /**
     * Starts at 120, so observers see a full count before the first value from the timer use case
     * arrives.
     */
    private val mutableTimer = MutableStateFlow(120)
    val timer = mutableTimer.asStateFlow()

    init {
        startTimer()
    }


    fun sendMfa(
        mfaForm:MfaForm,
    ) {
        mutableState.update {
            it.copy(
                isLoading = true
            )
        }
        viewModelScope.launch {
            val result = mfaUseCase.submitMfaForm(mfaForm)
            // Loading is cleared before the branch, so neither outcome leaves it set.
            mutableState.update {
                it.copy(
                    isLoading = false
                )
            }
            when (result) {
                is RequestResult.Success -> {
                    mutableState.update {
                        it.copy(
                            isSuccess = true
                        )
                    }
                }

                is RequestResult.Failure -> {
                    mutableError.value = OneTimeEvent(result.errorEntity.message)
                }
            }
        }
    }

    fun callUserMfa(serviceId: String) {
        viewModelScope.launch {
            val result = callMfaUseCase.invoke(serviceId)
            // A success result leaves state unchanged; only failures surface, through the same
            // error channel that sendMfa uses.
            when (result) {
                is RequestResult.Success -> {

                }
                is RequestResult.Failure -> {
                    mutableError.value = OneTimeEvent(result.errorEntity.message)
                }
            }
        }
    }

    fun startTimer() {
        // Each call launches its own collector in viewModelScope, so it is cancelled when the
        // model is cleared.
        viewModelScope.launch {
            timerUseCase.invoke(120).collect {
                mutableTimer.value = it
            }
        }
    }
}
