/*
 * Parcelable pair of nullable strings: code is read from key RRN, withdrawEstimateTime from
 * toBeSettledAt; either may be missing.
 */
package com.cyvatro.rabex.data.model.wallet

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class InvoiceCodeResponse(
    @Json(name = "RRN") val code: String?,
    @Json(name = "toBeSettledAt") val withdrawEstimateTime: String?,
) : Parcelable
