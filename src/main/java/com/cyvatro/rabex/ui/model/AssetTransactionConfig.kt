/*
 * Carries an asset's deposit and withdraw limits, statuses and address, and splits the deposit and
 * withdraw description strings into a title and a body on "&". The four forbid getters re-split on
 * every read, so nothing is cached between them.
 */
package com.cyvatro.rabex.ui.model

data class AssetTransactionConfig(
    val depositDesc: String,
    val withdrawDesc: String,
    val depositStatus: Boolean,
    val withdrawStatus: Boolean,
    val minDeposit: Long,
    val maxDeposit: Long,
    val minWithdraw: Long,
    val maxWithdraw: Long,
    val depositTreasuryId: String,
    val address: String,
    val depositNetworkStatus: Boolean,
    val withdrawNetworkStatus: Boolean,
    val networkItem: NetworkItem? = null
) {
    val depositForbidDescription: String
        get() {
            val descriptionList = depositDesc.split("&")
            // Takes the second "&" segment: "Closed&Under maintenance" yields "Under maintenance",
            // while "a&b&c" yields "b" and drops "c". With no "&" there is no second segment, so
            // the result is "".
            return if (descriptionList.indices.contains(1)) descriptionList[1] else ""
        }
    val depositForbidTitle: String
        get() {
            val descriptionList = depositDesc.split("&")
            // Takes the first segment, so text without any "&" comes back whole as the title.
            return if (descriptionList.indices.contains(0)) descriptionList[0] else ""
        }
    val withdrawForbidDescription: String
        get() {
            val descriptionList = withdrawDesc.split("&")
            // Same rule as the deposit body: the second segment, or "" when there is no "&".
            return if (descriptionList.indices.contains(1)) descriptionList[1] else ""
        }
    val withdrawForbidTitle: String
        get() {
            val descriptionList = withdrawDesc.split("&")
            return if (descriptionList.indices.contains(0)) descriptionList[0] else ""
        }
}
