/*
 * Holds the user and trade details that AnalyticsLogger copies into buy, sell and convert bundles,
 * with value equality over all eight fields. Only date is non-null. The buy and sell bundles read
 * asset, while the convert bundle reads makerAsset and takerAsset.
 */
package app.common

class TransactionEventModel(
    val userid: String?,
    val phoneNumber: String?,
    val fullName: String?,
    val date: String,
    val amount: String?,
    val asset: String?,
    val makerAsset: String?,
    val takerAsset: String?,
) {
    /**
     * Compares every field, the nullable ones included, so two models are equal only when all
     * eight match. This keeps equals consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionEventModel) return false

        if (userid != other.userid) return false
        if (phoneNumber != other.phoneNumber) return false
        if (fullName != other.fullName) return false
        if (date != other.date) return false
        if (amount != other.amount) return false
        if (asset != other.asset) return false
        if (makerAsset != other.makerAsset) return false
        if (takerAsset != other.takerAsset) return false

        return true
    }

    /**
     * Folds the fields in declaration order with a multiplier of 31, letting Int wrap around, and
     * null fields add 0. If only date is set, four fields follow it, so the result is
     * date.hashCode() times 31^4, which is 923521.
     */
    override fun hashCode(): Int {
        var result = userid?.hashCode() ?: 0
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (fullName?.hashCode() ?: 0)
        result = 31 * result + date.hashCode()
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (asset?.hashCode() ?: 0)
        result = 31 * result + (makerAsset?.hashCode() ?: 0)
        result = 31 * result + (takerAsset?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field by name inside a fixed label.
     */
    override fun toString(): String {
        return "GeneralTransActionEventModel(" +
                "userid=$userid, " +
                "phoneNumber=$phoneNumber, " +
                "fullName=$fullName, " +
                "date=$date, " +
                "amount=$amount, " +
                "asset=$asset, " +
                "makerAsset=$makerAsset, " +
                "takerAsset=$takerAsset)"
    }
}
