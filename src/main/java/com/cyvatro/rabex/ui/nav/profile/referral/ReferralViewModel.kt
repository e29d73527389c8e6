/*
 * Loads the user's referral count and referral profit through two use cases and exposes each as
 * LiveData, sending any failure message into one shared error stream. Each liveData builder starts
 * its request when it is first observed, so the screen's observers are what trigger the fetching.
 */
package com.cyvatro.rabex.ui.nav.profile.referral

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.cyvatro.rabex.data.model.ReferralCount
import com.cyvatro.rabex.data.model.UserReferralProfit
import app.network.RequestResult
import app.usecase.FetchReferralCountUseCase
import app.usecase.FetchReferralProfitUseCase

class ReferralViewModel(
    private val referralCountUseCase: FetchReferralCountUseCase,
    private val referralProfitUseCase: FetchReferralProfitUseCase
) : ViewModel() {

    private val mutableError: MutableLiveData<String> = MutableLiveData()
    val error: LiveData<String> = mutableError

    /**
     * Emits only on Success. On Failure it sets the shared error instead, so observers of the
     * count receive nothing.
     */
    val referralCount: LiveData<ReferralCount> = liveData {
        val response = referralCountUseCase()
        if (response is RequestResult.Success) {
            emit(response.data)
        } else if (response is RequestResult.Failure) {
            mutableError.value = response.errorEntity.message
        }
    }

    /**
     * Works the same way as the count. If both requests fail, the one that fails later overwrites
     * the other's error message.
     */
    val profit: LiveData<UserReferralProfit> = liveData {
        val response = referralProfitUseCase()
        if (response is RequestResult.Success) {
            emit(response.data)
        } else if (response is RequestResult.Failure) {
            mutableError.value = response.errorEntity.message
        }
    }
}
