package com.cyvatro.rabex.data.model

import if_.c_2

/**
 * The annotation strings differ from the property names (for example "ReferralPercentageP2P" on
 * p2pPercentage), so renaming a property leaves those strings unchanged.
 */
class Group(
    @field:c_2("id") val id: String,
    @field:c_2("ReferralPercentageP2P") val p2pPercentage: String,
    @field:c_2("ReferralPercentage") val referralPercentage: String,
    @field:c_2("Title") val title: String,
    @field:c_2("TitleEn") val TitleEn: String,
    @field:c_2("WithdrawLimitCrypto") val withdrawLimitCrypto: String,
    @field:c_2("WithdrawLimitFiat") val withdrawLimitFiat: String,
)
