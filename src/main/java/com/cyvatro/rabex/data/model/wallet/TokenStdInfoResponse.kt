/*
 * Holds one token-network entry decoded from JSON by a Moshi-generated adapter, with each property
 * read from the JSON key of the same name.
 */
package com.cyvatro.rabex.data.model.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null and has no default, so the generated adapter fails to decode when any
 * key is missing or null; minConfirmation arrives as text, while networkOrder must be an integer.
 */
@JsonClass(generateAdapter = true)
data class TokenStdInfoResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "nameEn")
    val nameEn: String,
    @Json(name = "nameFa")
    val nameFa: String,
    @Json(name = "symbol")
    val symbol: String,
    @Json(name = "tokenStandard")
    val tokenStandard: String,
    @Json(name = "depositStatus")
    val depositStatus: Boolean,
    @Json(name = "withdrawStatus")
    val withdrawStatus: Boolean,
    @Json(name = "walletRegex")
    val walletRegex: String,
    @Json(name = "explorer")
    val explorer: String,
    @Json(name = "memo")
    val memo: Boolean,
    @Json(name = "memoRegex")
    val memoRegex: String,
    @Json(name = "depositTips")
    val depositTips: String,
    @Json(name = "depositDesc")
    val depositDesc: String,
    @Json(name = "withdrawDesc")
    val withdrawDesc: String,
    @Json(name = "withdrawTips")
    val withdrawTips: String,
    @Json(name = "minConfirmation")
    val minConfirmation: String,
    @Json(name = "networkOrder")
    val networkOrder: Int,
)
