/*
 * Holds one exchange-history record as decoded from JSON and lets it travel between Android
 * components as a Parcelable. Moshi fills the properties by JSON key; writeToParcel and Creator
 * then copy the same nineteen strings out and back in a fixed order. The computed properties turn
 * the raw status string and quantity strings into a TransactionStatus and Doubles for display
 * code.
 */
package com.cyvatro.rabex.data.model

import android.os.Parcel
import android.os.Parcelable
import com.cyvatro.rabex.ui.model.TransactionStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at build time, and since every property is a non-null String, a JSON
 * object missing any of these keys or holding null for one fails to decode.
 */
@JsonClass(generateAdapter = true)
data class ExchangeHistoryResponse (
    @Json(name = "id") val id: String,
    @Json(name = "maker") val maker: String,
    @Json(name = "makerWarehouse") val makerWarehouse: String,
    @Json(name = "makerAsset") val makerAsset: String,
    @Json(name = "makerAssetFa") val makerAssetFa: String,
    @Json(name = "makerQty") val makerQty: String,
    @Json(name = "takerAsset") val takerAsset: String,
    @Json(name = "takerAssetFa") val takerAssetFa: String,
    @Json(name = "takerQty") val takerQty: String,
    @Json(name = "side") val side: String,
    @Json(name = "base") val base: String,
    @Json(name = "quote") val quote: String,
    @Json(name = "price") val price: String,
    @Json(name = "status") val status: String,
    @Json(name = "invoiceNumber") val invoiceNumber: String,
    @Json(name = "created") val created: String,
    @Json(name = "filled") val filled: String,
    @Json(name = "makerFeeAsset") val makerFeeAsset: String,
    @Json(name = "makerFeeQty") val makerFeeQty: String,
    ) : Parcelable {

    override fun describeContents(): Int  = 0

    /**
     * Each value is written in constructor order, because Creator reads them back by position
     * alone; reordering or adding a property here without the same change in createFromParcel
     * shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(maker)
        out.writeString(makerWarehouse)
        out.writeString(makerAsset)
        out.writeString(makerAssetFa)
        out.writeString(makerQty)
        out.writeString(takerAsset)
        out.writeString(takerAssetFa)
        out.writeString(takerQty)
        out.writeString(side)
        out.writeString(base)
        out.writeString(quote)
        out.writeString(price)
        out.writeString(status)
        out.writeString(invoiceNumber)
        out.writeString(created)
        out.writeString(filled)
        out.writeString(makerFeeAsset)
        out.writeString(makerFeeQty)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ExchangeHistoryResponse> = Creator()
    }

    class Creator : Parcelable.Creator<ExchangeHistoryResponse> {
        override fun createFromParcel(parcel: Parcel): ExchangeHistoryResponse {
            // Arguments are read in the same order writeToParcel wrote them, and the !! makes a
            // null string in the parcel throw instead of building a record with a missing value.
            return ExchangeHistoryResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }
        /**
         * Parcelable.Creator requires this; the array slots start as null for the caller to fill.
         */
        override fun newArray(size: Int): Array<ExchangeHistoryResponse?> = arrayOfNulls(size)
    }

    /**
     * Deposit codes, withdraw codes and STATUS_COMPLETED all share one enum, so
     * CRYPTO_DEPOSIT_STATUS_PROCESSING and WITHDRAW_STATUS_PROCESSING both show as IS_WAITING; any
     * code not listed, including a new one from the server, falls through to FAILED.
     */
    val transactionStatus: TransactionStatus
        get() = when(status){
            "CRYPTO_DEPOSIT_STATUS_CLAIM_NEW" -> TransactionStatus.IS_WAITING
            "CRYPTO_DEPOSIT_STATUS_CLAIM_ABORTED" -> TransactionStatus.FAILED
            "CRYPTO_DEPOSIT_STATUS_CLAIM_NOT_CONFORMING" -> TransactionStatus.FROZEN
            "CRYPTO_DEPOSIT_STATUS_PROCESSING" -> TransactionStatus.IS_WAITING
            "CRYPTO_DEPOSIT_STATUS_TRX_FINALIZED" -> TransactionStatus.SUCCESS
            "CRYPTO_DEPOSIT_STATUS_TRX_CONFISCATED" -> TransactionStatus.CONFISCATED
            "CRYPTO_DEPOSIT_STATUS_CLAIM_CANCELLED" -> TransactionStatus.FAILED
            "WITHDRAW_STATUS_PROCESSING" -> TransactionStatus.IS_WAITING
            "WITHDRAW_STATUS_CANCELLED" -> TransactionStatus.FAILED
            "WITHDRAW_STATUS_CORRECTED" -> TransactionStatus.FAILED
            "WITHDRAW_STATUS_FROZEN" -> TransactionStatus.FROZEN
            "WITHDRAW_STATUS_SUCCESSFUL" -> TransactionStatus.SUCCESS
            "STATUS_COMPLETED" -> TransactionStatus.SUCCESS
            else -> TransactionStatus.FAILED
        }

    /**
     * The string is parsed on every read rather than stored, so "2.5" gives 2.5 while text that is
     * not a number, such as "abc", gives 0.0 instead of throwing.
     */
    val makerQuantity: Double
        get() = try {
            makerQty.toDouble()
        } catch  (e: NumberFormatException){
            0.0
        }

    /**
     * The same parsing rule as makerQuantity, so a takerQty of "abc" also reads as 0.0.
     */
    val takerQuantity: Double
        get() = try {
            takerQty.toDouble()
        } catch  (e: NumberFormatException){
            0.0
        }
}
