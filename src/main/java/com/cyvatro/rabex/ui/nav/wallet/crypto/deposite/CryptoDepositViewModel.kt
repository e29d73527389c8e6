/*
 * Drives a crypto deposit screen: it loads an asset's network list and the user's balance, checks
 * the amount against the selected network's limits, creates a deposit invoice, counts down its
 * time limit and then submits a transaction id for verification. Screen setup state lives in
 * _cryptoDepositState and the created invoice in _cryptoDepositInfoState; one-shot messages go out
 * through OneTimeEvent LiveData. loadNetworksAsset caches the asset config in
 * walletTransactionConfig, and updateNetwork reads that cache, so a network can be chosen only
 * after a config load has succeeded. appPreferences must be assigned before loading, choosing a
 * network or creating a deposit, and fillInfoUpdateFromOpenTransaction must supply a created date
 * before updateCountdown has any effect.
 */
package com.cyvatro.rabex.ui.nav.wallet.crypto.deposite

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.deposit.Asset as AssetUiState
import app.deposit.InfoUiState
import app.deposit.InitUiState
import app.domain.TimerUseCase
import app.factory.NodeType
import app.factory.UserPreferences
import app.network.RequestResult
import app.ui.lists.OneTimeEvent
import usecase.AssetListUseCase
import usecase.CryptoAssetConfigUseCase
import usecase.CryptoDepositInitUseCase
import usecase.CryptoDepositVerifyUseCase
import usecase.GetOpenTransactionUseCase
import app.usecase.GetUserBalancesUseCase
import usecase.LoadDepositAddressUseCase
import com.cyvatro.rabex.data.model.CryptoDepositRequest
import com.cyvatro.rabex.data.model.CryptoDepositVerifyRequest
import com.cyvatro.rabex.data.model.WalletTransactionConfigResponse
import com.cyvatro.rabex.data.model.WalletUserAssetListResponse
import com.cyvatro.rabex.data.model.wallet.OpenTransactionRequestModel
import com.cyvatro.rabex.data.model.wallet.WalletOpenTransactionItem
import com.cyvatro.rabex.ui.model.CryptoDepositInfo
import com.cyvatro.rabex.ui.model.NetworkItem
import com.cyvatro.rabex.ui.model.TipsMessage
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Each use case is called only from the methods below, and each call's RequestResult is split into
 * Success and Failure branches.
 */
class CryptoDepositViewModel(
    private val cryptoAssetConfigUseCase: CryptoAssetConfigUseCase,
    private val loadDepositAddressUseCase: LoadDepositAddressUseCase,
    private val userBalanceUseCase: GetUserBalancesUseCase,
    private val cryptoDepositInitUseCase: CryptoDepositInitUseCase,
    private val cryptoDepositVerifyUseCase: CryptoDepositVerifyUseCase,
    private val timerUseCase: TimerUseCase,
    private val walletAssetListUseCase: AssetListUseCase,
    private val getOpenTransactionUseCase: GetOpenTransactionUseCase
) : ViewModel() {
    /**
     * Read by loadNetworksAsset, updateNetwork and initCryptoDeposit; if none of the code sets it
     * before those calls, lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var appPreferences: UserPreferences
    /**
     * Holds the config from the last successful loadNetworksAsset; while it is null, updateNetwork
     * does nothing.
     */
    private var walletTransactionConfig: WalletTransactionConfigResponse? = null

    /**
     * Replaced as a whole on each successful getOpenTransactions; a failed call keeps the previous
     * list.
     */
    private val _openTransactionsState = MutableStateFlow<List<WalletOpenTransactionItem>>(emptyList())
    val openTransactionsState: StateFlow<List<WalletOpenTransactionItem>> =
        _openTransactionsState.asStateFlow()


    /**
     * Holds the creation time of an open transaction as text; while it is blank, updateCountdown
     * leaves the timer alone.
     */
    private val createdDate = MutableStateFlow("")
    private val createdDateLive = createdDate.asStateFlow()
    /**
     * The fraction and the trailing 'Z' are not read, so no offset is taken from the text;
     * updateCountdown sets the zone to UTC before parsing.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())


    /**
     * Total seconds for the countdown; each assignment starts a new timer through the switchMap
     * below.
     */
    private val countdownSeconds = MutableLiveData<Int>()

    // Each new number of seconds restarts the timer; every tick is shown as mm:ss, and zero as "finish"
    private val countdownText = countdownSeconds.switchMap { seconds ->
        liveData(timeoutInMs = (seconds * 1000).toLong()) {
            // timeoutInMs equals the countdown length, for example 300 seconds gives 300000 ms, so
            // the block keeps running for up to that long after the last observer is gone.
            timerUseCase(seconds).collect { secondsLeft ->
                if (secondsLeft == 0) {
                    emit("finish")
                } else {
                    // For example 125 seconds left gives 2 and 5, shown as "02:05"; the % 60 on
                    // minutes drops whole hours, so 3725 seconds also shows "02:05".
                    val minutes = (secondsLeft / 60) % 60
                    val seconds = secondsLeft % 60
                    emit(String.format("%02d:%02d", minutes, seconds))
                }
            }
        }
    }
    val countdown: LiveData<String> get() = countdownText


    /**
     * Posted by updateNetwork with the selected network's special deposit message.
     */
    private val depositSpecialTips = MutableLiveData<OneTimeEvent<TipsMessage>>()
    val specialTips: LiveData<OneTimeEvent<TipsMessage>> get() = depositSpecialTips

    /**
     * Rebuilt from the config on every successful loadNetworksAsset; it is null when the config
     * has no network list.
     */
    private val networks = MutableLiveData<List<NetworkItem>?>()
    val networksLive: LiveData<List<NetworkItem>?> get() = networks

    private val _errorMessage = MutableLiveData<OneTimeEvent<String>>()
    val errorMessage: LiveData<OneTimeEvent<String>> get() = _errorMessage

    /**
     * Posted after a deposit invoice is created successfully.
     */
    private val _copySuccess = MutableLiveData<OneTimeEvent<Unit>>()
    val copySuccess: LiveData<OneTimeEvent<Unit>> get() = _copySuccess

    /**
     * Posted by updateNetwork when the chosen network has a memo, carrying the NetworkItem that
     * was passed in.
     */
    private val _networkTipsEvent = MutableLiveData<OneTimeEvent<NetworkItem>>()
    val networkTipsEvent: LiveData<OneTimeEvent<NetworkItem>> get() = _networkTipsEvent

    private val _cryptoDepositState = MutableStateFlow(InitUiState())
    val cryptoDepositState: StateFlow<InitUiState> = _cryptoDepositState.asStateFlow()

    private val _cryptoDepositInfoState = MutableStateFlow(InfoUiState())
    val cryptoDepositInfoState: StateFlow<InfoUiState> = _cryptoDepositInfoState.asStateFlow()


    /**
     * Replaces the whole setup state, so any earlier network, amount or balance is dropped. Both
     * loaders start their own coroutines, so the two inner launches return at once and the config
     * and balance requests run side by side.
     */
    fun loadCryptoConfig(assetSymbol: String) {
        _cryptoDepositState.value = InitUiState(firstLoading = true)
        viewModelScope.launch {
            launch { loadNetworksAsset(assetSymbol) }
            launch { loadUserBalance(assetSymbol) }
        }
    }

    /**
     * Network, asset and amount are read before the coroutine starts, so later edits do not change
     * this request. With no network selected, the symbol, treasury, address and memo are sent as
     * empty strings.
     */
    fun initCryptoDeposit(networkEnName: String, assetFaName: String) {
        val network = _cryptoDepositState.value.networkItem
        val asset = _cryptoDepositState.value.assetSymbol
        val depositAmount = _cryptoDepositState.value.depositValue
        _cryptoDepositState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val result = cryptoDepositInitUseCase.invoke(
                CryptoDepositRequest(
                    asset = asset,
                    network = network?.symbol ?: "",
                    qty = depositAmount,
                    treasury = network?.treasury ?: "",
                    toAddress = network?.address ?: "",
                    toMemo = network?.memo ?: ""
                )
            )
            // The loading flag is cleared before the result is handled, whether it succeeded or
            // failed.
            _cryptoDepositState.update { it.copy(isLoading = false) }
            when (result) {
                is RequestResult.Success -> {
                    // Inside run the local vals network and asset hide the response fields of the
                    // same name, which is why this.network and this.asset are used; qty,
                    // toAddress, toMemo and invoiceNumber come from the response.
                    result.data.run {
                        _cryptoDepositInfoState.update {
                            it.copy(
                                cryptoDepositInfo = CryptoDepositInfo(
                                    quantity = qty,
                                    networkSymbol = this.network,
                                    address = toAddress,
                                    assetSymbol = this.asset,
                                    tag = toMemo,
                                    hasTag = toMemo.isNotEmpty(),
                                    invoiceNumber = invoiceNumber,
                                    networkEnName = networkEnName,
                                    assetFaName = assetFaName
                                )
                            )
                        }
                        _copySuccess.value = OneTimeEvent(Unit)
                        // A missing or non-numeric countDownMinutes falls back to one minute; "15"
                        // becomes 15 minutes, which is 900 seconds.
                        val minutes = countDownMinutes?.toIntOrNull() ?: 1
                        appPreferences.saveMinutesTransactionTimer(minutes)
                        setCountdownMinutes(minutes)
                    }
                }

                is RequestResult.Failure -> {
                    _errorMessage.value = OneTimeEvent(result.errorEntity.message)
                }
            }
        }
    }

    // Restarts the countdown with the time left since the transaction was created
    fun updateCountdown(limitTimeCharge: Int) {
        // For example, with a limit of 15 minutes (900 s) and a creation time 5 min 20 s ago, 900
        // − 320 = 580 seconds remain, shown as "09:40". Elapsed milliseconds are divided as whole
        // numbers, and once the limit has passed a negative value is stored as it is.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        if (createdDate.value.isNotBlank()) {
            val createdTime = dateFormat.parse(createdDate.value)?.time
            val totalSeconds = (limitTimeCharge * 60).toLong()
            val currentTime = System.currentTimeMillis()
            val secondsLeft = totalSeconds - (currentTime - createdTime!!) / 1000
            countdownSeconds.value = secondsLeft.toInt()
        }
    }


    /**
     * Rejects a txid that, after trimming and lowercasing, equals the invoice's tag or address,
     * and posts content as the error. Otherwise it verifies using the info state's fields. With an
     * empty tag, a blank txid matches the tag and is rejected.
     */
    fun onTxidSubmitted(txid: String, content: String) {
        val network = _cryptoDepositInfoState.value.cryptoDepositInfo
        val value = _cryptoDepositInfoState.value
        when {
            txid
                .trim()
                .lowercase() == value.cryptoDepositInfo.tag
                .trim()
                .lowercase() -> _errorMessage.value = OneTimeEvent(content)

            txid
                .trim()
                .lowercase() == value.cryptoDepositInfo.address
                .trim()
                .lowercase() -> _errorMessage.value = OneTimeEvent(content)

            else -> checkCryptoDepositVerifying(
                assetSymbol = network.assetSymbol,
                networkSymbol = network.networkSymbol,
                quantity = network.quantity,
                invoiceNumber = network.invoiceNumber,
                txid = txid
            )
        }
    }

    /**
     * Both limits are inclusive. With min 10 and max 100, an input of 150 gives allowToInfoState
     * false, maxError true and depositValue "150.0". With no network selected, nothing is stored.
     */
    fun onAmountChanged(inputValue: Double) {
        val network = _cryptoDepositState.value.networkItem
        network?.run {
            _cryptoDepositState.update {
                it.copy(
                    allowToInfoState = minDeposit <= inputValue && inputValue <= maxDeposit,
                    depositValue = inputValue.toString(),
                    maxError = inputValue > maxDeposit,
                    minError = inputValue < minDeposit,
                )
            }
        }
    }


    fun updateNetwork(networkItem: NetworkItem) {
        // The choice is matched to the cached config by id, ignoring case; with no cache or no
        // match, nothing happens.
        walletTransactionConfig?.let { config ->
            val selectedNetwork = config.assetNetworks.firstOrNull {
                it.id.lowercase() == networkItem.id.lowercase()
            }
            selectedNetwork?.let {
                // Starts a new config load for the same asset in the background; when it finishes
                // it resets the network list and the asset fields of the state.
                loadNetworksAsset(it.assetSymbol)
                // Special tips are posted only when the config entry, its asset network item and
                // that item's tips flag are all true.
                if (it.depositStatus && it.getAssetNetworkItem().depositStatus && it.getAssetNetworkItem().hasDepositSpecialTips) {
                    depositSpecialTips.value = OneTimeEvent(it.getAssetNetworkItem().depositSpecialMessage)
                }
                // For FULL_NODE the address and memo are fetched per request and only networkItem
                // is updated; the return skips the memo tips, precision and permission fields, and
                // a failed fetch clears the selected network and posts the error.
                if (it.getDepositMode() == NodeType.FULL_NODE) {
                    viewModelScope.launch {
                        // Asks for the address by asset symbol and the network's token standard
                        // symbol.
                        val response = loadDepositAddressUseCase.invoke(
                            it.assetSymbol,
                            it.tokenStdInfo.symbol
                        )
                        when (response) {
                            is RequestResult.Success -> {
                                _cryptoDepositState.update {
                                    // The address and memo from the response replace those on the
                                    // passed-in item; its other fields stay as they were.
                                    it.copy(
                                        networkItem = networkItem.copy(
                                            address = response.data.address,
                                            memo = response.data.memo
                                        )
                                    )
                                }

                            }

                            is RequestResult.Failure -> {
                                _cryptoDepositState.update { it.copy(networkItem = null) }
                                _errorMessage.value = OneTimeEvent(response.errorEntity.message)
                            }
                        }
                    }
                    return
                }
                // Post tips if needed
                if (it.memo.isNotEmpty()) {
                    _networkTipsEvent.value = OneTimeEvent(networkItem)
                }
                // Deposits are allowed only when the item, the config's asset network item and the
                // user preference all allow them; input is allowed under the same condition.
                val isAllow =
                    networkItem.depositStatus && it.getAssetNetworkItem().depositStatus && appPreferences.isCryptoDepositAllowed()
                _cryptoDepositState.update {
                    it.copy(
                        networkItem = networkItem,
                        precision = networkItem.depositPrecision,
                        allowDeposit = isAllow,
                        allowInput = isAllow,
                        userAllowDepositCrypto = appPreferences.isCryptoDepositAllowed()
                    )
                }
            }
        }
    }


    /**
     * Each collection sends a new config request; a null asset is sent as an empty symbol. It
     * emits the English name of the network whose token symbol equals the transaction's network.
     * With no match, the null name turns into the text "null", and a failed request emits "".
     */
    fun getNetworkBySymbol(transaction: WalletOpenTransactionItem): Flow<String> = flow {
        when (val config = cryptoAssetConfigUseCase.invoke(transaction.asset.orEmpty())) {
            is RequestResult.Success -> {
                emit(
                    config.data.assetNetworks
                        .firstOrNull { it.tokenStdInfo.symbol == transaction.network }?.tokenStdInfo?.nameEn.toString()
                )
            }

            is RequestResult.Failure -> {
                emit("")
            }
        }
    }

    /**
     * A failure is only logged, so the current list stays on screen.
     */
    fun getOpenTransactions(body: OpenTransactionRequestModel) {
        viewModelScope.launch {
            val response = getOpenTransactionUseCase(body)
            when (response) {
                is RequestResult.Failure -> {
                    Log.e("OpenTransactions", "getOpenTransactions: ${response.errorEntity.message}")
                }
                is RequestResult.Success -> {
                    _openTransactionsState.value = response.data.items
                }
            }
        }
    }

    /**
     * Config and asset list are fetched one after the other in a single coroutine. If the asset
     * list fails, allowAssetDeposit becomes false and allowMarket falls back to true with an empty
     * tip.
     */
    private fun loadNetworksAsset(assetSymbol: String) {
        viewModelScope.launch {
            val configResult = cryptoAssetConfigUseCase.invoke(assetSymbol)
            val assetListResult = walletAssetListUseCase.invoke()

            val assetSettings =
                (assetListResult as? RequestResult.Success<WalletUserAssetListResponse>)?.data?.assetSetting

            val walletAsset = when (assetListResult) {
                is RequestResult.Success -> {
                    // Matches the wallet asset by symbol, ignoring case; if none matches, the
                    // asset deposit is not allowed and its tip is empty.
                    assetListResult.data.assetList.firstOrNull {
                        it.symbol.lowercase() == assetSymbol.lowercase()
                    }
                }

                is RequestResult.Failure -> null
            }

            when (configResult) {
                is RequestResult.Success -> {
                    // Cached for updateNetwork; a failed load keeps the previous cache.
                    walletTransactionConfig = configResult.data

                    val assetState = AssetUiState(
                        allowAssetDeposit = walletAsset?.depositStatus == true && appPreferences.isCryptoDepositAllowed(),
                        assetDepositTipMessage = TipsMessage(walletAsset?.depositDesc ?: "")
                    )

                    _cryptoDepositState.update {
                        it.copy(
                            isError = false,
                            isSuccess = true,
                            firstLoading = false,
                            asset = assetState,
                            assetSymbol = assetSymbol,
                            allowMarket = assetSettings?.assetDepositStatus ?: true,
                            marketTipsMessage = TipsMessage(assetSettings?.assetDepositDesc ?: ""),
                            userAllowDepositCrypto = appPreferences.isCryptoDepositAllowed()
                        )
                    }

                    // Numeric fields that do not parse become 0.0, and depositPrecision becomes 3.
                    // An unreadable maxDeposit therefore becomes 0.0, and in onAmountChanged any
                    // positive amount then sets maxError.
                    networks.value = configResult.data.assetNetworks?.map { asset ->
                        NetworkItem(
                            id = asset.id,
                            faName = asset.tokenStdInfo.nameFa,
                            enName = asset.tokenStdInfo.nameEn,
                            symbol = asset.tokenStdInfo.symbol,
                            walletRegex = asset.tokenStdInfo.walletRegex,
                            memoRegex = asset.tokenStdInfo.memoRegex,
                            isMemo = asset.tokenStdInfo.memo,
                            depositTips = asset.tokenStdInfo.depositTips,
                            withdrawTips = asset.tokenStdInfo.withdrawTips,
                            depositDesc = asset.tokenStdInfo.depositDesc,
                            withdrawDesc = asset.tokenStdInfo.withdrawDesc,
                            withdrawPrecision = asset.withdrawPrecision.toIntOrNull() ?: 0,
                            withdrawFee = asset.withdrawFee.toDoubleOrNull() ?: 0.0,
                            minWithdraw = asset.minWithdraw.toDoubleOrNull() ?: 0.0,
                            maxWithdraw = asset.maxWithdraw.toDoubleOrNull() ?: 0.0,
                            minDeposit = asset.minDeposit.toDoubleOrNull() ?: 0.0,
                            maxDeposit = asset.maxDeposit.toDoubleOrNull() ?: 0.0,
                            minConfirmation = asset.tokenStdInfo.minConfirmation,
                            treasury = asset.depositTreasuryId,
                            address = asset.address,
                            memo = asset.memo,
                            depositPrecision = asset.depositPrecision.toIntOrNull() ?: 3,
                            depositStatus = asset.tokenStdInfo.depositStatus,
                            assetNetworkItem = asset.getAssetNetworkItem(),
                            tokenStandard = asset.tokenStandard,
                            depositMode = asset.getDepositMode()
                        )
                    }
                }
                is RequestResult.Failure -> {
                    // On failure the network list and the cached config keep their earlier values.
                    _cryptoDepositState.update {
                        it.copy(isError = true, isSuccess = false, firstLoading = false)
                    }
                    _errorMessage.value = OneTimeEvent(configResult.errorEntity.message)
                }
            }
        }
    }


    /**
     * Looks up the asset's balance ignoring case and shows "0.0" when it is absent. A failure
     * leaves the shown balance unchanged.
     */
    fun loadUserBalance(asset: String) {
        viewModelScope.launch {
            when (val result = userBalanceUseCase.invoke()) {
                is RequestResult.Success -> {
                    val balance = result.data.firstOrNull {
                        it.asset.lowercase() == asset.lowercase()
                    }?.plainTextBalance?.toString() ?: "0.0"
                    _cryptoDepositState.update { it.copy(availableBalance = balance) }
                }

                is RequestResult.Failure -> {}
            }
        }
    }

    /**
     * For example, 15 minutes sets 900 seconds and restarts the timer.
     */
    fun setCountdownMinutes(minutes: Int) {
        countdownSeconds.value = (minutes * 60)
    }

    fun checkCryptoDepositVerifying(
        assetSymbol: String,
        networkSymbol: String,
        quantity: String,
        invoiceNumber: String,
        txid: String
    ) {
        viewModelScope.launch {
            // Success only sets isSuccess; a failure posts the message and leaves isSuccess as it
            // was.
            _cryptoDepositInfoState.update { it.copy(isLoading = true) }
            val result = cryptoDepositVerifyUseCase.invoke(
                CryptoDepositVerifyRequest(
                    asset = assetSymbol,
                    network = networkSymbol,
                    qty = quantity,
                    invoiceNumber = invoiceNumber,
                    trxInfo = txid,
                )
            )
            _cryptoDepositInfoState.update { it.copy(isLoading = false) }
            when (result) {
                is RequestResult.Success -> {
                    _cryptoDepositInfoState.update { it.copy(isSuccess = true) }
                }

                is RequestResult.Failure -> {
                    _errorMessage.value = OneTimeEvent(result.errorEntity.message)
                }
            }
        }
    }

    /**
     * Replaces the whole info state, so loading and success flags go back to their defaults and
     * the tag and names not passed in take the defaults of CryptoDepositInfo.
     */
    fun fillInfoUpdateFromOpenTransaction(
        network: String,
        quantity: String,
        toAddress: String,
        invoiceNumber: String,
        asset: String,
        txid: String,
        createdDate: String,
        networkEnName: String,
    ) {
        viewModelScope.launch {
            // The qualified this is needed because the parameter createdDate hides the property of
            // the same name.
            this@CryptoDepositViewModel.createdDate.value = createdDate
            _cryptoDepositInfoState.value = InfoUiState(
                cryptoDepositInfo = CryptoDepositInfo(
                    networkSymbol = network,
                    address = toAddress,
                    quantity = quantity,
                    invoiceNumber = invoiceNumber,
                    assetSymbol = asset,
                    networkEnName = networkEnName
                ),
                txid = txid
            )
        }
    }

}
