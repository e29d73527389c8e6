/*
 * Wraps the logout and timer use cases as cold string flows, so nothing runs until a caller
 * collects the returned flow. Each call builds a new flow.
 */
package com.cyvatro.rabex.ui.home.pincode

import androidx.lifecycle.ViewModel
import app.network.RequestResult as NetworkResult
import app.network.isSucceeded
import app.domain.TimerUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.usecase.LogoutProfileUseCase

class PinCodeViewModel(
    private val logoutProfileUseCase: LogoutProfileUseCase,
    private val timerUseCase: TimerUseCase
) : ViewModel() {

    suspend fun logOut() : Flow<String> = flow{
       val result = logoutProfileUseCase.logout()
        if (result.isSucceeded) {
            // An empty string marks success, so collectors can tell it apart from the error
            // message emitted below.
            emit("")
        } else {
           // Any result that did not succeed is read as a Failure to reach its error message.
           emit((result as NetworkResult.Failure).errorEntity.message)
        }
    }

    suspend fun startTimer(seconds:Int) : Flow<String> = flow{
        // TimerFlowCollector turns each second count into an "mm:ss" string, or "finish" at zero,
        // and emits it into this flow.
        timerUseCase(seconds).collect(TimerFlowCollector(this))
    }
}
