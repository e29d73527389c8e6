/*
 * Gives the main screen its session, profile and connection-error streams, and resets the token
 * once per instance when it is created.
 */
package com.cyvatro.rabex.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.cyvatro.rabex.ui.model.UserAccessError
import app.domain.NetworkErrorConnectionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.usecase.ProfileFlowProvider
import app.usecase.ResetTokenUseCase
import app.usecase.SessionFlowProvider

class MainViewModel(
    private val resetTokenUseCase: ResetTokenUseCase,
    errorConnectionUseCase: NetworkErrorConnectionUseCase,
    logoutUseCase: SessionFlowProvider,
    reOpenAppUseCase: ProfileFlowProvider,
    private val appScope: CoroutineScope,
) : ViewModel() {
    val logoutState = logoutUseCase.sessionFlow()
    val reOpenAppState = reOpenAppUseCase.profileFlow()

    /**
     * Collected in appScope's coroutine context, not viewModelScope, while the LiveData has active
     * observers.
     */
    val errorConnection: LiveData<UserAccessError> = errorConnectionUseCase()
        .asLiveData(context = appScope.coroutineContext)

    init {
        // Cancelled along with viewModelScope if the view model is cleared before the reset
        // finishes.
        viewModelScope.launch {
            resetTokenUseCase.invoke()
        }
    }

}
