/*
 * Backs the toman withdrawal screen: it loads the withdraw configuration and the user's toman
 * balance into one state flow, which is shown to the UI as LiveData. Selecting a sheba card and
 * entering an amount each recompute the fee, the net amount and whether a transaction may be
 * submitted. submitWithdraw sends the request and routes the result either into the state or into
 * one-time message events. appPreferences must be assigned before the config fetch reaches its
 * allowance check. A cancellable countdown posts formatted remaining time separately.
 */
package com.cyvatro.rabex.ui.nav.wallet.toman.withdraw

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.auth.inject.LoginMethod
import app.factory.UserPreferences
import app.network.ErrorEntity
import app.network.RequestResult
import app.network.getDataOrDefault
import app.ui.lists.OneTimeEvent
import app.usecase.GetUserBalancesUseCase
import app.usecase.KycProcessUseCase
import app.usecase.UserShebaUseCase
import app.usecase.UserTokenUseCase
import app.withdraw.WithdrawTomanUiState
import com.cyvatro.rabex.data.model.TomanWithdrawRequest
import com.cyvatro.rabex.ui.model.CardNumber
import com.cyvatro.rabex.ui.model.TipsMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.AssetListUseCase
import wallet.TomanAssetConfigUseCase
import walletusecase.TomanWithdrawUseCase
import java.util.concurrent.TimeUnit

class TomanWithdrawViewModel(
    private val userShebaUseCase: UserShebaUseCase,
    private val userBalanceUseCase: GetUserBalancesUseCase,
    private val tomanAssetConfigUseCase: TomanAssetConfigUseCase,
    private val tomanWithdrawUseCase: TomanWithdrawUseCase,
    private val mfaDirectionUseCase: UserTokenUseCase,
    private val marketConfigUseCase: AssetListUseCase,
    private val kycControllerUseCase: KycProcessUseCase
) : ViewModel() {

    /**
     * Read only inside fetchWithdrawTomanConfig, where withdraw permission is computed and stored
     * as userAllowWithdraw.
     */
    lateinit var appPreferences: UserPreferences
    /**
     * The initial Unit value makes switchMap run the sheba query once when first observed; setting
     * a new value would rerun it.
     */
    private val shebaRefreshTrigger = MutableLiveData(Unit)

    /**
     * A value is emitted only for a successful, non-empty result, so a failure or an empty list
     * leaves observers with no new value.
     */
    val userShebaInfo: LiveData<List<CardNumber>> = shebaRefreshTrigger.switchMap {
        liveData {
            val result = userShebaUseCase.invoke()
            if (result is RequestResult.Success) {
                val data = result.data
                if (data.isNotEmpty()) {
                    emit(data)
                }
            }
        }
    }
    private val dismissEvent = MutableLiveData<OneTimeEvent<Unit>>()
    val dismiss: LiveData<OneTimeEvent<Unit>>
        get() = dismissEvent

    /**
     * Carries the server's message together with the login method read before the request was
     * sent.
     */
    private val submitResultData = MutableLiveData<OneTimeEvent<Pair<String, LoginMethod>>>()
    val submitResult: LiveData<OneTimeEvent<Pair<String, LoginMethod>>> = submitResultData

    /**
     * Most writes use update with copy, but the fetch methods sometimes replace the whole state,
     * discarding every other field.
     */
    private val uiState = MutableStateFlow(WithdrawTomanUiState())
    val uiStateLive = uiState.asLiveData()

    private val messageData = MutableLiveData<OneTimeEvent<String>>()
    val messageEvent: LiveData<OneTimeEvent<String>> = messageData

    private val depositTipsEvent = MutableLiveData<OneTimeEvent<TipsMessage>>()
    val depositTips: LiveData<OneTimeEvent<TipsMessage>>
        get() = depositTipsEvent

    /**
     * The two fetches run concurrently with no fixed completion order, so a whole-state
     * replacement in one can reset fields the other already set.
     */
    init {
        viewModelScope.launch {
            launch { fetchWithdrawTomanConfig() }
            launch { fetchUserBalance() }
        }
    }

    private val countdownTextData = MutableLiveData<String>()
    val countdownTextLive: LiveData<String> = countdownTextData

    fun submitWithdraw() {
        // Snapshot taken at call time; an empty string is sent when the selected card has no
        // value.
        val submitState = uiState.value
        val withdrawRequest = TomanWithdrawRequest(
            quantity = submitState.quantity.toString(),
            to = submitState.cardNumber.value ?: ""
        )
        // Read before the request so it can be paired with a service error message.
        val otpDirection = mfaDirectionUseCase.invoke()

        // Set before the coroutine starts and cleared after the call returns, whichever result
        // arrives.
        uiState.update {
            it.copy(transactionLoading = true)
        }
        viewModelScope.launch {
            val result = tomanWithdrawUseCase.invoke(withdrawRequest)
            uiState.update {
                it.copy(transactionLoading = false)
            }

            if (result is RequestResult.Success) {
                uiState.update {
                    it.copy(invoice = result.data, withdrawSuccess = true)
                }
            } else if (result is RequestResult.Failure) {
                // Service errors go to submitResult with the login method; every other error
                // becomes a plain text message.
                when (val errorMessage = result.errorEntity) {
                    is ErrorEntity.ServiceError -> submitResultData.setValue(
                        OneTimeEvent(Pair(errorMessage.message, otpDirection))
                    )

                    else -> messageData.setValue(
                        OneTimeEvent(errorMessage.message)
                    )
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the timer so it posts no ticks after the ViewModel is cleared.
        countDownTimer?.cancel()
    }

    private var countDownTimer: CountDownTimer? = null
    fun startCountdown(timeMillis: Long) {
        // Cancelling the earlier timer keeps only one countdown posting text.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(timeMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5
                // seconds, shown as 01:02:05.
                val hms = String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1)
                )
                // postValue is accepted from any thread, unlike setValue.
                countdownTextData.postValue(hms)
            }

            override fun onFinish() {
                // The literal "finished" replaces the time text once the countdown ends.
                countdownTextData.postValue("finished")
            }
        }.start()
    }

    fun selectCard(cardNumber: CardNumber) {
        // canTransaction reuses the amount-derived flags from the previous state, so the amount
        // itself is not rechecked here.
        val checkState = uiState.value
        uiState.update {
            it.copy(
                shebaIsSelected = true,
                cardNumber = cardNumber,
                canTransaction = checkState.withdrawTakenValue > 0 && !checkState.userBalanceError && !checkState.minWithdrawError
            )
        }
    }


    /**
     * Example: 10,000,000 gives a fee of 2,000 and a net amount of 9,998,000; 3,000 gives the
     * minimum fee of 1,000 and a net amount of 2,000.
     */
    fun updateWithdrawAmount(amount: Long) {
        val fee = calculateFee(amount)
        val netAmount = amount.toDouble() - fee
        val stateValue = uiState.value
        // The gross amount, not the net amount, is compared with the balance.
        val isAboveBalance = isAboveBalance(amount)
        uiState.update {
            it.copy(
                withdrawTakenValue = if (netAmount > 0) netAmount.toLong() else 0,
                canTransaction = netAmount > 0 && stateValue.shebaIsSelected && !isAboveBalance && amount >= stateValue.minWithdraw,
                userBalanceError = isAboveBalance,
                withdrawRate = fee.toInt().toString(),
                minWithdrawError = amount < stateValue.minWithdraw,
                quantity = amount
            )
        }
    }

    private fun isAboveBalance(quantity: Long): Boolean {
        return quantity > uiState.value.userBalance
    }

    /**
     * The fee is 0.02% clamped to 1,000–8,000; 50,000,000 gives 10,000, which is capped at 8,000.
     */
    private fun calculateFee(quantity: Long): Double {
        val percentage = quantity * 0.0002
        val minFee = 1000.0
        val maxFee = 8000.0

        return when {
            percentage > maxFee -> maxFee
            percentage < minFee -> minFee
            else -> percentage
        }
    }

    private suspend fun fetchUserBalance() {
        // Only the entry whose asset equals "TMN" is used; if none matches, userBalance keeps its
        // previous value.
        val tomanAsset = "TMN"
        when (val useCaseResult = userBalanceUseCase.invoke()) {
            is RequestResult.Failure -> {
                // Replaces the entire state, so any loaded configuration is lost and only the
                // error flag remains.
                uiState.value = WithdrawTomanUiState(isError = true)
            }

            is RequestResult.Success -> {
                useCaseResult.data.firstOrNull { it.asset == tomanAsset }?.let { userBalance ->
                    uiState.update {
                        it.copy(userBalance = userBalance.availableBalance.toLong())
                    }
                }
            }
        }
    }

    private suspend fun fetchWithdrawTomanConfig() {
        // Starts from a fresh state with only the loading flag set.
        uiState.value = WithdrawTomanUiState(isLoading = true)
        // A null KYC result ends the fetch with isLoading still true.
        val kycProcess = kycControllerUseCase.invoke() ?: return
        // When KYC blocks the withdrawal, loading finishes as a success with allowWithdraw false,
        // and the market and asset config requests are skipped.
        if (kycProcess.hasNormalError || !kycProcess.verifyAfterTomanAuth) {
            uiState.update {
                it.copy(
                    kycController = kycProcess,
                    allowWithdraw = false,
                    isSuccess = true,
                    isLoading = false
                )
            }
            return
        }
        val result = marketConfigUseCase.invoke()
        // Missing market data ends the fetch, leaving the loading state unchanged.
        val marketConfig = getDataOrDefault(result, null) ?: return
        // If no asset satisfies isToman, nothing after this point runs.
        marketConfig.assetList?.firstOrNull { tomanAsset ->
            tomanAsset.isToman()
        }?.let { tomanAsset ->
            val allowMarket = marketConfig.assetSetting?.assetWithdrawStatus ?: false
            uiState.update {
                it.copy(
                    marketTipsMessage = TipsMessage(
                        marketConfig.assetSetting?.assetWithdrawDesc ?: ""
                    ),
                    allowMarket = allowMarket
                )
            }
            val tomanConfigResult = tomanAssetConfigUseCase.invoke()
            if (tomanConfigResult is RequestResult.Success) {
                val config = tomanConfigResult.data
                // All five checks must pass, and a missing network item or asset network item
                // counts as false.
                val allowWitdraw = tomanAsset.withdrawStatus
                        && config.networkItem?.withdrawStatus == true
                        && config.networkItem?.assetNetworkItem?.withdrawStatus == true
                        && marketConfig.assetSetting?.assetWithdrawStatus == true
                        && appPreferences.isFiatWithdrawAllowed()
                uiState.update {
                    it.copy(
                        isSuccess = true,
                        isError = false,
                        transactionLoading = false,
                        allowWithdraw = allowWitdraw,
                        titleError = config.withdrawForbidTitle,
                        descriptionError = config.withdrawForbidDescription,
                        assetStatus = tomanAsset.withdrawStatus,
                        minWithdraw = config.minWithdraw,
                        isLoading = false,
                        networkItem = config.networkItem,
                        allowNetwork = config.networkItem?.withdrawStatus == true,
                        allowNetworkAsset = config.networkItem?.assetNetworkItem?.withdrawStatus == true,
                        userAllowWithdraw = appPreferences.isFiatWithdrawAllowed()
                    )
                }
                // The deposit tip is sent only when withdrawing is allowed and the asset network
                // item flags a special message.
                config.networkItem?.assetNetworkItem?.let { assetNetworkItem ->
                    if (assetNetworkItem.hasDepositSpecialTips && allowWitdraw) {
                        depositTipsEvent.setValue(
                            OneTimeEvent(assetNetworkItem.depositSpecialMessage)
                        )
                    }
                }
            } else if (tomanConfigResult is RequestResult.Failure) {
                // A config failure replaces the whole state with an error-only state, clearing the
                // market fields set just above.
                uiState.value = WithdrawTomanUiState(isError = true)
            }
        }
    }

    /**
     * Repeats the concurrent pair of fetches that init starts.
     */
    fun retry() {
        viewModelScope.launch {
            launch { fetchWithdrawTomanConfig() }
            launch { fetchUserBalance() }
        }
    }

    /**
     * Each call posts a new event object, so a repeated dismiss is still delivered.
     */
    fun emitDismiss() {
        dismissEvent.setValue(OneTimeEvent(Unit))
    }

    companion object
}
