/*
 * Loads the user's bank cards and sheba numbers together and exposes them as one UserBankUiState
 * in a StateFlow. Failure messages are sent separately as one-time events through LiveData. The
 * load starts from init and can be rerun by calling fetchUserCardsBank, which first replaces the
 * whole state with a loading state.
 */
package com.cyvatro.rabex.ui.nav.profile.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bank.UserBankUiState
import app.ui.lists.OneTimeEvent
import app.usecase.UserBankCardsUseCase
import app.usecase.UserShebaUseCase
import app.network.RequestResult as NetworkResult
import app.network.isSucceeded
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileBankViewModel @Inject constructor(
    private val userShebaUseCase: UserShebaUseCase,
    private val userBankCardsUseCase: UserBankCardsUseCase
) : ViewModel() {

    private val _state = MutableStateFlow(UserBankUiState())
    private val _error = MutableLiveData<OneTimeEvent<String>>()

    val state: StateFlow<UserBankUiState> get() = _state
    val error: LiveData<OneTimeEvent<String>> get() = _error

    init {
        fetchUserCardsBank()
    }

    fun fetchUserCardsBank() {
        // Replacing the state rather than copying it drops any lists from an earlier load until
        // this one succeeds.
        _state.value = UserBankUiState(isLoading = true)
        viewModelScope.launch {
            // Cards and sheba numbers are requested in parallel
            val cardBankResultDeferred = async { userBankCardsUseCase.invoke() }
            val shebaResultDeferred = async { userShebaUseCase.invoke() }
            try {
                // The card result is checked first, so when both calls fail only the cards'
                // message is reported.
                val cardBankResult = cardBankResultDeferred.await()
                val shebaResult = shebaResultDeferred.await()
                if (cardBankResult.isSucceeded.not()) {
                    // The cast relies on every result that is not succeeded being a Failure. Any
                    // other type would throw ClassCastException, which the catch below turns into
                    // the error state.
                    _error.value = OneTimeEvent((cardBankResult as NetworkResult.Failure).errorEntity.message)
                    _state.value = UserBankUiState(isError = true)
                    return@launch
                }
                if (shebaResult.isSucceeded.not()) {
                    _error.value = OneTimeEvent((shebaResult as NetworkResult.Failure).errorEntity.message)
                    _state.value = UserBankUiState(isError = true)
                    return@launch
                }

                val cardList = (cardBankResult as NetworkResult.Success).data
                val shebaList = (shebaResult as NetworkResult.Success).data

                // Copies the loading state, so only the listed fields change and any other fields
                // keep their defaults.
                _state.update {
                    it.copy(
                        isError = false,
                        isLoading = false,
                        isSuccess = true,
                        cardList = cardList,
                        shebaList = shebaList
                    )
                }


            } catch (e: Exception) {
                // Exceptions from either call or from the casts end up here. Unlike the failure
                // branches, no error message is posted, and the copy keeps whatever lists the
                // state already holds.
                _state.update { it.copy(isError = true, isLoading = false, isSuccess = false) }
            }
        }
    }
}
