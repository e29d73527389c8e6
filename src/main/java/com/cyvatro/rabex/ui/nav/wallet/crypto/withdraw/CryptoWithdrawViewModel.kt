/*
 * Backs a crypto withdrawal screen. loadAssetNetworks loads asset, balance, network-config and KYC
 * data into a single WithdrawCryptoUiState flow. The amount, address, tag and network handlers
 * then revalidate that state and recompute allowTransaction. initWithdraw submits a request built
 * from that state and reports the result through one-shot LiveData events. The raw network config
 * cached by loadAssetNetworks must be present before onNetworkSelected can do anything, and a
 * separate CountDownTimer feeds a formatted countdown string to timerText.
 */
package com.cyvatro.rabex.ui.nav.wallet.crypto.withdraw

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.inject.LoginMethod
import com.cyvatro.rabex.data.model.CryptoWithdrawRequest
import com.cyvatro.rabex.data.model.CryptoWithdrawResponse
import com.cyvatro.rabex.data.model.WalletTransactionConfigResponse
import com.cyvatro.rabex.ui.model.NetworkItem
import com.cyvatro.rabex.ui.model.TipsMessage
import app.common.toPlainStringSafe
import app.ui.lists.OneTimeEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.network.ErrorEntity
import app.network.RequestResult
import app.network.isSucceeded
import app.factory.UserPreferences
import app.wallet.withdraw.WithdrawCryptoUiState
import app.usecase.GetUserBalancesUseCase
import app.usecase.KycProcessUseCase
import app.usecase.UserTokenUseCase
import usecase.AssetListUseCase
import usecase.CryptoAssetConfigUseCase
import wallet.CryptoWithdrawUseCase
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern

class CryptoWithdrawViewModel(
    private val cryptoAssetConfigUseCase: CryptoAssetConfigUseCase,
    private val mfaDirectionUseCase: UserTokenUseCase,
    private val userBalanceUseCase: GetUserBalancesUseCase,
    private val cryptoWithdrawUseCase: CryptoWithdrawUseCase,
    private val assetListUseCase: AssetListUseCase,
    private val kycControllerUseCase: KycProcessUseCase,

    ) : ViewModel() {

    /**
     * Must be assigned before loadAssetNetworks reaches its success path, because that path reads
     * isCryptoWithdrawAllowed; reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var appPreferences: UserPreferences

    /**
     * Holds the single screen state; every handler below writes it with copy so that fields they
     * do not touch are kept.
     */
    private val _uiState = MutableStateFlow(
        WithdrawCryptoUiState()
    )

    val uiState = _uiState.asStateFlow()

    /**
     * Raw config from the last successful loadAssetNetworks; onNetworkSelected looks networks up
     * here by id and does nothing while it is null.
     */
    private var walletTransactionConfig: WalletTransactionConfigResponse? = null

    /**
     * Emitted only for ErrorEntity.ServiceError withdrawal failures, pairing the error text with
     * the login method read when initWithdraw started.
     */
    private val _balanceError = MutableLiveData<OneTimeEvent<Pair<String, LoginMethod>>>()
    val balanceError: LiveData<OneTimeEvent<Pair<String, LoginMethod>>> = _balanceError

    private val _message = MutableLiveData<OneTimeEvent<String>>()
    val message: LiveData<OneTimeEvent<String>> get() = _message

    private val _success = MutableLiveData<OneTimeEvent<Unit>>()
    val success: LiveData<OneTimeEvent<Unit>> = _success

    private val _withdrawResponse = MutableLiveData<OneTimeEvent<CryptoWithdrawResponse>>()
    val withdrawResponse: LiveData<OneTimeEvent<CryptoWithdrawResponse>>
        get() = _withdrawResponse

    private val _tipsMessage = MutableLiveData<OneTimeEvent<TipsMessage>>()
    val tipsMessage: LiveData<OneTimeEvent<TipsMessage>> = _tipsMessage

    private val _networkItem = MutableLiveData<OneTimeEvent<NetworkItem>>()
    val networkItem: LiveData<OneTimeEvent<NetworkItem>> get() = _networkItem

    private val _memoError = MutableLiveData<OneTimeEvent<Unit>>()
    val memoError: LiveData<OneTimeEvent<Unit>> get() = _memoError

    /**
     * Plain LiveData rather than an event, so an observer that reattaches receives the latest
     * countdown text again.
     */
    private val _timerText = MutableLiveData<String>()
    val timerText: LiveData<String> get() = _timerText

    private var countDownTimer: CountDownTimer? = null

    companion object

    /**
     * The state and login method are read once, outside the coroutine, so the request uses that
     * snapshot even if the user edits fields while it is in flight; nothing happens unless
     * allowTransaction is already true.
     */
    fun initWithdraw() {
        val currentState = _uiState.value
        val loginMethod: LoginMethod = mfaDirectionUseCase.invoke()

        if (currentState.allowTransaction) {
            _uiState.update { it.copy(withdrawLoading = true) }
            viewModelScope.launch {
                // With no selected network, the network field is sent as an empty string.
                val networkSymbol = currentState.selectedNetwork?.symbol ?: ""
                val withdrawRequest = CryptoWithdrawRequest(
                    asset = currentState.assetSymbol,
                    network = networkSymbol,
                    toAddress = currentState.targetAddress,
                    toMemo = currentState.tag,
                    quantity = currentState.userWithdrawValue
                )

                val withdrawResultFlow = cryptoWithdrawUseCase.invoke(withdrawRequest)
                // Loading is cleared before the result is inspected, so both success and failure
                // end with the spinner off.
                _uiState.update { it.copy(withdrawLoading = false) }

                when (withdrawResultFlow) {
                    is RequestResult.Success -> {
                        _withdrawResponse.value = OneTimeEvent(withdrawResultFlow.data)
                    }

                    is RequestResult.Failure -> {
                        val errorEntity = withdrawResultFlow.errorEntity
                        if (errorEntity is ErrorEntity.ServiceError) {
                            _balanceError.value =
                                OneTimeEvent(Pair(errorEntity.message, loginMethod))
                        } else {
                            _message.value = OneTimeEvent(errorEntity.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * The whole state is replaced, not copied, so any previous selection, address, tag and amount
     * are dropped while the new asset loads.
     */
    fun loadAssetNetworks(assetSymbol: String, assetFaName: String) {
        _uiState.value = WithdrawCryptoUiState(isLoading = true)

        viewModelScope.launch {
            // The four calls run one after another inside the coroutine, and all of them finish
            // before any result is checked.
            val assetList = assetListUseCase.invoke()
            val cryptoAssetConfig = cryptoAssetConfigUseCase.invoke(assetSymbol)
            val userBalanceList = userBalanceUseCase.invoke()
            val kycController = kycControllerUseCase.invoke()

            _uiState.update { it.copy(isLoading = false) }

            // With no KYC data, loading ends as a success but every other field keeps its default,
            // so no networks or balance are shown.
            if (kycController == null) {
                _uiState.update { it.copy(isLoading = false, isSuccess = true) }
                return@launch
            }

            // A KYC pro error, or a missing verification after crypto auth, blocks withdrawal and
            // stores the KYC data for the screen, even if the other three calls succeeded.
            if (kycController.hasProError || !kycController.verifyAfterCryptoAuth) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        isSuccess = true,
                        allowWithdraw = false,
                        kycController = kycController
                    )
                }
                return@launch
            }

            if (!isSucceeded(cryptoAssetConfig) || !isSucceeded(userBalanceList) || !isSucceeded(
                    assetList
                )
            ) {
                // Only config and balance failures supply a message; when only the asset list
                // failed, the emitted message text is empty.
                val errorMessage = when {
                    cryptoAssetConfig is RequestResult.Failure -> cryptoAssetConfig.errorEntity.message
                    userBalanceList is RequestResult.Failure -> userBalanceList.errorEntity.message
                    else -> ""
                }
                _message.value = OneTimeEvent(errorMessage)
                _uiState.update { it.copy(isLoading = false, isError = true, isSuccess = false) }
                return@launch
            }

            // All calls successful, unwrap results
            walletTransactionConfig = (cryptoAssetConfig as RequestResult.Success).data
            val userAssetList = (assetList as RequestResult.Success).data
            val userBalances = (userBalanceList as RequestResult.Success).data

            // Symbols are compared case-insensitively, so "usdt" and "USDT" match; a missing
            // balance later falls back to 0.0 and "0.0".
            val balance = userBalances.firstOrNull {
                it.asset.lowercase() == assetSymbol.lowercase()
            }

            val currentAsset = userAssetList.assetList.firstOrNull {
                it.symbol.lowercase() == assetSymbol.lowercase()
            }

            // Numeric network fields that are stored as strings and fail to parse become 0 or 0.0;
            // a network whose maxWithdraw does not parse therefore never allows a transaction.
            // allowWithdraw needs the asset's own withdraw flag, the global asset setting and the
            // user preference all to be true.
            _uiState.update { state ->
                state.copy(
                    assetFaName = assetFaName,
                    isSuccess = true,
                    availableBalance = balance?.availableBalance ?: 0.0,
                    assetSymbol = assetSymbol,
                    assetNetworks = walletTransactionConfig?.assetNetworks?.map { networkData ->
                        NetworkItem(
                            id = networkData.id,
                            faName = networkData.tokenStdInfo.nameFa,
                            enName = networkData.tokenStdInfo.nameEn,
                            symbol = networkData.tokenStdInfo.symbol,
                            walletRegex = networkData.tokenStdInfo.walletRegex,
                            memoRegex = networkData.tokenStdInfo.memoRegex,
                            isMemo = networkData.tokenStdInfo.memo,
                            memo = networkData.memo,
                            depositTips = networkData.tokenStdInfo.depositTips,
                            withdrawTips = networkData.tokenStdInfo.withdrawTips,
                            depositDesc = networkData.tokenStdInfo.depositDesc,
                            withdrawDesc = networkData.tokenStdInfo.withdrawDesc,
                            withdrawPrecision = networkData.withdrawPrecision.toIntOrNull() ?: 0,
                            withdrawFee = networkData.withdrawFee.toDoubleOrNull() ?: 0.0,
                            minWithdraw = networkData.minWithdraw.toDoubleOrNull() ?: 0.0,
                            maxWithdraw = networkData.maxWithdraw.toDoubleOrNull() ?: 0.0,
                            withdrawStatus = networkData.tokenStdInfo.withdrawStatus,
                            depositStatus = networkData.tokenStdInfo.depositStatus,
                            assetNetworkItem = networkData.getAssetNetworkItem(),
                            tokenStandard = networkData.tokenStandard,
                        )
                    } ?: listOf(),
                    allowWithdraw = currentAsset?.withdrawStatus == true
                            && userAssetList.assetSetting.assetWithdrawStatus
                            && appPreferences.isCryptoWithdrawAllowed(),
                    userAllowWithdrawCrypto = appPreferences.isCryptoWithdrawAllowed(),
                    assetErrorMessage = currentAsset?.withdrawMessage ?: TipsMessage(""),
                    availableBalancePlainText = balance?.plainTextBalance ?: "0.0",
                    assetError = currentAsset?.withdrawStatus == false,
                    allowMarket = userAssetList.assetSetting.assetWithdrawStatus,
                    marketTipsMessage = TipsMessage(userAssetList.assetSetting.assetWithdrawDesc),
                )
            }
        }
    }

    /**
     * Emits success only when the current state allows the transaction; otherwise no event is
     * sent.
     */
    fun checkAllowTransaction() {
        if (_uiState.value.allowTransaction)
            _success.value = OneTimeEvent(Unit)
    }

    /**
     * Any running timer is cancelled first, so repeated calls never leave two timers posting to
     * timerText.
     */
    fun startTimer(totalTimeInMillis: Long) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(totalTimeInMillis, 1000) { // ticks every second

            override fun onTick(millisUntilFinished: Long) {
                // Example: 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5
                // seconds, shown as "01:02:05".
                val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) %
                        TimeUnit.HOURS.toMinutes(1)
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) %
                        TimeUnit.MINUTES.toSeconds(1)

                // postValue is used, so the text is delivered on the main thread whatever thread
                // the tick runs on.
                _timerText.postValue(String.format("%02d:%02d:%02d", hours, minutes, seconds))
            }

            override fun onFinish() {
                _timerText.postValue("finished")
            }
        }
        countDownTimer?.start()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the timer so that it does not keep posting after the ViewModel is gone.
        countDownTimer?.cancel()
    }

    /**
     * Every other handler ends by calling this method, so allowTransaction is always recomputed
     * here from the amount, limits, balance and the stored tag and address errors.
     */
    fun onTakenValueChanged(input: String) {
        val fee: Double =
            _uiState.value.selectedNetwork?.withdrawFee ?: 0.0
        val available: Double = _uiState.value.availableBalance
        val min: Double = _uiState.value.selectedNetwork?.minWithdraw ?: 0.0
        // With no selected network, min and max are both 0.0, so valueDouble < max fails and
        // allowTransaction stays false.
        val max: Double = _uiState.value.selectedNetwork?.maxWithdraw ?: 0.0
        val errorTag: Boolean = _uiState.value.tagError
        val errorAddress: Boolean = _uiState.value.addressError

        // Thousands separators are stripped and empty input is treated as zero. Example: "1,250.5"
        // becomes 1250.5; input that still fails to parse, such as "abc", leaves the state
        // untouched.
        val filteredInput = input.replace(",", "")
        val initQty = if (filteredInput.isEmpty()) "0.0" else filteredInput

        val valueDouble: Double? = initQty.toDoubleOrNull()

        if (valueDouble != null) {
            // Example: amount 1250.5 with fee 0.5 gives 1250.0 received; an amount below the fee
            // shows "0.0" instead of a negative value.
            val taken = valueDouble - fee

            val allowTransaction: Boolean =
                valueDouble <= available && valueDouble < max && valueDouble >= min && !errorTag && !errorAddress

            _uiState.update { currentState ->
                currentState.copy(
                    userWithdrawValue = valueDouble.toString(),
                    userBalanceError = valueDouble > available,
                    minWithdrawError = valueDouble < min,
                    maxWithdrawError = valueDouble > max,
                    allowTransaction = allowTransaction,
                    finalWithdrawValue = if (taken < 0.0) "0.0" else taken.toPlainStringSafe(),
                    takenValueInput = input
                )
            }
        }
    }

    /**
     * Matches the chosen item against the cached config by case-insensitive id; an unknown id
     * changes nothing.
     */
    fun onNetworkSelected(networkItem: NetworkItem) {
        walletTransactionConfig?.let { config ->
            val selectedNetwork = config.assetNetworks.find { it.id.lowercase() == networkItem.id.lowercase() }
            selectedNetwork?.let { selectedItem ->
                if (selectedItem.withdrawSpecialTips.isNotEmpty()) {
                    // The special-tips warning is raised whenever the network has special tips,
                    // before the state changes.
                    _tipsMessage.value = OneTimeEvent(selectedItem.getAssetNetworkItem().withdrawSpecialMessage)
                }
                if (networkItem.isMemo) {
                    _networkItem.value = OneTimeEvent(networkItem)
                }

                // Switching network clears the address and marks it invalid, so no transaction is
                // allowed until a new address passes validation; tagError starts true when the
                // network's memo is not empty.
                _uiState.update {
                    it.copy(
                        selectedNetwork = networkItem,
                        targetAddress = "",
                        hasTag = networkItem.isMemo,
                        tagError = selectedItem.memo.isNotEmpty(),
                        allowTransaction = false,
                        addressError = true
                    )
                }
                // Re-checks the last typed amount against the new network's fee and limits.
                onTakenValueChanged(uiState.value.takenValueInput)
            }
        }
    }

    fun onTagChanged(tag: String) {
        // The tag result is stored first, then the amount check runs so that allowTransaction
        // reflects the current limits and the new tag result.
        val tagPattern = _uiState.value.selectedNetwork?.memoRegex ?: ""
        val expression: String = tagPattern
        // The pattern is compiled on every keystroke; find() accepts a match anywhere in the tag
        // unless the network's regex is anchored.
        val pattern: Pattern = Pattern.compile(expression)
        val matcher: Matcher = pattern.matcher(tag)
        val foundError: Boolean = !matcher.find()

        if (foundError) {
            // The memo error event fires on every failing input, not only on the first failure.
            _memoError.value = OneTimeEvent(Unit)
        }

        _uiState.update {
            it.copy(
                tag = tag,
                tagError = foundError,
                allowTransaction = it.allowTransaction && !foundError
            )
        }
        // This call rebuilds allowTransaction from the stored errors, replacing the value set just
        // above whenever the amount parses.
        onTakenValueChanged(_uiState.value.userWithdrawValue)
    }

    fun onAddressChanged(address: String) {
        // This follows the same order as onTagChanged: the address result is stored first, then
        // the amount is checked.
        val addressPattern = _uiState.value.selectedNetwork?.walletRegex ?: ""
        val expression: String = addressPattern
        // Uses the selected network's wallet regex with find(), so, as with the tag, an unanchored
        // pattern can match part of the address.
        val pattern: Pattern = Pattern.compile(expression)
        val matcher: Matcher = pattern.matcher(address)
        val foundError: Boolean = !matcher.find()

        _uiState.update {
            it.copy(
                targetAddress = address,
                addressError = foundError,
                allowTransaction = it.allowTransaction && !foundError
            )
        }
        // Re-runs the amount check so that allowTransaction now also reflects the new address
        // result.
        onTakenValueChanged(_uiState.value.userWithdrawValue)
    }
}
