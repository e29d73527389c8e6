package com.cyvatro.rabex.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * faName, icon and networkUrl fall back to their defaults when the JSON omits them.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class InvoiceCryptoWithdrawResponse(
    @Json(name = "id")
    val id: String,

    @Json(name = "quantity")
    val quantity: String,

    @Json(name = "invoiceNumber")
    val invoiceNumber: String,

    @Json(name = "asset")
    val asset: String,

    @Json(name = "network")
    val network: String,

    @Json(name = "toAddress")
    val toAddress: String,

    @Json(name = "toMemo")
    val toMemo: String,

    @Json(name = "userWarehouseId")
    val userWarehouseId: String,

    @Json(name = "txid")
    val txid: String,

    @Json(name = "updated")
    val updated: String,

    @Json(name = "created")
    val created: String,

    @Json(name = "status")
    val status: String,

    @Json(name = "userFeeAsset")
    val userFeeAsset: String,

    @Json(name = "userFeeQuantity")
    val userFeeQuantity: String,

    val faName: String = "",

    val icon: String = "",

    var networkUrl: String = "",

) : Parcelable {
    /**
     * Rebuilt on every read, so later changes to networkUrl show up here.
     */
    val transactionUrl: String
        get() = "$networkUrl/$txid"
}
