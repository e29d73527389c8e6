/*
 * Drives the profile KYC screens: it loads the user's KYC status, uploads identity pictures,
 * submits a KYC level and a postal address, and fetches an uploaded picture back for display. Each
 * public action launches a coroutine in viewModelScope, calls one injected use case, and turns its
 * RequestResult into LiveData flags or StateFlow UI states that the screen observes. The status
 * request runs once at construction and again on each updateKycStatus call. Its result is copied
 * into three states so the overall, level-one and address views each hold their own fields.
 * Failure messages from submissions and uploads share one one-time event stream.
 */
package com.cyvatro.rabex.ui.nav.profile.kyc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.kyc.ui.KycLevelOneUiState
import app.kyc.ui.KycLevelTwoUiState
import app.kyc.ui.KycUiState
import app.kyc.ui.PicUiState
import app.network.RequestResult
import app.ui.lists.OneTimeEvent
import app.usecase.GetImageBitmapUseCase
import app.usecase.KycProcessUseCase
import app.usecase.SubmitAddressUseCase
import app.usecase.SubmitKycLevelUseCase
import app.usecase.UploadKycImageUseCase
import com.cyvatro.rabex.data.model.PostAddressRequest
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * All work runs in viewModelScope, so requests still in flight are cancelled when the view model
 * is cleared.
 */
class ProfileKycViewModel(
    private val kycControllerUseCase: KycProcessUseCase,
    private val uploadIdentityPicUseCase: UploadKycImageUseCase,
    private val submitKycLevelOneUseCase: SubmitKycLevelUseCase,
    private val submitKycAddressUseCase: SubmitAddressUseCase,
    private val getUploadedPicUseCase: GetImageBitmapUseCase
) : ViewModel() {

    private val _identityPicLoading = MutableLiveData(false)
    val identityPicLoadingLive: LiveData<Boolean> = _identityPicLoading
    /**
     * Set to true only by uploadIdentityPic on error code 1900. Each new upload and both reset
     * methods clear it.
     */
    private val _identityPicDuplicate = MutableLiveData<Boolean>(false)
    val identityPicDuplicateLive: LiveData<Boolean> = _identityPicDuplicate
    private val _submitKycLoading = MutableLiveData(false)
    val submitKycLoadingLive: LiveData<Boolean> = _submitKycLoading
    private val _kycAddressLoading = MutableLiveData(false)
    val kycAddressLoadingLive: LiveData<Boolean> = _kycAddressLoading
    private val _addressSubmitting = MutableLiveData(false)
    val addressSubmittingLive: LiveData<Boolean> = _addressSubmitting
    private val _levelOneState = MutableStateFlow(KycLevelOneUiState())
    val levelOneStateFlow: StateFlow<KycLevelOneUiState> = _levelOneState.asStateFlow()
    private val _addressState = MutableStateFlow(KycLevelTwoUiState())
    val addressStateFlow: StateFlow<KycLevelTwoUiState> = _addressState.asStateFlow()
    private val _kycStatusState = MutableStateFlow(KycUiState())
    val kycStatusStateFlow: StateFlow<KycUiState> = _kycStatusState.asStateFlow()
    private val _identityPicState = MutableStateFlow(PicUiState())
    val identityPicStateFlow: StateFlow<PicUiState> = _identityPicState.asStateFlow()
    /**
     * Shared by submitKyc, submitKycAddress and uploadIdentityPic. Each new failure replaces the
     * previous event with the latest server message.
     */
    private val _rejectionMessage = MutableLiveData<OneTimeEvent<String>>()
    val rejectionMessageLive: LiveData<OneTimeEvent<String>> = _rejectionMessage

    /**
     * Status is requested as soon as the view model is created, so the three status flows begin
     * filling before the screen asks for them.
     */
    init {
        updateKycStatus()
    }

    /**
     * Clears the identity-picture and level-submission flags and puts the picture state back to a
     * default PicUiState. The address flags and the status flows are left untouched.
     */
    fun resetState() {
        _identityPicLoading.value = false
        _identityPicDuplicate.value = false
        _submitKycLoading.value = false
        _identityPicState.value = PicUiState()
    }

    /**
     * Narrower than resetState: the submission flag and any loaded picture are kept.
     */
    fun resetIdentityPicLoading() {
        _identityPicLoading.value = false
        _identityPicDuplicate.value = false
    }

    fun fetchUploadedPic(type: String) {
        viewModelScope.launch {
            // The loading flag is set before the request starts. On success, the bitmap and a
            // cleared loading flag are written in one update. A thrown exception instead clears
            // loading and sets isFailed.
            _identityPicState.update { it.copy(imageIsLoading = true) }
            launch {
                try {
                    val response = getUploadedPicUseCase.invoke(type)
                    when (response) {
                        is RequestResult.Success -> {
                            _identityPicState.update {
                                it.copy(
                                    imageIsLoading = false,
                                    imageBitmap = response.data
                                )
                            }
                        }

                        else -> {}
                    }
                } catch (e: Exception) {
                    _identityPicState.update { it.copy(imageIsLoading = false, isFailed = true) }
                }
            }
        }
    }

    fun submitKyc(level: String) {
        viewModelScope.launch {
            // _submitKycLoading becomes true only on Success, so observers read it as a finished
            // submission rather than as progress. It is reset to false at the start of each call.
            _submitKycLoading.value = false
            launch {
                val response = submitKycLevelOneUseCase.invoke(level)
                when (response) {
                    is RequestResult.Success -> {
                        // Either result also turns off the identity-picture loading flag left on
                        // by a successful upload.
                        _submitKycLoading.value = true
                        _identityPicLoading.value = false
                    }
                    is RequestResult.Failure -> {
                        _submitKycLoading.value = false
                        _identityPicLoading.value = false
                        _rejectionMessage.value = OneTimeEvent(response.errorEntity.message)
                    }
                    else -> {}
                }
            }
        }
    }

    fun submitKycAddress(postAddressRequest: PostAddressRequest) {
        viewModelScope.launch {
            _kycAddressLoading.value = false
            // Two flags are used: _addressSubmitting tracks the request in flight, while
            // _kycAddressLoading turns true only when the server accepts the address.
            _addressSubmitting.value = true
            launch {
                val response = submitKycAddressUseCase.invoke(postAddressRequest)
                // Cleared before branching, so the in-flight flag drops on every result type,
                // including those that fall to the else branch.
                _addressSubmitting.value = false
                when (response) {
                    is RequestResult.Success -> {
                        _kycAddressLoading.value = true
                    }
                    is RequestResult.Failure -> {
                        _kycAddressLoading.value = false
                        _rejectionMessage.value = OneTimeEvent(response.errorEntity.message)
                    }
                    else -> {}
                }
            }
        }
    }

    fun updateKycStatus() {
        viewModelScope.launch {
            _kycStatusState.update { it.copy(isLoading = true) }
            val status = kycControllerUseCase.invoke()
            // A null status skips all three updates below.
            if (status != null) {
                _kycStatusState.update {
                    it.copy(
                        isLoading = false,
                        kycLevel = status.kycLevel,
                        kycLevelOneStatus = status.kycLevelOneStatus,
                        kycLevelTwoStatus = status.kycLevelTwoStatus,
                        kycIdentityPicsStatus = status.kycIdentityPicsStatus,
                        kycAddressStatus = status.kycAddressStatus,
                        kycSelfieStatus = status.kycSelfieStatus,
                    )
                }
                // The level-one state receives only the level, level-one and identity-picture
                // fields and their rejection reasons. Its other fields keep their current values
                // through copy.
                _levelOneState.update {
                    it.copy(
                        kycLevel = status.kycLevel,
                        kycLevelOneStatus = status.kycLevelOneStatus,
                        kycIdentityPicsStatus = status.kycIdentityPicsStatus,
                        identityPicReasons = status.identityPicReasons
                    )
                }
                // The address state receives the level-two, address and selfie statuses and
                // reasons, plus the stored province, city, address and zipcode, so the address
                // form can be prefilled.
                _addressState.update {
                    it.copy(
                        kycLevel = status.kycLevel,
                        kycLevelTwoStatus = status.kycLevelTwoStatus,
                        kycAddressStatus = status.kycAddressStatus,
                        kycSelfieStatus = status.kycSelfieStatus,
                        addressReasons = status.addressReasons,
                        selfieReasons = status.selfieReasons,
                        province = status.province,
                        city = status.city,
                        address = status.address,
                        zipcode = status.zipcode
                    )
                }
            }
        }
    }

    fun uploadIdentityPic(image: File, path: String) {
        viewModelScope.launch {
            // Loading turns on and any earlier duplicate warning is cleared before the request, so
            // the old warning does not linger during a new upload.
            _identityPicLoading.value = true
            _identityPicDuplicate.value = false
            launch {
                val response = uploadIdentityPicUseCase.invoke(image, path)
                // Success changes no flag here. _identityPicLoading stays true until
                // resetIdentityPicLoading, resetState or a submitKyc result sets it back to false.
                when (response) {
                    is RequestResult.Success -> {

                    }
                    is RequestResult.Failure -> {
                        // error code 1900 marks the picture as a duplicate and keeps loading on
                        if (response.errorEntity.code == 1900) {
                            _identityPicDuplicate.value = true
                        } else {
                            // For example, code 1900 leaves loading true and sets duplicate true,
                            // while any other code such as 400 ends loading, clears duplicate and
                            // publishes the server message.
                            _identityPicLoading.value = false
                            _identityPicDuplicate.value = false
                            _rejectionMessage.value = OneTimeEvent(response.errorEntity.message)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
