/*
 * Runs the add and update requests for a user's bank card and sheba number, and keeps the live
 * state of the card-entry field. Each submit method launches its use case in viewModelScope and
 * maps the RequestResult to a one-time event: success goes to cardResult or shebaResult, and a
 * failure message goes to errorMessage. errorMessage is shared by all four requests, so an event
 * alone does not say which one failed. onCardNumberChanged rebuilds cardStateFlow on each edit,
 * showing the bank logo found from the first six digits.
 */
package com.cyvatro.rabex.ui.nav.profile.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bank.AddCardUiState
import app.network.RequestResult
import app.ui.lists.OneTimeEvent
import app.usecase.AddBankCardUseCase
import app.usecase.AddShebaUseCase
import app.usecase.UpdateCardUseCase
import app.usecase.UpdateShebaUseCase
import com.cyvatro.rabex.ui.model.CardNumber
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import recognizer.RecognizeBankUseCase

class UserBankViewModel(
    private val addCardBankUseCase: AddBankCardUseCase,
    private val addShebaUseCase: AddShebaUseCase,
    private val updateCardUseCase: UpdateCardUseCase,
    private val updateShebaUseCase: UpdateShebaUseCase,
    private val recognizeBankUseCase: RecognizeBankUseCase,
) : ViewModel() {

    /**
     * Card add and card update both post here with no payload, so an observer cannot tell the two
     * apart.
     */
    private val mutableCardResult = MutableLiveData<OneTimeEvent<Unit>>()
    val cardResult: LiveData<OneTimeEvent<Unit>> get() = mutableCardResult

    private val mutableShebaResult = MutableLiveData<OneTimeEvent<Unit>>()
    val shebaResult: LiveData<OneTimeEvent<Unit>> get() = mutableShebaResult

    /**
     * The message is passed through as-is from errorEntity and may be null.
     */
    private val mutableErrorMessage = MutableLiveData<OneTimeEvent<String?>>()
    val errorMessage: LiveData<OneTimeEvent<String?>> get() = mutableErrorMessage

    private val cardState = MutableStateFlow(AddCardUiState())
    val cardStateFlow = cardState.asStateFlow()

    fun addSheba(sheba: String) {
        // Input under 24 characters is dropped without any error event. For example, "IR" followed
        // by 24 digits (26 characters) passes and is sent as the 24 digits, and 24 bare digits
        // pass unchanged.
        if (sheba.length < 24)
            return
        // The prefix check ignores case, so "IR…" and "ir…" both lose their first two characters.
        val regex = sheba.lowercase().take(2) == "ir"
        val shebaNumber =
            if (regex)
                sheba.drop(2)
            else
                sheba
        // viewModelScope runs on the main dispatcher, so the LiveData can be set through .value
        // directly.
        viewModelScope.launch {
            when (val response = addShebaUseCase(shebaNumber)) {
                is RequestResult.Success -> {
                    mutableShebaResult.value = OneTimeEvent(Unit)
                }
                is RequestResult.Failure -> {
                    mutableErrorMessage.value = OneTimeEvent(response.errorEntity.message)
                }
            }
        }
    }

    fun onCardNumberChanged(cardNumber: String) {
        val currentState = cardState.value
        when {
            cardNumber.length < 6 -> {
                // Too short to identify the bank: clear the bank data
                while (true) {
                    val s = cardState.value
                    if (cardState.compareAndSet(
                            s,
                            s.copy(
                                cardNumber = cardNumber,
                                imageBankUrl = "",
                                shouldShowBankImage = false,
                                isEnable = false,
                                visibleHint = cardNumber.isEmpty()
                            )
                        )
                    )
                        break
                }
                return
            }
            cardNumber.length >= 6 -> {
                // The bank is looked up from the first six digits of the card
                val imageUrl = currentState.imageBankUrl
                    .takeIf { currentState.cardNumber.take(6) == cardNumber.take(6) }
                    .orEmpty()
                    .ifEmpty {
                    // A non-numeric prefix is passed as 0, and a null result becomes "", which
                    // hides the logo.
                    recognizeBankUseCase(cardNumber.substring(0, 6).toIntOrNull() ?: 0)?.url ?: ""
                }
                // isEnable is true only at exactly 16 characters, so a 17th character disables it
                // again.
                while (true) {
                    val s = cardState.value
                    if (cardState.compareAndSet(
                            s,
                            s.copy(
                                cardNumber = cardNumber,
                                imageBankUrl = imageUrl,
                                shouldShowBankImage = imageUrl.isNotEmpty(),
                                isEnable = cardNumber.length == 16,
                                visibleHint = false
                            )
                        )
                    )
                        break
                }
            }
        }
    }

    fun updateSheba(cardNumber: CardNumber) {
        // A null value is treated as empty and fails the length check below.
        var value = cardNumber.value.orEmpty()
        if (value.length < 24)
            return
        val regex = value.lowercase().take(2) == "ir"
        if (regex)
            value = value.drop(2)
        viewModelScope.launch {
            // copy replaces only value and keeps the other fields of the given CardNumber.
            when (val response = updateShebaUseCase(cardNumber.copy(value = value))) {
                is RequestResult.Success -> {
                    mutableShebaResult.value = OneTimeEvent(Unit)
                }
                is RequestResult.Failure -> {
                    mutableErrorMessage.value = OneTimeEvent(response.errorEntity.message)
                }
            }
        }
    }

    /**
     * No length or format check is done here; the string goes to the use case as given.
     */
    fun addCardBank(cardNumber: String) {
        viewModelScope.launch {
            when (val response = addCardBankUseCase(cardNumber)) {
                is RequestResult.Success -> {
                    mutableCardResult.value = OneTimeEvent(Unit)
                }
                is RequestResult.Failure -> {
                    mutableErrorMessage.value = OneTimeEvent(response.errorEntity.message)
                }
            }
        }
    }

    /**
     * On success this posts to cardResult, the same as addCardBank.
     */
    fun updateCard(cardNumber: CardNumber) {
        viewModelScope.launch {
            when (val response = updateCardUseCase(cardNumber)) {
                is RequestResult.Success -> {
                    mutableCardResult.value = OneTimeEvent(Unit)
                }
                is RequestResult.Failure -> {
                    mutableErrorMessage.value = OneTimeEvent(response.errorEntity.message)
                }
            }
        }
    }
}
