/*
 * Drives the Toman deposit screen by combining KYC status, the market asset list and the Toman
 * asset configuration into one DepositTomanUiState flow, plus LiveData streams for deposit
 * results, errors, tips, saved cards and bank accounts. Construction starts fetchTomanConfig,
 * which fills the deposit limits and allow flags. validateAmount then checks typed amounts against
 * those limits, and submitDeposit sends the request. submitDeposit refuses to run when the stored
 * KYC controller reports hasNormalError. appPreferences must be assigned before the config
 * coroutine reads it.
 */
package com.cyvatro.rabex.ui.nav.wallet.toman.deposite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.cyvatro.rabex.data.model.TomanDepositResponse
import com.cyvatro.rabex.data.model.banks.BankAccount
import com.cyvatro.rabex.ui.model.CardNumber
import com.cyvatro.rabex.ui.model.TipsMessage
import deposit.toman.DepositTomanUiState
import app.ui.lists.OneTimeEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.network.RequestResult
import app.network.getDataOrDefault
import app.factory.UserPreferences as AppPreferences
import app.usecase.KycProcessUseCase
import app.usecase.UserBankCardsUseCase
import usecase.AssetListUseCase
import wallet.GetPaymentListUseCase
import wallet.TomanAssetConfigUseCase
import wallet.TomanDepositRequestUseCase

class TomanDepositViewModel(
    private val userCardsUseCase: UserBankCardsUseCase,
    private val tomanAssetConfigUseCase: TomanAssetConfigUseCase,
    private val tomanDepositRequestUseCase: TomanDepositRequestUseCase,
    private val paymentListUseCase: GetPaymentListUseCase,
    private val marketConfigUseCase: AssetListUseCase,
    private val kycControllerUseCase: KycProcessUseCase,
) : ViewModel() {

    private val depositState = MutableLiveData<OneTimeEvent<TomanDepositResponse>>()
    private val deposit: LiveData<OneTimeEvent<TomanDepositResponse>> = depositState

    private val errorMessageState = MutableLiveData<OneTimeEvent<String>>()
    private val errorMessage: LiveData<OneTimeEvent<String>> = errorMessageState

    private val uiState = MutableStateFlow(DepositTomanUiState())
    private val uiStateFlow: StateFlow<DepositTomanUiState> = uiState.asStateFlow()

    private val submitDone = MutableLiveData<OneTimeEvent<Unit>>()

    private val tipsMessage = MutableLiveData<OneTimeEvent<TipsMessage>>()

    private val bankAccounts = MutableLiveData<List<BankAccount>?>()
    private val bankAccountsLive: LiveData<List<BankAccount>?> = bankAccounts

    /**
     * Built with the liveData builder, so the user-cards request runs once an observer becomes
     * active. Nothing is emitted on failure or on an empty list, so observers keep the empty
     * state.
     */
    private val cardNumbers = liveData {
        val result = userCardsUseCase()
        if (result is RequestResult.Success && result.data.isNotEmpty()) {
            emit(result.data)
        }
    }

    /**
     * The config coroutine started in init reads this once the KYC and asset calls return. Reading
     * it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var appPreferences: AppPreferences

    init {
        fetchTomanConfig()
    }

    /**
     * Missing card URLs become an empty string, so bankUrl is never null.
     */
    fun selectCard(cardNumber: CardNumber) {
        uiState.update {
            it.copy(isBankSelected = true, bankUrl = cardNumber.url.orEmpty(), userCardNumber = cardNumber.valueSeparated)
        }
    }

    /**
     * The KYC check uses the controller stored by fetchTomanConfig. Before that call finishes, the
     * controller is null and the request is allowed.
     */
    fun submitDeposit(amount: Long) {
        val controller = uiState.value.kycController
        if (controller != null && controller.hasNormalError) return

        // Disabling canTransaction while loading blocks a second submit; both flags are restored
        // after either outcome.
        uiState.update { it.copy(transactionLoading = true, canTransaction = false) }
        viewModelScope.launch {
            // The amount is sent as its decimal string, for example 250000 becomes "250000".
            when (val result = tomanDepositRequestUseCase(amount.toString())) {
                is RequestResult.Success -> depositState.value = OneTimeEvent(result.data)
                is RequestResult.Failure -> errorMessageState.value = OneTimeEvent(result.errorEntity.message)
            }
            uiState.update { it.copy(transactionLoading = false, canTransaction = true) }
        }
    }

    fun validateAmount(amount: Long) {
        val max = uiState.value.maxDepositValue
        // The range is inclusive. With min 10000 and max 50000, 50000 passes, 60000 sets
        // hasMaxError and 5000 sets hasMinError. If min were above max the range is empty, so
        // every amount gets one of the two errors.
        if (amount in uiState.value.minDepositValue..max) {
            uiState.update { it.copy(canTransaction = true, hasMaxError = false, hasMinError = false) }
        } else if (amount > max) {
            uiState.update { it.copy(canTransaction = false, hasMaxError = true, hasMinError = false) }
        } else {
            uiState.update { it.copy(canTransaction = false, hasMaxError = false, hasMinError = true) }
        }
    }

    fun fetchTomanConfig() {
        // This replaces the whole state, not a copy, so a selected card and earlier flags are
        // cleared on every refresh.
        uiState.value = DepositTomanUiState(isLoading = true)

        viewModelScope.launch {
            val controller = kycControllerUseCase() ?: return@launch
            // The KYC block still marks isSuccess so the screen shows content, with deposit
            // disabled and the controller kept for submitDeposit.
            if (controller.hasNormalError) {
                uiState.update {
                    it.copy(
                        isLoading = false,
                        isSuccess = true,
                        allowDeposit = false,
                        kycController = controller
                    )
                }
                return@launch
            }

            // A failed asset-list call becomes null here and leads to the error state below.
            val marketConfig = marketConfigUseCase().getDataOrDefault(null)
            val tomanConfig = tomanAssetConfigUseCase()
            // The state is set to error when the asset list has no toman asset
            val tomanAsset = marketConfig?.assetList?.firstOrNull {
                it.isToman()
            } ?: run {
                uiState.value = DepositTomanUiState(isError = true)
                return@launch
            }
            val allow =
                if (tomanConfig is RequestResult.Success) {
                    // Deposit is allowed only when all five flags are true: asset, network, asset
                    // network, market setting and the user preference. A missing network item
                    // makes the result false.
                    tomanAsset.depositStatus && tomanConfig.data.networkItem?.depositStatus == true && tomanConfig.data.networkItem?.assetNetworkItem?.depositStatus == true && marketConfig.assetSetting?.assetDepositStatus == true && appPreferences.isFiatDepositAllowed()

                } else false

            // The individual flags are also stored separately, so the UI can tell which condition
            // blocked the deposit.
            when (tomanConfig) {
                is RequestResult.Success -> {
                    uiState.value = DepositTomanUiState(
                        minDepositValue = tomanConfig.data.minDeposit,
                        maxDepositValue = tomanConfig.data.maxDeposit,
                        titleAssetError = tomanConfig.data.depositForbidTitle,
                        descAssetError = tomanConfig.data.depositForbidDescription,
                        allowDeposit = allow,
                        transactionLoading = false,
                        isSuccess = true,
                        networkItem = tomanConfig.data.networkItem,
                        allowMarket = marketConfig.assetSetting?.assetDepositStatus == true,
                        marketTipsMessage = TipsMessage(marketConfig.assetSetting?.assetDepositDesc.orEmpty()),
                        allowNetwork = tomanConfig.data.networkItem?.depositStatus == true,
                        allowAssetNetwork = tomanConfig.data.networkItem?.assetNetworkItem?.depositStatus == true,
                        assetStatus = tomanAsset.depositStatus,
                        userAllowDeposit = appPreferences.isFiatDepositAllowed()
                    )

                    // A special tip is sent only when the network item exists, the tip flag is set
                    // and the deposit is allowed.
                    tomanConfig.data.networkItem?.let { networkItem ->
                        if (networkItem.assetNetworkItem.hasDepositSpecialTips && allow) {
                            tipsMessage.value =
                                OneTimeEvent(networkItem.assetNetworkItem.depositSpecialMessage)
                        }
                    }
                }

                is RequestResult.Failure -> {
                    uiState.value = DepositTomanUiState(isError = true)
                }
            }
        }
    }

    /**
     * Failure posts null, which observers can tell apart from a successful empty list.
     */
    fun fetchPaymentList() {
        viewModelScope.launch {
            when (val result = paymentListUseCase()) {
                is RequestResult.Success -> bankAccounts.value = result.data
                is RequestResult.Failure -> bankAccounts.value = null
            }
        }
    }

    fun observeDeposit(): LiveData<OneTimeEvent<TomanDepositResponse>> = deposit
    /**
     * Returns the tips events, which only fetchTomanConfig sets.
     */
    fun fetchPaymentListObserver(): LiveData<OneTimeEvent<TipsMessage>> = tipsMessage
    /**
     * Only the caller triggers this event; nothing in this class calls it.
     */
    fun emitDepositDone() { submitDone.value = OneTimeEvent(Unit) }
    fun observeSubmitDone(): LiveData<OneTimeEvent<Unit>> = submitDone
    fun observeCardNumbers() = cardNumbers
    fun observeUiState() = uiStateFlow
    fun observeErrorMessage(): LiveData<OneTimeEvent<String>> = errorMessage
    fun observeBankAccounts(): LiveData<List<BankAccount>?> = bankAccountsLive
}
