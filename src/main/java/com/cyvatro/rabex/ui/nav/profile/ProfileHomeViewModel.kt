/*
 * Backs the profile screen: when it is created it starts a token reset, and it exposes cached user
 * info and the KYC value as LiveData that load once when first observed. It loads the tier
 * catalogue and the tier sum into StateFlows only when getTierCatalogue or getUserTierSum is
 * called, and failed loads leave the earlier state in place. Logout success and logout error
 * messages are sent as OneTimeEvent LiveData.
 */
package com.cyvatro.rabex.ui.nav.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.factory.UserPreferences
import app.network.RequestResult
import app.model.trade.TradeStatus
import app.ui.lists.OneTimeEvent
import app.usecase.GetCachedUserInfoUseCase
import app.usecase.GetTierSumUseCase
import app.usecase.GetTiersUseCase
import app.usecase.KycProcessUseCase
import app.usecase.LogoutProfileUseCase
import app.usecase.ResetTokenUseCase
import com.cyvatro.rabex.data.model.TierResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileHomeViewModel(
    private val kycControllerUseCase: KycProcessUseCase,
    private val getTierCatalogueUseCase: GetTiersUseCase,
    private val getTierSumUseCase: GetTierSumUseCase,
    private val userInfoUseCase: GetCachedUserInfoUseCase,
    private val logoutProfileUseCase: LogoutProfileUseCase,
    private val appPreferences: UserPreferences,
    private val resetTokenUseCase: ResetTokenUseCase
) : ViewModel() {

    /**
     * Only a failed logOut sets this.
     */
    private val errorMessage = MutableLiveData<OneTimeEvent<String>>()
    private val errorMessageLive: LiveData<OneTimeEvent<String>> = errorMessage

    private val logOutResult = MutableLiveData<OneTimeEvent<Unit>>()
    private val logOutResultLive: LiveData<OneTimeEvent<Unit>> = logOutResult

    private val _tierState = MutableStateFlow(TradeStatus())
    private val tierStateFlow = _tierState.asStateFlow()

    /**
     * Stays empty until a successful sum response arrives; a success with null data also leaves
     * the old value.
     */
    private val _tierSum = MutableStateFlow("")
    private val tierSumFlow = _tierSum.asStateFlow()

    private val userInfo = liveData {
        emit(userInfoUseCase.getUserInfo())
    }

    /**
     * If the use case returns null, nothing is emitted, so observers never receive a value.
     */
    private val kycController = liveData {
        kycControllerUseCase.invoke()?.let { emit(it) }
    }

    private val userToken = liveData {
        emit(appPreferences.getUserToken())
    }

    /**
     * Runs once per ViewModel instance, in parallel with any later loads, so nothing orders it
     * before them.
     */
    init {
        viewModelScope.launch {
            resetTokenUseCase()
        }
    }

    /**
     * Example: if the stored tier is 2, this returns the ammPercentage of the first TierResponse
     * whose tier is 2 as a string; if no entry matches, it returns an empty string.
     */
    fun findAmmPercentage(tierList: List<TierResponse>): String {
        val currTier = getCurrentTier()
        return tierList.find { it.tier == currTier }?.let { it.ammPercentage.toString() } ?: ""
    }

    fun getCurrentTier() = appPreferences.getTier()

    fun getUserTierSum() {
        viewModelScope.launch {
            // Any result other than Success is ignored.
            launch {
                getTierSumUseCase.invoke().apply {
                    when (this) {
                        is RequestResult.Success -> {
                            this.data?.let { _tierSum.value = it.sum }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    fun logOut() {
        viewModelScope.launch {
            logoutProfileUseCase.logout().run {
                // Success sends a Unit event and Failure sends errorEntity.message; any other
                // result changes nothing.
                when (this) {
                    is RequestResult.Success -> logOutResult.value = OneTimeEvent(Unit)
                    is RequestResult.Failure -> errorMessage.value =
                        OneTimeEvent(errorEntity.message)

                    else -> {}
                }
            }
        }
    }

    fun getErrorMessage() = errorMessageLive

    fun getTierState() = tierStateFlow

    fun getTierSumState() = tierSumFlow

    fun getKycController() = kycController

    fun getLogOutResult() = logOutResultLive

    fun getTierCatalogue() {
        viewModelScope.launch {
            launch {
                getTierCatalogueUseCase().apply {
                    when (this) {
                        is RequestResult.Success -> {
                            _tierState.update {
                                // Null data becomes an empty list, which is passed positionally as
                                // the first parameter of TradeStatus.copy.
                                it.copy(this.data.orEmpty())
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    fun getUserInfo() = userInfo
}
