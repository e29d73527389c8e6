/*
 * Holds a group record read through Gson, whose JSON keys mostly differ from the Kotlin names.
 */
package com.cyvatro.rabex.data.model

import com.google.gson.annotations.SerializedName

class Group(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("ReferralPercentageP2P") val p2pPercentage: String,
    @field:SerializedName("ReferralPercentage") val referralPercentage: String,
    @field:SerializedName("Title") val title: String,
    @field:SerializedName("TitleEn") val TitleEn: String,
    @field:SerializedName("WithdrawLimitCrypto") val withdrawLimitCrypto: String,
    @field:SerializedName("WithdrawLimitFiat") val withdrawLimitFiat: String,
)
